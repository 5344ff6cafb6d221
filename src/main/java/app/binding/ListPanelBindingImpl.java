/*
 * Panel binding with no variables and no watched fields; its only state is a refresh flag that
 * invalidateAll sets and executeBindings clears, leaving the header, list and buttons to the
 * caller.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.brirenex.gps_wrapper.R;

import androidx.databinding.DataBindingComponent;

public final class ListPanelBindingImpl extends AbstractListPanelBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        // Slots 1 to 4 map the header, the grunt list and the OK and add-all buttons; the
        // constructor receives these views already found.
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.listGrunt, 2);
        sparseIntArray.put(R.id.actionOK, 3);
        sparseIntArray.put(R.id.actionAddAll, 4);
    }

    public ListPanelBindingImpl(DataBindingComponent bindingComponent, View view, MaterialButton actionAddAll, MaterialButton actionOK, AppCompatTextView header, RecyclerView listGrunt) {
        super(bindingComponent, view, actionAddAll, actionOK, header, listGrunt);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with hasPendingBindings, which reads the flag under
            // the same lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets the flag before requestRebind so the scheduled pass finds work pending.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
