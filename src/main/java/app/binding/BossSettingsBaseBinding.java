/*
 * Holds fourteen final view references for a settings screen: two RecyclerView filter lists, a
 * home-location input, a checkbox, a loading image, two title labels and seven buttons. The
 * constructor sets each one exactly once, so every field is ready as soon as construction returns.
 * Subclasses build on this class and add the dirty-flag bookkeeping and the rebind hooks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

public abstract class BossSettingsBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final MaterialButton actionAddBoss;

    @NonNull
    public final MaterialButton actionAddLocation;

    @NonNull
    public final RecyclerView filterLocation;

    @NonNull
    public final AppCompatCheckBox checkCopy;

    @NonNull
    public final TextInputLayout layoutHomeLocation;

    @NonNull
    public final TextInputEditText homeLocation;

    @NonNull
    public final AppCompatImageView loading;

    @NonNull
    public final RecyclerView filterBoss;

    @NonNull
    public final MaterialButton actionResetData;

    @NonNull
    public final MaterialButton actionClearBoss;

    @NonNull
    public final MaterialButton actionClearLocation;

    @NonNull
    public final MaterialButton actionTogglePlayPause;

    @NonNull
    public final AppCompatTextView title;

    /**
     * title and titleBoss are separate labels, and the subclass passes them as the last two
     * arguments.
     */
    @NonNull
    public final AppCompatTextView titleBoss;

    //region Initialization

    public BossSettingsBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionTogglePlayPause,
        @NonNull MaterialButton actionResetData,
        @NonNull MaterialButton actionAddLocation,
        @NonNull MaterialButton actionClearLocation,
        @NonNull MaterialButton actionAddBoss,
        @NonNull MaterialButton actionClearBoss,
        @NonNull AppCompatCheckBox checkCopy,
        @NonNull RecyclerView filterBoss,
        @NonNull RecyclerView filterLocation,
        @NonNull TextInputEditText homeLocation,
        @NonNull TextInputLayout layoutHomeLocation,
        @NonNull AppCompatImageView loading,
        @NonNull AppCompatTextView title,
        @NonNull AppCompatTextView titleBoss
    ) {
        // Passes 0 to the parent constructor. The concrete subclass watches no observable fields,
        // and its onFieldChange rejects every id.
        super(bindingComponent, view, 0);

        // Parameter order differs from field declaration order. Each final field must still get
        // exactly one assignment here. A new view therefore has to be added in three places
        // together: this parameter list, this block and the subclass's super call.
        this.actionTogglePlayPause = actionTogglePlayPause;
        this.actionResetData = actionResetData;
        this.actionAddLocation = actionAddLocation;
        this.actionClearLocation = actionClearLocation;
        this.actionAddBoss = actionAddBoss;
        this.actionClearBoss = actionClearBoss;
        this.checkCopy = checkCopy;
        this.filterBoss = filterBoss;
        this.filterLocation = filterLocation;
        this.homeLocation = homeLocation;
        this.layoutHomeLocation = layoutHomeLocation;
        this.loading = loading;
        this.title = title;
        this.titleBoss = titleBoss;
    }

    //endregion
}
