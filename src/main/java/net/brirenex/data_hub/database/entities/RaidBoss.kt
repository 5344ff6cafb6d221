/*
 * Gson maps the JSON keys pokemon_id and rating onto pokemonID and ratingTypeID; selected is a
 * mutable, nullable flag that defaults to false.
 */
package net.brirenex.data_hub.database.entities

import com.google.gson.annotations.SerializedName

data class  RaidBoss(
    @SerializedName("pokemon_id") val pokemonID: Int,
    @SerializedName("rating") val ratingTypeID: Int,
    @SerializedName("costume") val costume: Int,
    @SerializedName("form") val form: Int,
    var selected: Boolean? = false
)
