/*
 * Groups RemoteCostume and RemotePokemon lists, and either list may be null.
 */
package net.brirenex.data_hub.util

import androidx.annotation.Keep

@Keep
internal data class RemotePokemonMasterRoot(
    val costumes: List<RemoteCostume>?,
    val pokemons: List<RemotePokemon>?,
)
