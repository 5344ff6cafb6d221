package battle;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRowBinding;
import app.binding.SearchResultItemBinding;
import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;

import bosses.SelectMaxBossCallback;

import kotlin.jvm.functions.Function1;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.gps_wrapper.R;

/**
 * The max bosses of the Max Battle screens. Kind 5, the screen's, shows the picked bosses
 * (item_max_boss_selected); its delete icon hands the row's boss to callback. Kind 4, the boss
 * picker's, shows its bosses (item_max_boss); a tap flips the boss's mark and hands it to callback.
 */
public final class BattleAdapter extends BaseListAdapter {

    public final Function1 callback;
    public final int kind;

    public BattleAdapter(Function1 callback) {
        // The kind comes from the callback's type: SelectMaxBossCallback gives 4 and any other
        // Function1 gives 5. The diff callback gets the same kind.
        super(new ItemDiffCallback(callback instanceof SelectMaxBossCallback ? 4 : 5));
        this.callback = callback;
        this.kind = callback instanceof SelectMaxBossCallback ? 4 : 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        MaxBoss item = (MaxBoss) getItem(position);
        // A null item leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        if (kind == 4) {
            ((SearchResultItemBinding) viewHolder.binding).setItem(item);
            // A null mark counts as false, so the first tap sets it. The item is captured at bind
            // time.
            viewHolder.itemView.setOnClickListener(v -> { item.selected.set(!Boolean.TRUE.equals(item.selected.get())); callback.invoke(item); });
        } else {
            ItemRowBinding binding = (ItemRowBinding) viewHolder.binding;
            binding.setItem(item);
            // The mapper hands actionDelete to the binding's first view, icon.
            binding.actionDelete.setOnClickListener(v -> callback.invoke(getItem(viewHolder.getBindingAdapterPosition())));
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must match the binding class cast in onBindViewHolder for the same kind.
        return kind == 4 ? R.layout.item_max_boss : R.layout.item_max_boss_selected;
    }
}
