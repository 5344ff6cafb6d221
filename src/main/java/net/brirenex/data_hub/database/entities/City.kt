package net.brirenex.data_hub.database.entities

import com.google.gson.annotations.SerializedName

/**
 * The key is cityID plus countryID; countryCode is filled in after parsing when the JSON lacks it.
 */
data class City(
    @SerializedName("city_id")
    val cityID: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country_id")
    val countryID: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("country_code")
    var countryCode: String
)
