package net.brirenex.data_hub.database.entities

import com.google.gson.annotations.SerializedName

import net.brirenex.data_hub.util.PokemonLookupTables

/**
 * Gender and city fields may be null.
 */
data class PokeStop(
    @SerializedName("grunt_type")
    val gruntType: Int,
    @SerializedName("extra_type")
    val extraType: Int,
    @SerializedName("invasion_end")
    val invasionEnd: Long,
    @SerializedName("invasion_start")
    val invasionStart: Long,
    @SerializedName("latitude")
    val lat: Float,
    @SerializedName("longitude")
    val lng: Float,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("city_id")
    val cityID: String?,
    @SerializedName("city")
    val cityName: String?,
    var forLeader: Boolean = false,
){

    // Treated as expired one minute before the actual end time
    fun expired(): Boolean{
        return expiredAt() < System.currentTimeMillis() + 60000
    }

    /**
     * invasionEnd is in seconds; scaling to milliseconds matches System.currentTimeMillis, e.g. 90
     * becomes 90000.
     */
    fun expiredAt(): Long {
        return invasionEnd * 1000
    }

    /**
     * Looks up the name mapped to `gruntType` and checks whether it is one of the leader names.
     */
    fun isLeader(): Boolean {
        val dict = PokemonLookupTables.CHARACTER_TYPES
        // A gruntType missing from the lookup table never counts as a leader.
        return if (dict.containsKey(gruntType)) {
            dict.get(gruntType) in PokemonLookupTables.LEADER_TYPES
        } else {
            false
        }
    }


}
