/*
 * Holds sixteen final view references for a settings screen, all set once by the constructor. The
 * views are three RecyclerViews (filterCity, listGrunt, listLeader), a home-location input with
 * its layout, a TextInputLayout named gpsJoystickLayout, a copy checkbox, a loading image and
 * eight MaterialButtons. Subclasses add the binding bookkeeping on top of these fields.
 */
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

public abstract class GruntLeaderSettingsBaseBinding extends AbstractBaseBinding {
    @NonNull
    public final MaterialButton actionClearGrunt;

    @NonNull
    public final MaterialButton actionResetData;

    @NonNull
    public final MaterialButton actionAddLocation;

    @NonNull
    public final MaterialButton actionClearCity;

    @NonNull
    public final MaterialButton actionClearLeader;

    @NonNull
    public final MaterialButton actionTogglePlayPause;

    @NonNull
    public final AppCompatCheckBox checkCopy;

    @NonNull
    public final TextInputLayout layoutHomeLocation;

    @NonNull
    public final RecyclerView filterCity;

    @NonNull
    public final RecyclerView listLeader;

    @NonNull
    public final TextInputEditText homeLocation;

    /**
     * A TextInputLayout. The subclass's id table also lists a gpsJoystick id, which has no field
     * here.
     */
    @NonNull
    public final TextInputLayout gpsJoystickLayout;

    @NonNull
    public final AppCompatImageView loading;

    /**
     * listGrunt and listLeader are distinct RecyclerViews, and they are passed in that order, one
     * after the other.
     */
    @NonNull
    public final RecyclerView listGrunt;

    @NonNull
    public final MaterialButton actionAddLeader;

    @NonNull
    public final MaterialButton actionAddGrunt;

    //region Initialization

    public GruntLeaderSettingsBaseBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionAddGrunt,
        @NonNull MaterialButton actionAddLeader,
        @NonNull MaterialButton actionAddLocation,
        @NonNull MaterialButton actionClearCity,
        @NonNull MaterialButton actionClearGrunt,
        @NonNull MaterialButton actionClearLeader,
        @NonNull MaterialButton actionResetData,
        @NonNull MaterialButton actionTogglePlayPause,
        @NonNull AppCompatCheckBox checkCopy,
        @NonNull RecyclerView filterCity,
        @NonNull TextInputLayout gpsJoystickLayout,
        @NonNull TextInputEditText homeLocation,
        @NonNull TextInputLayout layoutHomeLocation,
        @NonNull RecyclerView listGrunt,
        @NonNull RecyclerView listLeader,
        @NonNull AppCompatImageView loading
    ) {
        // Passes 0, as the other bindings without observables do; the subclass's onFieldChange
        // declines every id.
        super(bindingComponent, view, 0);

        // Parameters are in alphabetical order and each final field gets exactly one assignment.
        // Eight MaterialButton parameters share one type, so swapping two of them at a call site
        // still compiles and wires the wrong button.
        this.actionAddGrunt = actionAddGrunt;
        this.actionAddLeader = actionAddLeader;
        this.actionAddLocation = actionAddLocation;
        this.actionClearCity = actionClearCity;
        this.actionClearGrunt = actionClearGrunt;
        this.actionClearLeader = actionClearLeader;
        this.actionResetData = actionResetData;
        this.actionTogglePlayPause = actionTogglePlayPause;
        this.checkCopy = checkCopy;
        this.filterCity = filterCity;
        this.gpsJoystickLayout = gpsJoystickLayout;
        this.homeLocation = homeLocation;
        this.layoutHomeLocation = layoutHomeLocation;
        this.listGrunt = listGrunt;
        this.listLeader = listLeader;
        this.loading = loading;
    }

    //endregion
}
