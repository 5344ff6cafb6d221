/*
 * Chip binding with no variables and no watched fields; its only state is a refresh flag that
 * invalidateAll sets to 1 and executeBindings clears, with nothing else written to the chip.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.chip.Chip;

import net.brirenex.gps_wrapper.R;

import androidx.databinding.DataBindingComponent;

public final class ChipItemBindingImpl extends AbstractChipItemBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        // Maps the chip's id to slot 1 of a view array; the constructor here receives the chip
        // already found.
        sparseIntArray.put(R.id.item, 1);
    }

    public ChipItemBindingImpl(DataBindingComponent bindingComponent, View view, Chip item) {
        super(bindingComponent, view, item);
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
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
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
        return false;
    }
}
