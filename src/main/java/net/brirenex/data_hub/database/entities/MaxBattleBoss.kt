/*
 * Boss record that Gson fills from snake_case JSON keys, plus a nullable, mutable selected flag
 * that can be changed after parsing.
 */
package net.brirenex.data_hub.database.entities

import com.google.gson.annotations.SerializedName

data class MaxBattleBoss(
    @SerializedName("pokemon_id")
    val pokemonID: Int,
    @SerializedName("rating")
    val ratingTypeID: Int,
    @SerializedName("costume")
    val costume: Int,
    @SerializedName("form")
    val form: Int,
    var selected: Boolean? = false,
)
