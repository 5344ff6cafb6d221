package net.brirenex.data_hub.database.entities

/**
 * A visited point, kept until expiredTime.
 */
data class Coordinate(
    val lat: Float,
    val lng: Float,
    val expiredTime: Long
)
