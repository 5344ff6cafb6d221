/*
 * Immutable data record holding an id, name, thumbnail string and formId.
 */
package net.brirenex.data_hub.database.entities

data class PokemonMaster(
    val id: Long,
    val name: String,
    val thumbnail: String,
    val formId: Int
)
