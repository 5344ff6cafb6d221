/*
 * Concrete binding for the grunt and leader settings screen. It has no variables and no observed
 * fields, so its only state is one dirty bit. invalidateAll sets the bit and requests a rebind,
 * and executeBindings clears it without updating any view. The static table maps twenty-three
 * layout ids to slots 1 to 23. Seven of them, gpsJoystick, title and five headers, have no field
 * on the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

import net.brirenex.gps_wrapper.R;

public final class GruntLeaderSettingsBinding extends GruntLeaderSettingsBaseBinding {
    /**
     * Each id appears once in the block below, so no later put overwrites an earlier slot number.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only the value 1 is ever stored, by invalidateAll, and executeBindings resets it to 0.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.actionTogglePlayPause, 1);
        sViewsWithIds.put(R.id.actionResetData, 2);
        sViewsWithIds.put(R.id.checkCopy, 3);
        sViewsWithIds.put(R.id.layoutHomeLocation, 4);
        sViewsWithIds.put(R.id.homeLocation, 5);
        sViewsWithIds.put(R.id.gpsJoystickLayout, 6);
        sViewsWithIds.put(R.id.gpsJoystick, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.actionAddLocation, 9);
        sViewsWithIds.put(R.id.actionClearCity, 10);
        sViewsWithIds.put(R.id.filterCity, 11);
        sViewsWithIds.put(R.id.actionAddGrunt, 12);
        sViewsWithIds.put(R.id.actionClearGrunt, 13);
        sViewsWithIds.put(R.id.headerAction, 14);
        sViewsWithIds.put(R.id.headerGender, 15);
        sViewsWithIds.put(R.id.headerType, 16);
        sViewsWithIds.put(R.id.listGrunt, 17);
        sViewsWithIds.put(R.id.actionAddLeader, 18);
        sViewsWithIds.put(R.id.actionClearLeader, 19);
        sViewsWithIds.put(R.id.headerLeaderAction, 20);
        sViewsWithIds.put(R.id.headerLeaderType, 21);
        sViewsWithIds.put(R.id.listLeader, 22);
        sViewsWithIds.put(R.id.loading, 23);
    }

    //region Initialization

    public GruntLeaderSettingsBinding(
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
        // Forwards all sixteen views in the base's alphabetical parameter order, so positions must
        // line up one to one.
        super(
            bindingComponent, view, actionAddGrunt, actionAddLeader,
            actionAddLocation, actionClearCity, actionClearGrunt, actionClearLeader,
            actionResetData, actionTogglePlayPause, checkCopy, filterCity,
            gpsJoystickLayout, homeLocation, layoutHomeLocation, listGrunt,
            listLeader, loading
        );
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the pending state. No expressions exist, so nothing else happens.
            this.dirtyFlags = 0L;
        }

        // no bindings
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock used by the writers, so it sees the latest reset or
            // invalidate.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only bit in use, which makes hasPendingBindings true until the rebind runs.
            this.dirtyFlags = 0x0000000000000001;
        }

        // The flag is written first so the rebind this schedules finds pending work.
        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            // No field is registered, so every change notification is declined.
            default:
                return false;
        }
    }

    //endregion

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and false is returned.
        return false;
    }
}
