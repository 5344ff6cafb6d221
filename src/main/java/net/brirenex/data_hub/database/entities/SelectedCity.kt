/*
 * Minimal city id and name pair, built by Location.toSelectCity.
 */
package net.brirenex.data_hub.database.entities

data class SelectedCity(
    val cityID: String,
    val cityName : String
)
