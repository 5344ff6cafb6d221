/*
 * Shows Boss rows in item_boss views through ItemBossBinding; tapping a row flips that boss's
 * selected flag and passes the boss to the SelectBossCallback.
 */
package valrolin;

import net.brirenex.gps_wrapper.BR;
import net.brirenex.gps_wrapper.R;

import app.binding.ItemBossBinding;
import net.brirenex.data_hub.database.views.Boss;
import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class BossAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(8);

    public final SelectBossCallback callbacks;

    public BossAdapter(SelectBossCallback callbacks) {
        super(DIFF_CALLBACK);

        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        Boss item = (Boss) getItem(position);
        // A null item leaves the row with whatever it last showed and its old click listener.
        if (item != null) {
            ItemBossBinding binding = (ItemBossBinding) viewHolder.binding;
            // Store the item, mark it dirty, notify and request a rebind
            binding.item = item;
            synchronized (binding) {
                binding.dirtyFlags |= 2L;
            }
            binding.notifyPropertyChanged(BR.item);
            // Runs the bindings now so a recycled row shows this boss at once instead of on the
            // next scheduled pass.
            binding.executePendingBindings();
            // A null or false flag becomes true and true becomes false before the callback runs.
            viewHolder.itemView.setOnClickListener(v -> { item.selected.set(!Boolean.TRUE.equals(item.selected.get())); callbacks.invoke(item); });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_boss;
    }
}
