/*
 * Renders one MaxBoss into a row. setItem stores the item, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock; if either
 * bit was set, it writes the name, the count text and the image from the current item. No
 * observable is watched, so changes inside an item that is already set appear only after another
 * setItem or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import imaging.ImageBindingAdapter;

import net.brirenex.data_hub.database.views.MaxBoss;

import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

public final class ItemRowBinding extends ItemRowBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Only the delete icon has an entry, mapped to slot 4.
        sViewsWithIds.put(R.id.actionDelete, 4);
    }

    //region Initialization

    public ItemRowBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View view,
        @NonNull AppCompatImageView actionDelete,
        @NonNull AppCompatTextView name,
        @NonNull AppCompatTextView count,
        @NonNull AppCompatImageView image
    ) {
        super(
            bindingComponent, view, actionDelete, name, count,
            image
        );
    }

    //endregion

    //region Binding

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Copies and clears under the lock. A setItem arriving during the bind sets a fresh bit
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final Integer count;
        MaxBoss item = this.item;

        String countText = null;

        String title = null;
        String image = null;

        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll. If the flags are 0, for
        // example on a redundant rebind, nothing is written.
        long dirtyFlags2 = dirtyFlags & 0x0000000000000003L;
        if (dirtyFlags2 == 0L) {
            return;
        }

        // When item is null, title and image stay null and count is null, which later becomes the
        // text "0".
        if (item != null) {
            title = item.pokemonName;
            image = item.thumbnails;
            count = item.icons;
        }
        else {
            count = null;
        }
        // A null count shows as "0". An item whose icons field is 5 shows "5".
        countText = String.valueOf(count != null ? count.intValue() : 0);

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countText);

        ImageBindingAdapter.loadImage(this.image, image);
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
        switch (localFieldId) {
            default:
                return false;
        }
    }

    //endregion

    public final void setItem(MaxBoss item) {
        this.item = item;
        synchronized (this) {
            // ORs in bit 1 so that a pending invalidate bit is kept.
            this.dirtyFlags |= 1;
        }
        // Reports BR.item to property listeners before the rebind is requested.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        // The cast is unchecked here, so a value of another type throws ClassCastException.
        setItem((MaxBoss) variable);
        return true;
    }
}
