/*
 * Lists the chosen grunt filters. Each row binds its grunt to the data-binding class, adds a left
 * icon from TYPE_ICONS when the name has an entry, and sends the row's item to listener when its
 * delete action is tapped. Diffing uses ItemDiffCallback kind 1: rows match by name and are
 * rebound when gender selection differs.
 */
package app.select;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Locale;

import net.brirenex.data_hub.model.Grunt;
import net.brirenex.data_hub.util.PokemonLookupTables;
import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

import app.binding.AbstractGruntImageBinding;
import app.binding.GruntImageBindingImpl;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;

import androidx.recyclerview.widget.RecyclerView;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GruntListAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);
    public final Function1 listener;
    /**
     * Fixed to item_grunt_filter in the constructor and returned by getLayoutId.
     */
    public final int layoutId;


    public GruntListAdapter(Function1 listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        layoutId = R.layout.item_grunt_filter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Grunt item = (Grunt) getItem(position);
        if (item != null) {
            AbstractGruntImageBinding itemBinding = (AbstractGruntImageBinding) viewHolder.binding;
            // Sets the bound grunt and schedules a rebind
            GruntImageBindingImpl bindingImpl = (GruntImageBindingImpl) itemBinding;
            bindingImpl.grunt = item;
            // The dirty flag is set under the binding's own lock, before the property-change
            // notice and the full invalidation, so the next binding pass rebinds from the new
            // grunt.
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 2L;
            }
            bindingImpl.notifyPropertyChanged(BR.grunt);
            bindingImpl.invalidateAll();

            HashMap iconByName = PokemonLookupTables.TYPE_ICONS;
            // The lookup uses the name lowered with Locale.ROOT, so only lowercase keys can match.
            // A name with no entry leaves the text view's compound drawables as they were.
            String name = item.getName().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(name, "toLowerCase(...)");

            Integer icon = (Integer) iconByName.get(name);

            if (icon != null) {
                int iconRes = icon;
                AppCompatTextView gruntName = itemBinding.name;
                Intrinsics.checkNotNullExpressionValue(gruntName, "gruntName");
                // Places the icon on the left of the name at its intrinsic size; the other three
                // sides get 0.
                gruntName.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            }
            // Kind 1 in ActionClickListener passes this adapter's item to listener.
            itemBinding.actionDelete.setOnClickListener(v -> listener.invoke(getItem(viewHolder.getBindingAdapterPosition())));
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }
}
