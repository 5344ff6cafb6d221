/*
 * Holds a Long value, a label and a nullable list of RemoteForm entries.
 */
package net.brirenex.data_hub.util

import androidx.annotation.Keep

@Keep
internal data class RemotePokemon(
    val value: Long,
    val label: String,
    val forms: List<RemoteForm>?,
)
