/*
 * Shows selected cities as chips: each row gets the city's name, and tapping the chip's close icon
 * passes that row's item to the listener. Rows are compared with ItemDiffCallback kind 0, which
 * uses city ID for identity and name for content.
 */
package app.select;

import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.gps_wrapper.R;

import app.binding.AbstractChipItemBinding;
import app.ui.BaseListAdapter;
import app.ui.BindingViewHolder;


import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CityListAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(0);
    public final HomeResultHandler listener;

    public CityListAdapter(HomeResultHandler listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        ViewDataBinding binding = viewHolder.binding;
        SelectedCity selectedCity = (SelectedCity) getItem(position);
        if (selectedCity != null) {
            AbstractChipItemBinding itemBinding = (AbstractChipItemBinding) binding;
            itemBinding.item.setText(selectedCity.getCityName());
            // The position is read at click time rather than captured in onBindViewHolder, so the
            // right city is passed after rows shift.
            itemBinding.item.setOnCloseIconClickListener(v -> listener.invoke(getItem(viewHolder.getBindingAdapterPosition())));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_city_select;
    }
}
