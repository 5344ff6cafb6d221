/*
 * Concrete binding for the boss settings screen that declares no variables, watches no observables
 * and writes nothing to views. Its only state is one dirty bit. invalidateAll sets that bit and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it in between. The
 * constructor only forwards the fourteen views to the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

import net.brirenex.gps_wrapper.R;

public final class BossSettingsBinding extends BossSettingsBaseBinding {
    /**
     * Sixteen layout ids mapped to slots 1 to 16. The two headers have no field in the
     * base class. SparseIntArray.put keeps only the last index for a repeated id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Only the value 1 is ever stored, by invalidateAll, and executeBindings resets it to 0. This
     * class reads and writes it only inside synchronized (this) blocks.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.actionTogglePlayPause, 1);
        sViewsWithIds.put(R.id.actionResetData, 2);
        sViewsWithIds.put(R.id.checkCopy, 3);
        sViewsWithIds.put(R.id.layoutHomeLocation, 4);
        sViewsWithIds.put(R.id.homeLocation, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.actionAddLocation, 7);
        sViewsWithIds.put(R.id.actionClearLocation, 8);
        sViewsWithIds.put(R.id.filterLocation, 9);
        sViewsWithIds.put(R.id.titleBoss, 10);
        sViewsWithIds.put(R.id.actionAddBoss, 11);
        sViewsWithIds.put(R.id.actionClearBoss, 12);
        sViewsWithIds.put(R.id.headerAction, 13);
        sViewsWithIds.put(R.id.headerName, 14);
        sViewsWithIds.put(R.id.filterBoss, 15);
        sViewsWithIds.put(R.id.loading, 16);
    }

    //region Initialization

    public BossSettingsBinding(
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
        // Forwards the arguments in the order the base constructor declares them. Six parameters
        // are MaterialButtons of the same type, so only their position keeps them apart.
        super(
            bindingComponent, view, actionTogglePlayPause, actionResetData,
            actionAddLocation, actionClearLocation, actionAddBoss, actionClearBoss,
            checkCopy, filterBoss, filterLocation, homeLocation,
            layoutHomeLocation, loading, title, titleBoss
        );
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings return false once this has
        // run, even though no view is touched.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // no bindings
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll call and the next executeBindings, because no
            // other method sets a bit.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of ORing it in. With a single bit in use, both give the
            // same result.
            this.dirtyFlags = 0x0000000000000001;
        }

        // The flag is set before the rebind is requested, so the pass that requestRebind triggers
        // already sees pending work.
        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local field is ever registered, so every id falls through to the default branch and
        // the change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    //endregion

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected, and false tells the caller the
        // value was not applied.
        return false;
    }
}
