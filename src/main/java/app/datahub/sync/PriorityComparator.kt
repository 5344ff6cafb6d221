package app.datahub.sync

import net.brirenex.data_hub.database.entities.PokeStop

/**
 * kind is never read, so every comparator sorts by invasionEnd, earliest first.
 */
object PriorityComparator {
    /** Stops ending first come first, so the stop filters' growing expiry margin drops as few as it can. */
    @JvmStatic
    fun createPriorityComparator(kind: Int): Comparator<PokeStop> = compareBy { it.invasionEnd }
}
