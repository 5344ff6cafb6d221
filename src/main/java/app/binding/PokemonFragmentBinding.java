/*
 * Gives the raids screen typed handles on its layout's 14 views, with no variables and nothing
 * observed. These are six buttons, a check box, two lists, a text field with its layout, an image
 * and two texts. The id-to-slot table is the very same SparseIntArray object as
 * BossSettingsBinding's, not a copy, so a put through either name changes both. The constructor
 * only stores the views it is handed, and the rebind behaviour comes from StaticLayoutBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of fragment_pokemon (the raids screen). Its views take the slots of fragment_max_battle; the
 * constructor takes them in the order of their ids. Nothing is observed.
 */
public final class PokemonFragmentBinding extends StaticLayoutBinding {
    /** The same ids in the same slots as fragment_max_battle. */
    public static final SparseIntArray sViewsWithIds = BossSettingsBinding.sViewsWithIds;

    /**
     * All fields are final and assigned once in the constructor from the parameter of the same
     * name.
     */
    @NonNull public final MaterialButton actionAddBoss;
    @NonNull public final MaterialButton actionAddLocation;
    @NonNull public final MaterialButton actionClearBoss;
    @NonNull public final MaterialButton actionClearLocation;
    @NonNull public final MaterialButton actionResetData;
    @NonNull public final MaterialButton actionTogglePlayPause;
    @NonNull public final AppCompatCheckBox checkCopy;
    /**
     * filterBoss and filterLocation are bare RecyclerViews here; this class sets no adapter or
     * layout manager on them.
     */
    @NonNull public final RecyclerView filterBoss;
    @NonNull public final RecyclerView filterLocation;
    @NonNull public final TextInputEditText homeLocation;
    @NonNull public final TextInputLayout layoutHomeLocation;
    @NonNull public final AppCompatImageView loading;
    @NonNull public final AppCompatTextView title;
    @NonNull public final AppCompatTextView titleBoss;

    /**
     * Parameters follow alphabetical order of the names, from actionAddBoss to titleBoss, so
     * callers must match views by name rather than by slot.
     */
    public PokemonFragmentBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionAddBoss,
        @NonNull MaterialButton actionAddLocation,
        @NonNull MaterialButton actionClearBoss,
        @NonNull MaterialButton actionClearLocation,
        @NonNull MaterialButton actionResetData,
        @NonNull MaterialButton actionTogglePlayPause,
        @NonNull AppCompatCheckBox checkCopy,
        @NonNull RecyclerView filterBoss,
        @NonNull RecyclerView filterLocation,
        @NonNull TextInputEditText homeLocation,
        @NonNull TextInputLayout layoutHomeLocation,
        @NonNull AppCompatImageView loading,
        @NonNull AppCompatTextView title,
        @NonNull AppCompatTextView titleBoss
    ) {
        // Goes through StaticLayoutBinding, which reserves no observed fields.
        super(bindingComponent, view);
        this.actionAddBoss = actionAddBoss;
        this.actionAddLocation = actionAddLocation;
        this.actionClearBoss = actionClearBoss;
        this.actionClearLocation = actionClearLocation;
        this.actionResetData = actionResetData;
        this.actionTogglePlayPause = actionTogglePlayPause;
        this.checkCopy = checkCopy;
        this.filterBoss = filterBoss;
        this.filterLocation = filterLocation;
        this.homeLocation = homeLocation;
        this.layoutHomeLocation = layoutHomeLocation;
        this.loading = loading;
        this.title = title;
        this.titleBoss = titleBoss;
    }
}
