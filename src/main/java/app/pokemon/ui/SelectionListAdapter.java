package app.pokemon.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GruntItemBindingImpl;
import app.binding.TagChipBinding;
import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;

import kotlin.jvm.functions.Function1;

import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.model.Location;
import net.brirenex.gps_wrapper.R;

/**
 * The picked items of a spawn screen. Kind 6 shows picked raid bosses (item_boss_selected, with a
 * delete icon); kind 7, the default, shows picked locations as chips with a close icon. Either icon
 * hands the row's item to callback.
 */
public final class SelectionListAdapter extends BaseListAdapter {

    public final Function1 callback;
    public final int kind;

    public SelectionListAdapter(Function1 callback) {
        // Without a kind the adapter shows location chips, as kind 7.
        this(callback, 7);
    }

    public SelectionListAdapter(Function1 callback, int kind) {
        // The diff callback is built with the same kind that picks the layout and the binding
        // below.
        super(new ItemDiffCallback(kind));
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        Object item = getItem(position);
        // A null item leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        // Every kind other than 6 is bound as a location chip, which matches getLayoutId.
        if (kind == 6) {
            // This cast holds only while getLayoutId gives item_boss_selected for the same kind.
            GruntItemBindingImpl binding = (GruntItemBindingImpl) viewHolder.binding;
            binding.setViewModel((Boss) item);
            // The position is read when the icon is tapped, not when the row is bound, so a row
            // that has moved since binding hands over its current item.
            binding.actionDelete.setOnClickListener(v -> callback.invoke(getItem(viewHolder.getBindingAdapterPosition())));
        } else {
            TagChipBinding binding = (TagChipBinding) viewHolder.binding;
            binding.setText(((Location) item).getCityName());
            binding.chip.setOnCloseIconClickListener(v -> callback.invoke(getItem(viewHolder.getBindingAdapterPosition())));
        }
    }

    @Override
    public int getLayoutId() {
        // This must agree with the casts in onBindViewHolder: kind 6 needs a GruntItemBindingImpl
        // row, and any other kind needs a TagChipBinding row.
        return kind == 6 ? R.layout.item_boss_selected : R.layout.item_location_select;
    }
}
