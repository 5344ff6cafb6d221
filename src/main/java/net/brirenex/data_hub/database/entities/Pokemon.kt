package net.brirenex.data_hub.database.entities

import android.location.Location
import com.google.gson.annotations.SerializedName

data class Pokemon(
    val id: String,
    @SerializedName("city") val city: String,
    @SerializedName("city_id") val cityID: String,
    @SerializedName("end_time") val endTime: Long,
    val latitude: Float,
    val level: Int,
    val costume: Int,
    val form: Int,
    val longitude: Float,
    val name: String,
    @SerializedName("pokemon_id") val pokemonID: Int,
    @SerializedName("team_id") val teamID: Int,
    val type: String,
    var distanceToCurrentLocation: Float? = null
) {
    /**
     * Update distance to current location.
     *
     * @param location Current location of device as (latitude, longitude).
     */
    fun updateDistanceToCurrentLocation(location: Pair<Double, Double>) {
        // distanceBetween writes the distance in meters into index 0, so a one-element array is
        // enough.
        val floatArray = FloatArray(1)
        Location.distanceBetween(latitude.toDouble(), longitude.toDouble(), location.first, location.second, floatArray)
        // This stays null until this method has been called.
        distanceToCurrentLocation = floatArray[0]
    }

    /**
     * Check if Pokemon is still valid, keeping a one minute margin before its end time (given in seconds).
     *
     * @return Whether Pokemon is valid.
     */
    fun valid(): Boolean {
        // endTime is in seconds, so it is scaled to milliseconds and then a 60000 ms margin is
        // taken off. For example, endTime 1000 stays valid only while the clock reads below 940000
        // ms.
        return endTime * 1000 - 60000 > System.currentTimeMillis()
    }
}
