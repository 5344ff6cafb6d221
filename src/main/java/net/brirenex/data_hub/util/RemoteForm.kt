/*
 * Pairs a name with an integer value, and @Keep preserves it under shrinking.
 */
package net.brirenex.data_hub.util

import androidx.annotation.Keep

@Keep
internal data class RemoteForm(
    val name: String,
    val value: Int,
)
