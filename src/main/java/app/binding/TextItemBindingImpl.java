/*
 * Text item binding that keeps one text view and binds nothing to it; extending ViewDataBinding
 * directly, it has no view table, and its refresh flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextItemBindingImpl extends ViewDataBinding {
    public long dirtyFlags;
    public final AppCompatTextView textView;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatTextView textView) {
        // Zero watched fields, so onFieldChange has nothing to handle.
        super(bindingComponent, view, 0);
        this.textView = textView;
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
        // Returns false for every id, as no variable exists here.
        return false;
    }
}
