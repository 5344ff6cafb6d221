/*
 * Splits each emitted row list into selected rows and the full list, then pushes both into the
 * host's flows. Kind 0 handles MaxBoss rows; any other kind handles Location rows.
 */
package app.sync

import net.brirenex.data_hub.database.views.MaxBoss
import kotlinx.coroutines.flow.FlowCollector
import net.brirenex.data_hub.model.Location

@Suppress("UNCHECKED_CAST")
class MaxBattleListCollector(private val host: MaxBattleViewModel, private val kind: Int) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        when (kind) {
            0 -> {
                // `== true` counts a null selection as unselected.
                val list = value.partition { (it as MaxBoss).selected.get() == true }.first as List<MaxBoss>
                host.battlePokemon.emit(list)
                host.allBossesView.emit(value as List<MaxBoss>)
            }
            else -> {
                // updateSelected runs on each row before its selected flag is read.
                val list = value.partition { (it as Location).updateSelected(); it.selected == true }.first as List<Location>
                host.locations.emit(list)
                host.allLocations.emit(value as List<Location>)
            }
        }
    }
}
