/*
 * Writes the gender picked in a grunt row's toggle group back to the Grunt held by that row's
 * binding. The binding and its grunt are read when the event arrives, so the listener acts on
 * whatever grunt the reused holder currently shows.
 */
package app.ui.bindings;

import net.brirenex.data_hub.model.GenderTypeEnum;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.gps_wrapper.R;

import app.binding.AbstractGenderBinding;
import app.ui.BindingViewHolder;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class GenderCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final BindingViewHolder viewHolder;

    public GenderCheckListener(BindingViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }


    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        ViewDataBinding binding = viewHolder.binding;
        // Only check events act; unchecking events and button ids other than the three below
        // change nothing, and a binding without a grunt is skipped.
        if (isChecked) {
            if (checkedId == R.id.genderAll) {
                Grunt grunt = ((AbstractGenderBinding) binding).grunt;
                if (grunt != null) {
                    grunt.setGender(GenderTypeEnum.ALL.getId());
                }
            } else if (checkedId == R.id.genderMade) {
                Grunt grunt = ((AbstractGenderBinding) binding).grunt;
                if (grunt != null) {
                    grunt.setGender(GenderTypeEnum.MALE.getId());
                }
            } else if (checkedId == R.id.genderFemale) {
                Grunt grunt = ((AbstractGenderBinding) binding).grunt;
                if (grunt != null) {
                    grunt.setGender(GenderTypeEnum.FEMALE.getId());
                }
            }
        }
    }
}
