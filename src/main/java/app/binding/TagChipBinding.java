/*
 * Puts a String onto a Chip. setText stores the string and sets bit 1, and invalidateAll sets bit
 * 2. executeBindings writes the current text to the chip when either bit was set. Nothing is
 * observed, so onFieldChange always declines.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import net.brirenex.gps_wrapper.BR;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TagChipBinding extends ViewDataBinding {
    @NonNull
    public final Chip chip;

    public long dirtyFlags;
    public String text;

    //region Initialization

    public TagChipBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull Chip chip
    ) {
        // Passes 0 observable slots, which matches the unconditional false in onFieldChange.
        super(bindingComponent, view, 0);
        this.chip = chip;
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        // Takes and clears the flags under the lock, so a setText during the bind schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String text = this.text;

        // Mask 3 covers bit 1 from setText and bit 2 from invalidateAll. With flags 0 the chip
        // keeps its current text.
        if ((dirtyFlags & 0x0000000000000003L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, text);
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
            // Bit 2 alone is enough, because the mask in executeBindings accepts either bit.
            this.dirtyFlags = 0x0000000000000002L;
        }

        requestRebind();
    }

    //endregion

    //region Change Handlers

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    //endregion

    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            // ORs in bit 1 so that a pending invalidate bit is kept.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.text);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.text) {
            return false;
        }
        // The cast is unchecked here, so a non-String value throws ClassCastException.
        setText((String) variable);
        return true;
    }
}
