/*
 * Keeps the dialog's selectedCities in step with taps on the city rows and hands arriving city
 * lists to the adapter. Each change replaces the whole list value.
 */
package cities

import net.brirenex.data_hub.database.entities.SelectedCity
import net.brirenex.data_hub.model.Location
import net.brirenex.data_hub.ui.home.selectcity.SelectCityDialog

/** SelectCityDialog's callbacks: 0 a city was selected, 1 unselected, 2 the known cities arrived. */
class SelectCityCallback(val dialog: SelectCityDialog, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val selected = dialog.getViewModel().selectedCities
        when (kind) {
            0 -> {
                val city = (value as Location).toSelectCity()
                val cities = selected.value as List<SelectedCity>
                // A city whose cityID is already in the list is not added again, so a repeated
                // select adds no duplicate.
                if (cities.none { it.cityID == city.cityID }) selected.value = cities + city
            }
            1 -> selected.value = (selected.value as List<SelectedCity>).filter { it.cityID != (value as Location).cityID }
            else -> dialog.cityAdapter?.setItems(value as List<Location>)
        }
    }
}
