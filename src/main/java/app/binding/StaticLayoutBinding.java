/*
 * Gives variable-free layouts a binding whose rebind does nothing but clear a pending mark; every
 * variable and every field change is refused.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Base of the bindings written for layouts that bind no variables and observe nothing: a rebind
 * only clears the pending flag.
 */
public abstract class StaticLayoutBinding extends AbstractBaseBinding {
    /**
     * All bits are set at construction, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll later sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    protected StaticLayoutBinding(@Nullable DataBindingComponent bindingComponent, View view) {
        // Zero observed-field slots, which matches onFieldChange never asking for a rebind.
        super(bindingComponent, view, 0);
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
