/*
 * Holds one city entry read by Gson from the snake_case JSON keys. selected has no JSON name and
 * defaults to false.
 */
package net.brirenex.data_hub.database.entities

import com.google.gson.annotations.SerializedName

data class RaidLocations(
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
