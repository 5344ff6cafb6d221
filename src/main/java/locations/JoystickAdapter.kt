/*
 * Feeds the Home screen's joystick dropdown: count, item and row lookups all read visibleItems,
 * getView binds each row's icon and name, and getFilter returns a SearchFilter over this adapter.
 */
package locations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import app.ui.SearchFilter
import net.brirenex.gps_wrapper.R

/** The joystick services of the Home screen's dropdown, searchable by name through SearchFilter. */
class JoystickAdapter(context: Context, items: List<JoystickItem>) : BaseAdapter(), Filterable {
    @JvmField val originalItems: List<JoystickItem> = items
    /**
     * A mutable copy, so changes to what is shown leave originalItems as given.
     */
    @JvmField val visibleItems: MutableList<JoystickItem> = ArrayList(items)
    private val inflater = LayoutInflater.from(context)

    override fun getCount() = visibleItems.size

    override fun getItem(position: Int) = visibleItems[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when given; a new one is inflated unattached, since the list
        // adds it to parent itself.
        val view = convertView ?: inflater.inflate(R.layout.item_gps_joystick_dropdown, parent, false)
        val item = visibleItems[position]
        view.findViewById<ImageView>(R.id.icon).setImageDrawable(item.icon)
        view.findViewById<TextView>(R.id.gpsJoystickName).text = item.name
        return view
    }

    override fun getFilter(): Filter = SearchFilter(this)
}
