package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.chip.Chip;

import net.brirenex.gps_wrapper.R;

import app.databinding.BindingComponent;

/**
 * Binds no variables, so executeBindings only clears the flags.
 */
public final class ChipItemBindingImpl extends AbstractChipItemBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.item, 1);
    }

    public ChipItemBindingImpl(BindingComponent bindingComponent, View view, Chip chip) {
        super(bindingComponent, view, chip);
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
    public final void requestRebind() {
        synchronized (this) {
            // Stays pending until the next executeBindings clears it.
            this.dirtyFlags = 1;
        }
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj) {
        // Nothing is observed, so field changes never mark this dirty.
        return false;
    }
}
