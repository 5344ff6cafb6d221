/*
 * Pairs a rating type id with a key, template and optional icons.
 */
package net.brirenex.data_hub.database.entities

data class RaidRatings(
    val ratingTypeID: Int,
    val key: String,
    val template: String,
    val icons : Int? = null
)
