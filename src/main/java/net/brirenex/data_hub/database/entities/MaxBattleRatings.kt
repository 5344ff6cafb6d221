/*
 * Rating entry pairing a ratingTypeID with a key, template and optional icons value.
 */
package net.brirenex.data_hub.database.entities

data class MaxBattleRatings(
    val ratingTypeID: Int,
    val key: String,
    val template: String,
    val icons: Int? = null
)
