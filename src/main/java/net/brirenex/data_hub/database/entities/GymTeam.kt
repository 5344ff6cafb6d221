package net.brirenex.data_hub.database.entities

/**
 * Read from the asset gym_team.json, so the JSON keys are these property names.
 */
data class GymTeam(
    val value: Int,
    val label: String,
    var selected: Boolean?
)
