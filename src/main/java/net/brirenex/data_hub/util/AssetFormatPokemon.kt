/*
 * Groups a Long id and a name with a non-null AssetFormatForm list.
 */
package net.brirenex.data_hub.util

import androidx.annotation.Keep

@Keep
internal data class AssetFormatPokemon(
    val id: Long,
    val name: String,
    val forms: List<AssetFormatForm>,
)
