/*
 * Pairs an integer value with a name, and @Keep preserves it under shrinking.
 */
package net.brirenex.data_hub.util

import androidx.annotation.Keep

@Keep
internal data class RemoteCostume(
    val value: Int,
    val name: String,
)
