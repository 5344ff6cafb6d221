/*
 * Nests two data holders: an entry with a Long id, name and nullable list of forms.
 */
package net.brirenex.data_hub.repository

class CityRepository {

    internal data class PokemonJson(
        val id: Long,
        val name: String,
        val forms: List<PokemonFormJson>?,
    )

    internal data class PokemonFormJson(
        val id: Int,
        val name: String,
    )
}
