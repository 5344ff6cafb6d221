package cities

import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationItemBinding
import app.select.ItemDiffCallback
import app.ui.BaseListAdapter
import app.ui.BindingViewHolder
import net.brirenex.data_hub.model.Location
import net.brirenex.gps_wrapper.R

/**
 * The cities of a picker dialog (item_location). A tap flips the row's selection and reports the
 * city to onSelect or onUnselect; filter narrows the shown rows to the cities or countries
 * containing the text.
 */
class CityAdapter(val onSelect: (Location) -> Unit, val onUnselect: (Location) -> Unit) : BaseListAdapter(ItemDiffCallback(3)) {
    override fun getLayoutId() = R.layout.item_location

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder).binding as LocationItemBinding
        // A null item leaves the row unbound and without a click listener.
        val location = getItem(position) as Location? ?: return
        binding.setLocation(location)
        binding.root.setOnClickListener {
            // The flag is flipped first, so the callback sees the row's new state.
            location.toggleSelect()
            // A null selection counts as unselected.
            if (location.isSelect.get() == true) onSelect(location) else onUnselect(location)
        }
    }

    fun filter(text: String) {
        // Surrounding spaces are ignored; an empty query matches every city, since any name
        // contains "".
        val query = text.trim()
        // The filter always starts from the full items, not from the shown rows, so a shorter
        // query widens the list again.
        differ.submitList((items as List<Location>).filter {
            it.cityName.contains(query, true) || it.countryName.contains(query, true)
        })
    }
}
