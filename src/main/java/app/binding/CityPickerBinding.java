/*
 * Concrete city picker binding with no variables and no observed fields. It forwards the four
 * views to its base and keeps one dirty bit, which invalidateAll sets and executeBindings clears.
 * The static table gives slots 1 to 6 to six layout ids; two of them, header and
 * layoutInputSearch, have no field on the base.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

import net.brirenex.gps_wrapper.R;

public final class CityPickerBinding extends CityPickerBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.layoutInputSearch, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.listCity, 4);
        sViewsWithIds.put(R.id.actionOK, 5);
        sViewsWithIds.put(R.id.actionAddAll, 6);
    }

    //region Initialization

    public CityPickerBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull MaterialButton actionAddAll,
        @NonNull MaterialButton actionOK,
        @NonNull RecyclerView listCity,
        @NonNull TextInputEditText search
    ) {
        // Forwards the arguments unchanged, keeping the base's order with actionAddAll before
        // actionOK.
        super(
            bindingComponent, view, actionAddAll, actionOK,
            listCity, search
        );
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }

        // no bindings
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only after invalidateAll and before the following executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, so hasPendingBindings reports true until the scheduled rebind
            // clears it.
            this.dirtyFlags = 0x0000000000000001;
        }

        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            // Nothing is registered as observed, so any field change is declined.
            default:
                return false;
        }
    }

    //endregion

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }
}
