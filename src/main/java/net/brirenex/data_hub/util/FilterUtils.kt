package net.brirenex.data_hub.util

import net.brirenex.data_hub.database.entities.FilterGrunt

object FilterUtils {
    @JvmStatic
    fun sortGrunts(grunts: List<FilterGrunt>): List<FilterGrunt> =
        grunts.sortedWith(compareBy({ it.gruntID }, { it.extraType }))
}
