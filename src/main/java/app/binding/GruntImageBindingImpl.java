/*
 * Binds a Grunt to a row image and name: the gender icon's resource and visibility and the name
 * text. Dirty bits are 1 when the grunt's gender-drawable field changes, 2 from setGrunt and 4
 * from invalidateAll. Each pass takes the bits under the lock, re-registers the drawable field of
 * the current grunt in watched slot 0, and sets the name and icon visibility only for bits 2 or 4,
 * while the image resource is set for any of the three.
 */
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
    /**
     * Starts at 0 and the constructor never invalidates, so nothing is pending until
     * invalidateAll, setGrunt or a field change sets a bit.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.actionDelete, 3);
    }

    public GruntImageBindingImpl(DataBindingComponent bindingComponent, View view, AppCompatImageView actionDelete, AppCompatImageView gender, AppCompatTextView name) {
        super(bindingComponent, view, actionDelete, gender, name);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Grunt grunt = this.grunt;
        Integer drawableId = null;
        String gruntName = null;
        int resOrVisibility = 0;
        int drawableRes;
        if ((dirtyFlags & 7) != 0) {
            long textFlags = 6 & dirtyFlags;
            int visibility;
            if (textFlags != 0) {
                boolean hasGender;
                if (grunt != null) {
                    gruntName = grunt.getName();
                    hasGender = grunt.hasGender();
                } else {
                    gruntName = null;
                    hasGender = false;
                }
                if (textFlags != 0) {
                    dirtyFlags |= hasGender ? 16 : 8;
                }
                // View.VISIBLE (0) when the grunt has a gender, View.GONE (8) otherwise; a null
                // grunt gives GONE.
                visibility = hasGender ? 0 : 8;
            } else {
                // Only bit 1 set: the name and visibility stay at defaults here and are not
                // written below.
                gruntName = null;
                visibility = 0;
            }
            ObservableField observableValue;
            if (grunt != null) {
                observableValue = grunt.getGenderDrawable();
            } else {
                observableValue = null;
            }
            updateRegistration(0, observableValue);
            if (observableValue != null) {
                drawableId = (Integer) observableValue.get();
            }
            // A null drawable value leaves the resource at 0.
            if (drawableId != null) {
                resOrVisibility = drawableId;
            }
            drawableRes = resOrVisibility;
            // resOrVisibility is reused: the drawable id moves to drawableRes, then the visibility.
            resOrVisibility = visibility;
        } else {
            drawableRes = 0;
        }
        // Example: setGrunt on a grunt without gender sets bit 2, so the name is written and the
        // icon hidden with GONE.
        if ((dirtyFlags & 6) != 0) {
            this.gender.setVisibility(resOrVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, gruntName);
        }
        if ((dirtyFlags & 7) != 0) {
            this.gender.setImageResource(drawableRes);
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        ObservableField observableValue = (ObservableField) object;
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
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
