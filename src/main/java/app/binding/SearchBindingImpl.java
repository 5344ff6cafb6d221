/*
 * Search panel binding with no variables and no watched fields; executeBindings only clears the
 * refresh flag that invalidateAll sets, so the text field, list and buttons are left for the
 * caller.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import net.brirenex.gps_wrapper.R;

import androidx.databinding.DataBindingComponent;

public final class SearchBindingImpl extends AbstractSearchBinding {
    public static final SparseIntArray idToViewMap;
    /**
     * Starts at 0, since the constructor does not call invalidateAll.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        // Six slots: header, input layout, search field, boss list, OK and add-all buttons in that
        // order; the constructor takes four of these views already found.
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.layoutInputSearch, 2);
        sparseIntArray.put(R.id.search, 3);
        sparseIntArray.put(R.id.listBoss, 4);
        sparseIntArray.put(R.id.actionOK, 5);
        sparseIntArray.put(R.id.actionAddAll, 6);
    }

    public SearchBindingImpl(DataBindingComponent bindingComponent, View view, MaterialButton actionAddAll, MaterialButton actionOK, RecyclerView listBoss, TextInputEditText search) {
        super(bindingComponent, view, actionAddAll, actionOK, listBoss, search);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // False for every id: the layout declares no variable.
        return false;
    }
}
