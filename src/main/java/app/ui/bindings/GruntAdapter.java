package app.ui.bindings;

import app.callbacks.CallbackDispatcher;
import app.select.ActionClickListener;
import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;
import app.binding.AbstractGenderBinding;
import app.binding.GenderBindingImpl;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import d8.j_2;

import java.util.HashMap;
import java.util.Locale;

import net.brirenex.data_hub.model.GenderTypeEnum;
import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.util.PokemonLookupTables;
import net.brirenex.gps_wrapper.R;

import x1.h1_2;

/**
 * Lists grunts with a gender toggle and an icon, using item_grunt rows.
 */
public final class GruntAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    public final CallbackDispatcher clickListener;

    public GruntAdapter(CallbackDispatcher clickListener) {
        super(DIFF_CALLBACK);
        this.clickListener = clickListener;
    }

    @Override
    public final void e(h1_2 holder, int position) {
        final BindingViewHolder viewHolder = (BindingViewHolder) holder;

        Grunt grunt = (Grunt) getItem(position);
        // A null item leaves the holder's views as they were.
        if (grunt != null) {
            // Binds the grunt and schedules a rebind of the item views.
            GenderBindingImpl bindingImpl = (GenderBindingImpl) viewHolder.binding;
            bindingImpl.grunt = grunt;
            // dirtyFlags is changed under the binding's own monitor.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 2L;
            }
            bindingImpl.a(1);
            bindingImpl.j();

            ((AbstractGenderBinding) viewHolder.binding).m.setOnClickListener(new ActionClickListener(viewHolder, this, 3));

            MaterialButtonToggleGroup toggleGroup = ((AbstractGenderBinding) viewHolder.binding).genderToggleGroup;

            GenderCheckListener checkListener = new GenderCheckListener(viewHolder);
            toggleGroup.s.add(checkListener);

            HashMap iconByName = PokemonLookupTables.iconByName;

            // Locale.ROOT keeps the lookup key the same on every device locale. A name with no
            // icon leaves the title drawable unchanged.
            String lowerName = grunt.getName().toLowerCase(Locale.ROOT);
            j_2.d(lowerName, "toLowerCase(...)");

            Number icon = (Integer) iconByName.get(lowerName);
            if (icon != null) {
                int iconRes = icon.intValue();
                AppCompatTextView gruntName = ((AbstractGenderBinding) viewHolder.binding).titleView;
                j_2.d(gruntName, "gruntName");
                gruntName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }

            // Checks the toggle that matches the stored gender. Any other value leaves the toggle
            // as it was.
            int genderSelect = grunt.getGenderSelect();
            if (genderSelect == GenderTypeEnum.ALL.getId()) {
                ((AbstractGenderBinding) viewHolder.binding).genderToggleGroup.f(R.id.genderAll, true);
                return;
            }
            if (genderSelect == GenderTypeEnum.MALE.getId()) {
                ((AbstractGenderBinding) viewHolder.binding).genderToggleGroup.f(R.id.genderMade, true);
                return;
            }
            if (genderSelect == GenderTypeEnum.FEMALE.getId()) {
                ((AbstractGenderBinding) viewHolder.binding).genderToggleGroup.f(R.id.genderFemale, true);
                return;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_grunt;
    }
}
