/*
 * Dialog binding that binds no variables and watches no fields, so executeBindings only clears the
 * refresh flag that invalidateAll sets; the header and buttons are left for the caller to fill and
 * wire.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import net.brirenex.gps_wrapper.R;

import androidx.databinding.DataBindingComponent;

public final class DialogBindingImpl extends AbstractDialogBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        // Slots 1 to 4 cover the header, the message text and the two buttons; the constructor
        // takes the header and buttons already found.
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.message, 2);
        sparseIntArray.put(R.id.actionUpdate, 3);
        sparseIntArray.put(R.id.actionIgnore, 4);
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View view, MaterialButton actionIgnore, MaterialButton actionUpdate, AppCompatTextView header) {
        super(bindingComponent, view, actionIgnore, actionUpdate, header);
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
        // Returns false for every id, telling the caller this layout declares no variable to set.
        return false;
    }
}
