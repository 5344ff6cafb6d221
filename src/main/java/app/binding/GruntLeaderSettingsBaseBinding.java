package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Holds the grunt and leader settings views: eight buttons, three lists, the home location input
 * and its layout, the city filter layout, a copy checkbox and a loading image. Nothing is
 * observed.
 */
public abstract class GruntLeaderSettingsBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final MaterialButton addGruntButton;

    @NonNull
    public final MaterialButton addLeaderButton;

    @NonNull
    public final MaterialButton addLocationButton;

    @NonNull
    public final MaterialButton clearCityButton;

    @NonNull
    public final MaterialButton clearGruntButton;

    @NonNull
    public final MaterialButton clearLeaderButton;

    @NonNull
    public final AppCompatCheckBox copyCheckBox;

    @NonNull
    public final TextInputLayout filterCityLayout;

    @NonNull
    public final RecyclerView gruntList;

    @NonNull
    public final RecyclerView joystickList;

    @NonNull
    public final TextInputEditText homeLocationInput;

    @NonNull
    public final TextInputLayout homeLocationLayout;

    @NonNull
    public final AppCompatImageView loadingImage;

    @NonNull
    public final RecyclerView leaderList;

    @NonNull
    public final MaterialButton resetDataButton;

    @NonNull
    public final MaterialButton togglePlayPauseButton;

    //region Initialization

    public GruntLeaderSettingsBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton togglePlayPauseButton,
        @NonNull MaterialButton resetDataButton,
        @NonNull MaterialButton addLocationButton,
        @NonNull MaterialButton clearCityButton,
        @NonNull MaterialButton addGruntButton,
        @NonNull MaterialButton clearGruntButton,
        @NonNull MaterialButton addLeaderButton,
        @NonNull MaterialButton clearLeaderButton,
        @NonNull AppCompatCheckBox copyCheckBox,
        @NonNull RecyclerView gruntList,
        @NonNull TextInputLayout homeLocationLayout,
        @NonNull TextInputEditText homeLocationInput,
        @NonNull TextInputLayout filterCityLayout,
        @NonNull RecyclerView leaderList,
        @NonNull RecyclerView joystickList,
        @NonNull AppCompatImageView loadingImage
    ) {
        // Eight MaterialButton, three RecyclerView and two TextInputLayout parameters each share a
        // type. A call that swaps two of them compiles and wires the wrong view, so match
        // arguments by name.
        super(bindingComponent, view, 0);

        this.togglePlayPauseButton = togglePlayPauseButton;
        this.resetDataButton = resetDataButton;
        this.addLocationButton = addLocationButton;
        this.clearCityButton = clearCityButton;
        this.addGruntButton = addGruntButton;
        this.clearGruntButton = clearGruntButton;
        this.addLeaderButton = addLeaderButton;
        this.clearLeaderButton = clearLeaderButton;
        this.copyCheckBox = copyCheckBox;
        // Assignment follows parameter order, not field declaration order. Keep the two in step
        // when adding a view.
        this.gruntList = gruntList;
        this.homeLocationLayout = homeLocationLayout;
        this.homeLocationInput = homeLocationInput;
        this.filterCityLayout = filterCityLayout;
        this.leaderList = leaderList;
        this.joystickList = joystickList;
        this.loadingImage = loadingImage;
    }

    //endregion
}
