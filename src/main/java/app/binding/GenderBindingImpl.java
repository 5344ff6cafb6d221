/*
 * Binds a Grunt to a gender row: the name text, the gender card's visibility and the row's
 * selected state. Three dirty bits drive executeBindings: 1 when the grunt's selection field
 * changes, 2 from setGrunt, 4 from invalidateAll. Each pass reads the bits under the lock,
 * re-registers the selection field of the current grunt in watched slot 0 and writes only the
 * views those bits touch. Setting the grunt and a change to its selection field both lead to a
 * rebind request, so updates are applied on the next scheduled pass rather than at once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import net.brirenex.data_hub.model.Grunt;
import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

import androidx.databinding.ObservableField;

public final class GenderBindingImpl extends AbstractGenderBinding {
    public static final SparseIntArray idToViewMap;
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewMap = sparseIntArray;
        sparseIntArray.put(R.id.layoutGender, 3);
        sparseIntArray.put(R.id.genderAll, 4);
        sparseIntArray.put(R.id.genderMade, 5);
        sparseIntArray.put(R.id.genderFemale, 6);
    }

    public GenderBindingImpl(View view) {
        // Seven slots: 0 the root layout, 1 the name, 2 the gender card, and 3 to 6 the toggle
        // group and its three buttons by id.
        this(view, mapBindings(null, view, 7, null, idToViewMap));
    }

    // Takes the views mapped once by the public constructor.
    private GenderBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatTextView) bindings[1], (MaterialButtonToggleGroup) bindings[3], (CardView) bindings[2]);
        MaterialButton genderAll = (MaterialButton) bindings[4];
        MaterialButton genderFemale = (MaterialButton) bindings[6];
        MaterialButton genderMade = (MaterialButton) bindings[5];
        // The tags on the bound views and root are cleared before setRootTag stores the binding,
        // and invalidateAll then narrows the all-set flags to 4.
        this.name.setTag(null);
        this.gender.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Grunt grunt = this.grunt;
        Boolean selectValue = null;
        String name = null;
        boolean hasGender = false;
        boolean selected = false;
        if ((dirtyFlags & 7) != 0) {
            // The name is read only for bits 2 or 4, because a change in the selection field alone
            // cannot change it.
            if ((dirtyFlags & 6) != 0 && grunt != null) {
                name = grunt.getName();
            }
            ObservableField observableValue;
            if (grunt != null) {
                hasGender = grunt.hasGender();
                observableValue = grunt.isSelect();
            } else {
                observableValue = null;
            }
            // Re-registering on every pass moves the watch to the current grunt's field, or drops
            // it when the grunt is null.
            updateRegistration(0, observableValue);
            if (observableValue != null) {
                selectValue = (Boolean) observableValue.get();
            }
            // A null grunt, field or value counts as not selected.
            selected = selectValue == null ? false : selectValue.booleanValue();
        }
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: hasGender true and selected false hides the card with INVISIBLE, so it
            // keeps its space in the layout.
            if (hasGender && selected) {
                this.gender.setVisibility(View.VISIBLE);
            } else {
                this.gender.setVisibility(View.INVISIBLE);
            }
            this.rootLayout.setSelected(selected);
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
