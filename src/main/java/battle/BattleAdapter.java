package battle;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRowBinding;
import app.binding.SearchResultItemBinding;
import app.select.ActionClickListener;
import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;

import bosses.BossStateObserver;

import kotlin.jvm.functions.Function1;

import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.gps_wrapper.R;

/**
 * The max bosses of the Max Battle screens. Made with a BossStateObserver it lists the picker's
 * rows (item_max_boss, a tap toggles the pick); made with a MaxBattleCallback it lists the picked
 * bosses (item_max_boss_selected, whose delete icon hands the row's boss to the callback).
 */
public final class BattleAdapter extends BaseListAdapter {

    public final Function1 callback;
    public final int kind;

    public BattleAdapter(BossStateObserver callback) {
        super(new ItemDiffCallback(4));
        this.callback = callback;
        this.kind = 4;
    }

    public BattleAdapter(MaxBattleCallback callback) {
        super(new ItemDiffCallback(5));
        this.callback = callback;
        this.kind = 5;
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
            viewHolder.itemView.setOnClickListener(new ActionClickListener(viewHolder, this, 4));
        } else {
            ItemRowBinding binding = (ItemRowBinding) viewHolder.binding;
            binding.setItem(item);
            binding.icon.setOnClickListener(new ActionClickListener(viewHolder, this, 5));
        }
    }

    @Override
    public int getLayoutId() {
        return kind == 4 ? R.layout.item_max_boss : R.layout.item_max_boss_selected;
    }
}
