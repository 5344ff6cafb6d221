/*
 * Pairs an integer id with a name; @Keep preserves it under shrinking.
 */
package net.brirenex.data_hub.util

import androidx.annotation.Keep

@Keep
internal data class AssetFormatForm(
    val id: Int,
    val name: String,
)
