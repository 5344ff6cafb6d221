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

/**
 * Holds the boss settings views: six buttons, the location and boss lists, the home location
 * input, the location filter layout, a copy checkbox, a loading image and two titles. Nothing is
 * observed.
 */
public abstract class BossSettingsBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final MaterialButton addBossButton;

    @NonNull
    public final MaterialButton addLocationButton;

    @NonNull
    public final RecyclerView bossList;

    @NonNull
    public final AppCompatCheckBox copyCheckBox;

    @NonNull
    public final TextInputLayout filterLocationLayout;

    @NonNull
    public final TextInputEditText homeLocationInput;

    @NonNull
    public final AppCompatImageView loadingImage;

    @NonNull
    public final RecyclerView locationList;

    @NonNull
    public final MaterialButton resetDataButton;

    @NonNull
    public final MaterialButton clearBossButton;

    @NonNull
    public final MaterialButton clearLocationButton;

    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView titleBossText;

    //region Initialization

    public BossSettingsBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton togglePlayPauseButton,
        @NonNull MaterialButton resetDataButton,
        @NonNull MaterialButton addLocationButton,
        @NonNull MaterialButton clearLocationButton,
        @NonNull MaterialButton addBossButton,
        @NonNull MaterialButton clearBossButton,
        @NonNull AppCompatCheckBox copyCheckBox,
        @NonNull RecyclerView locationList,
        @NonNull RecyclerView bossList,
        @NonNull TextInputEditText homeLocationInput,
        @NonNull TextInputLayout filterLocationLayout,
        @NonNull AppCompatImageView loadingImage,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView titleBossText
    ) {
        // Six MaterialButton, two RecyclerView and two AppCompatTextView parameters each share a
        // type. A call that swaps two of them compiles and wires the wrong view.
        super(bindingComponent, view, 0);

        this.startButton = togglePlayPauseButton;
        this.resetDataButton = resetDataButton;
        this.addLocationButton = addLocationButton;
        this.clearLocationButton = clearLocationButton;
        this.addBossButton = addBossButton;
        this.clearBossButton = clearBossButton;
        this.copyCheckBox = copyCheckBox;
        // Assignment follows parameter order, not field declaration order. Keep the two in step
        // when adding a view.
        this.locationList = locationList;
        this.bossList = bossList;
        this.homeLocationInput = homeLocationInput;
        this.filterLocationLayout = filterLocationLayout;
        this.loadingImage = loadingImage;
        this.titleText = titleText;
        this.titleBossText = titleBossText;
    }

    //endregion
}
