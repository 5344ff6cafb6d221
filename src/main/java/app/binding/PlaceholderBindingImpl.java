/*
 * Binding with no views, variables or watched fields whose only state is a refresh flag:
 * invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.binding;

import android.view.View;


/**
 * Empty binding used for the included content_main layout; AppBarMainBindingImpl drives its rebinds
 * and pending checks.
 */
public final class PlaceholderBindingImpl extends AbstractBaseBinding {
    /**
     * Nonzero from invalidateAll until the next executeBindings; while set, the app-bar binding
     * that includes this one also reports pending work.
     */
    public long dirtyFlags;

    public PlaceholderBindingImpl(Object bindingComponent, View view, int localFieldCount) {
        // Takes the watched-field count from the caller unchanged.
        super(bindingComponent, view, localFieldCount);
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
        return false;
    }
}
