/*
 * Shows one Boss in a list row. The name text, count text and thumbnail are rewritten when a new
 * item is set or everything is invalidated, while the root's selected state follows the item's
 * observable selected field. setItem, and setVariable through it, marks the binding dirty and asks
 * for a rebind. onFieldChange marks it when that field changes. executeBindings then reads and
 * clears the dirty flags under the same lock before touching views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import imaging.ImageBindingAdapter;

import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.gps_wrapper.BR;

/**
 * Binding of item_boss: one raid boss (image, name, count); the root shows the boss's observed
 * selected flag. Slots: 0 root, 1 image, 2 name, 3 count, all tagged.
 */
public final class ItemBossBinding extends ViewDataBinding {
    @NonNull public final AppCompatImageView image;
    @NonNull public final AppCompatTextView name;
    @NonNull public final AppCompatTextView count;
    @Nullable public Boss item;

    /** Bit 1: item.selected changed; bit 2: item set; bit 4: everything. */
    public long dirtyFlags;

    public ItemBossBinding(@NonNull View view) {
        // mapBindings collects the four tagged views (the root plus slots 1 to 3) into an array,
        // which the private constructor then unpacks.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private ItemBossBinding(View view, Object[] bindings) {
        // The 1 reserves one observed-field slot, id 0, which holds the boss's selected field.
        super(null, view, 1);
        this.image = (AppCompatImageView) bindings[1];
        this.name = (AppCompatTextView) bindings[2];
        this.count = (AppCompatTextView) bindings[3];
        view.setTag(null);
        this.image.setTag(null);
        this.name.setTag(null);
        this.count.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public final void setItem(@Nullable Boss item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.item) {
            return false;
        }
        setItem((Boss) variable);
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Flags are taken and zeroed under the lock, so a change arriving during the pass sets
        // fresh bits and brings another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boss boss = this.item;
        ObservableField<Boolean> selected = boss != null ? boss.selected : null;
        // Registering again on every pass moves the listener to the current boss's field; a null
        // boss or field drops it.
        updateRegistration(0, selected);
        // This runs on every pass, so a selected change alone (flags 1) still updates the root. A
        // null boss, field or value gives false.
        getRoot().setSelected(selected != null && Boolean.TRUE.equals(selected.get()));
        // Mask 6 means the item was set (2) or invalidateAll ran (4). With flags 1 only, the texts
        // and image are left as they are.
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(this.name, boss != null ? boss.pokemonName : null);
            // A null boss or null icons shows "0"; icons 5 shows "5".
            TextViewBindingAdapter.setText(this.count, String.valueOf(boss != null && boss.icons != null ? boss.icons : 0));
            ImageBindingAdapter.loadImage(this.image, boss != null ? boss.thumbnails : null);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning true for field 0 makes the runtime schedule a rebind; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
