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
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.actionDelete, 4);
    }

    public GruntItemBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2) {
        super(bindingComponent, view, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatImageView2);
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Read and clear under one lock so a flag set after this point is kept for the next
            // pass instead of lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boss bossEntity = this.viewModel;
        String stringValue = null;
        Integer valueOf = null;
        String string;
        String stringValue2;
        // invalidateAll sets 2 and setViewModel 1, both inside 3, so every refresh goes through this
        // branch.
        if ((j & 3) != 0) {
            if (bossEntity != null) {
                string = bossEntity.pokemonName;
                stringValue2 = bossEntity.thumbnails;
                valueOf = bossEntity.icons;
            } else {
                string = null;
                stringValue2 = null;
            }
            // A missing entity or count shows "0"; a null count gives String.valueOf(0).
            stringValue = String.valueOf(valueOf != null ? valueOf.intValue() : 0);
        } else {
            string = null;
            stringValue2 = null;
        }
        if ((j & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, string);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, stringValue);
            ImageBindingAdapter.loadImage(this.image, stringValue2);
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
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
        return true;
    }
}
