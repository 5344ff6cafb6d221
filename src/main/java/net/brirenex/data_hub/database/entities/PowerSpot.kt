package net.brirenex.data_hub.database.entities

import android.location.Location
import com.google.gson.annotations.SerializedName

data class  PowerSpot(
    val id: String,
    @SerializedName("city") val city: String,
    @SerializedName("city_id") val cityID: String,
    val latitude: Float,
    val longitude: Float,
    @SerializedName("powerspot_name") val name: String,
    @SerializedName("open_time") val openTime: Long,
    @SerializedName("closed_time") val closedTime: Long,
    @SerializedName("pokemon_id") val pokemonID: Int,
    val level: Int,
    val form: Int,
    val costume: Int,
    val type: String,
    var distanceToCurrentLocation: Float? = null
) {
    /**
     * Update distance to current location.
     *
     * @param location Current location of device as (latitude, longitude).
     */
    fun updateDistanceToCurrentLocation(location: Pair<Double, Double>) {
        // Index 0 receives the distance in meters, and no further slots are needed.
        val floatArray = FloatArray(1)
        Location.distanceBetween(latitude.toDouble(), longitude.toDouble(), location.first, location.second, floatArray)
        distanceToCurrentLocation = floatArray[0]
    }

    /**
     * Check if power spot is open now, keeping a one minute margin before its closing time (times given in seconds).
     *
     * @return Whether power spot is valid.
     */
    fun valid(): Boolean {
        // The clock is read once so that both bounds are checked against the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        // The spot counts as open only strictly after openTime and more than one minute before
        // closedTime. For example, with open 100 and closed 1000, it is valid from 100001 ms to
        // 939999 ms.
        return closedTime * 1000 - 60000 > currentTimeMillis && openTime * 1000 < currentTimeMillis
    }
}
