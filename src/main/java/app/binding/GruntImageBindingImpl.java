package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import net.brirenex.data_hub.model.Grunt;
import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

public final class GruntImageBindingImpl extends AbstractGruntImageBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.actionDelete, 3);
    }

    public GruntImageBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, appCompatImageView, appCompatImageView2, appCompatTextView);
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            // Read and clear under one lock so a flag set meanwhile survives for the next pass.
            this.dirtyFlags = 0;
        }
        Grunt grunt = this.grunt;
        Integer drawableId = null;
        String str = null;
        int i3 = 0;
        int i;
        // Bit 1 is the drawable observable and bit 4 a full rebind; name and visibility use mask
        // 6, the image uses 7.
        if ((j2 & 7) != 0) {
            long j3 = 6 & j2;
            int i2;
            if (j3 != 0) {
                boolean z;
                if (grunt != null) {
                    str = grunt.getName();
                    z = grunt.hasGender();
                } else {
                    str = null;
                    z = false;
                }
                if (j3 != 0) {
                    j2 |= z ? 16 : 8;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a grunt without gender hides the icon
                // and frees its space.
                i2 = z ? 0 : 8;
            } else {
                str = null;
                i2 = 0;
            }
            ObservableField observableValue;
            if (grunt != null) {
                observableValue = grunt.getGenderDrawable();
            } else {
                observableValue = null;
            }
            // Called on every pass, with null when there is no grunt.
            updateRegistration(0, observableValue);
            if (observableValue != null) {
                drawableId = (Integer) observableValue.get();
            }
            // A null grunt or null value leaves the image id at 0.
            if (drawableId != null) {
                i3 = drawableId;
            }
            i = i3;
            // i3 is reused: the drawable id moves to i and i3 now holds the visibility.
            i3 = i2;
        } else {
            i = 0;
        }
        // After a drawable change alone (1 & 6 = 0), visibility and name stay as they are.
        if ((j2 & 6) != 0) {
            this.gender.setVisibility(i3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, str);
        }
        if ((j2 & 7) != 0) {
            this.gender.setImageResource(i);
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
    public final boolean onFieldChange(int i, Object obj, int i2) {
        ObservableField observableValue = (ObservableField) obj;
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 refreshes only the gender image.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final void setGrunt(Grunt grunt) {
        this.grunt = grunt;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.grunt);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.grunt) {
            return false;
        }
        setGrunt((Grunt) variable);
        return true;
    }
}
