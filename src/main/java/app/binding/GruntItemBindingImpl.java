/*
 * Binds a Boss entity to a list row: its name text, a count taken from its icons field and a
 * thumbnail image. Bit 1 comes from setViewModel and bit 2 from invalidateAll; executeBindings
 * reads and clears them under the lock, and either bit refreshes all three views. Nothing is
 * observed, so a later change inside the entity shows only after setViewModel or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

import androidx.databinding.DataBindingComponent;
import net.brirenex.data_hub.database.views.Boss;
import imaging.ImageBindingAdapter;

public final class GruntItemBindingImpl extends AbstractGruntItemBinding {
    public static final SparseIntArray idToViewMap;
    /**
     * Starts at 0 and the constructor does not invalidate, so the row stays unbound until a caller
     * sets the view model or invalidates.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.actionDelete, 4);
    }

    public GruntItemBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView actionDelete, AppCompatTextView name, AppCompatTextView count, AppCompatImageView image) {
        super(bindingComponent, view, actionDelete, name, count, image);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boss bossEntity = this.viewModel;
        String countText = null;
        Integer icons = null;
        String pokemonName;
        String thumbnail;
        // invalidateAll sets 2 and setViewModel 1, both inside 3, so every refresh goes through this
        // branch.
        if ((dirtyFlags & 3) != 0) {
            if (bossEntity != null) {
                pokemonName = bossEntity.pokemonName;
                thumbnail = bossEntity.thumbnails;
                icons = bossEntity.icons;
            } else {
                pokemonName = null;
                thumbnail = null;
            }
            // A null entity or null icons shows "0"; icons of 3 shows "3".
            countText = String.valueOf(icons != null ? icons.intValue() : 0);
        } else {
            pokemonName = null;
            thumbnail = null;
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, pokemonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, countText);
            // The thumbnail passed on is null when the entity is null.
            ImageBindingAdapter.loadImage(this.image, thumbnail);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no watched fields no change can be reported here.
        return false;
    }

    public final void setViewModel(Boss viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((Boss) variable);
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout lacks it.
        return true;
    }
}
