/*
 * Binds Grunt items to item_grunt rows through GenderBindingImpl. Each bind pushes the grunt into
 * the binding, sets a row click that toggles selection and passes the grunt to clickListener,
 * installs a fresh GenderCheckListener, sets a left icon from TYPE_ICONS by lowercase name, and
 * checks the button for the grunt's stored gender. GenderCheckListener writes toggle changes back
 * to the same grunt through the binding.
 */
package app.ui.bindings;

import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;
import app.binding.AbstractGenderBinding;
import app.binding.GenderBindingImpl;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

import net.brirenex.data_hub.model.GenderTypeEnum;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.util.PokemonLookupTables;
import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;


public final class GruntAdapter extends BaseListAdapter {

    /**
     * One diff callback instance is shared by every adapter.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    public final Function1 clickListener;

    public GruntAdapter(Function1 clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder viewHolder = (BindingViewHolder) holder;

        Grunt grunt = (Grunt) getItem(position);
        // A null item leaves the holder showing whatever it last bound.
        if (grunt != null) {
            // Binds the grunt and schedules a rebind of the item views.
            GenderBindingImpl bindingImpl = (GenderBindingImpl) viewHolder.binding;
            bindingImpl.grunt = grunt;
            synchronized (bindingImpl) {
                // Bit 2 of dirtyFlags is set under the binding's lock before notifying, then
                // invalidateAll requests a full rebind.
                bindingImpl.dirtyFlags |= 2L;
            }
            bindingImpl.notifyPropertyChanged(BR.grunt);
            bindingImpl.invalidateAll();

            ((AbstractGenderBinding) viewHolder.binding).getRoot().setOnClickListener(v -> {
                // Reads the grunt from the binding at click time rather than capturing grunt, so
                // clicks follow later rebinds.
                Grunt bound = ((AbstractGenderBinding) viewHolder.binding).grunt;
                if (bound != null) {
                    bound.toggleSelect();
                    clickListener.invoke(bound);
                }
            });

            MaterialButtonToggleGroup toggleGroup = ((AbstractGenderBinding) viewHolder.binding).layoutGender;

            // Holders are reused, so earlier listeners are removed first to keep one per group.
            // The listener is attached before the check calls below, so a check that changes the
            // group's state runs it and calls setGender on the bound grunt.
            toggleGroup.clearOnButtonCheckedListeners();
            GenderCheckListener checkListener = new GenderCheckListener(viewHolder);
            toggleGroup.addOnButtonCheckedListener(checkListener);

            HashMap iconByName = PokemonLookupTables.TYPE_ICONS;

            // Locale.ROOT keeps the lookup key independent of the device language.
            String lowerName = grunt.getName().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");

            Number icon = (Integer) iconByName.get(lowerName);
            // A name absent from TYPE_ICONS leaves the text view's drawables as they were.
            if (icon != null) {
                int iconRes = icon.intValue();
                AppCompatTextView gruntName = ((AbstractGenderBinding) viewHolder.binding).name;
                Intrinsics.checkNotNullExpressionValue(gruntName, "gruntName");
                gruntName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }

            // A value matching none of the three ids leaves the group's checked state unchanged.
            int genderSelect = grunt.getGenderSelect();
            if (genderSelect == GenderTypeEnum.ALL.getId()) {
                ((AbstractGenderBinding) viewHolder.binding).layoutGender.check(R.id.genderAll);
                return;
            }
            if (genderSelect == GenderTypeEnum.MALE.getId()) {
                ((AbstractGenderBinding) viewHolder.binding).layoutGender.check(R.id.genderMade);
                return;
            }
            if (genderSelect == GenderTypeEnum.FEMALE.getId()) {
                ((AbstractGenderBinding) viewHolder.binding).layoutGender.check(R.id.genderFemale);
                return;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_grunt;
    }
}
