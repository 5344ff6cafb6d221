/*
 * Concrete coordinate-input binding with no variables and no observed fields, so its only state is
 * one dirty bit. invalidateAll sets the bit and requests a rebind, and executeBindings clears it
 * without touching any view. The static table maps four ids to slots 1 to 4, and each id has a
 * matching field on the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import net.brirenex.gps_wrapper.R;

public final class CoordinatesInputBinding extends CoordinatesInputBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Every id in this table corresponds to a field on the base class; none belongs to a
        // header-only view.
        sViewsWithIds.put(R.id.actionTogglePlayPause, 1);
        sViewsWithIds.put(R.id.actionClearData, 2);
        sViewsWithIds.put(R.id.checkCopy, 3);
        sViewsWithIds.put(R.id.inputCoordinates, 4);
    }

    //region Initialization

    public CoordinatesInputBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionClearData,
        @NonNull MaterialButton actionTogglePlayPause,
        @NonNull AppCompatCheckBox checkCopy,
        @NonNull AppCompatEditText inputCoordinates
    ) {
        // Keeps the base's argument order, with the clear button before the toggle button.
        super(
            bindingComponent, view, actionClearData, actionTogglePlayPause,
            checkCopy, inputCoordinates
        );
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resets the flag and does nothing else, because no view takes a bound value.
            this.dirtyFlags = 0;
        }

        // no bindings
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is only one reason to rebind.
            this.dirtyFlags = 0x0000000000000001;
        }

        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable is ever registered, so all ids are ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    //endregion

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id returns false.
        return false;
    }
}
