package valrolin;

import net.brirenex.gps_wrapper.R;

import app.binding.ItemBossBinding;
import app.model.BossEntity;
import app.select.ActionClickListener;
import app.select.ItemDiffCallback;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;
import x1.h1_2;

public final class BossAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(8);

    public final ValroLinCallback callbacks;

    public BossAdapter(ValroLinCallback callbacks) {
        super(DIFF_CALLBACK);

        this.callbacks = callbacks;
    }

    @Override
    public void onBindViewHolder(h1_2 holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;

        BossEntity item = (BossEntity) getItem(position);
        // A null item leaves the holder's earlier binding and click listener as they were.
        if (item != null) {
            ItemBossBinding binding = (ItemBossBinding) viewHolder.binding;
            // Store the item, mark it dirty, notify and request a rebind
            binding.item = item;
            synchronized (binding) {
                binding.dirtyFlags |= 2L;
            }
            binding.a(1);
            binding.j();
            // Every bind sets a fresh listener, which replaces the one left from the holder's
            // previous position.
            viewHolder.a.setOnClickListener(new ActionClickListener(viewHolder, this, 8));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_boss;
    }
}
