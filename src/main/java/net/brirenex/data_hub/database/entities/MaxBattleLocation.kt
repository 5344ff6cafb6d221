/*
 * City and country record that Gson fills from snake_case JSON keys; countryCode and selected stay
 * mutable after parsing.
 */
package net.brirenex.data_hub.database.entities

import com.google.gson.annotations.SerializedName

data class MaxBattleLocation(
    @SerializedName("city_id")
    val cityID: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("country_code")
    var countryCode: String,
    @SerializedName("country_id")
    val countryID: String,
    var selected: Boolean = false
)
