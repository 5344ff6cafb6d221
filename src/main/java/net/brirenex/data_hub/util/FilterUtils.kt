/*
 * Returns the given grunts as a new list ordered by name.
 */
package net.brirenex.data_hub.util

import net.brirenex.data_hub.model.Grunt

object FilterUtils {
    @JvmStatic
    fun sortGrunts(grunts: List<Grunt>): List<Grunt> = grunts.sortedBy { it.name }
}
