/*
 * Holds a city for a data-bound picker. The plain selected flag reaches the observable isSelect
 * only when updateSelected runs, and toSelectCity keeps just the id and name.
 */
package net.brirenex.data_hub.model

import net.brirenex.data_hub.database.entities.SelectedCity
import androidx.databinding.ObservableField

data class Location(
    val cityID: String,
    val cityName: String,
    val countryName: String,
    var countryCode: String,
    val countryID: String,
    var selected: Boolean? = false
){
    val isSelect = ObservableField(false)

    fun setSelect(value: Boolean){
        isSelect.set(value)
    }

    fun updateSelected() {
        isSelect.set(selected)
    }

    fun toSelectCity() = SelectedCity(cityID = cityID, cityName = cityName)

    fun toggleSelect() {
        isSelect.set(isSelect.get() != true)
    }
}
