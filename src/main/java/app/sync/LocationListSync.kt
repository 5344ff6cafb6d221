package app.sync

import app.model.MaxBossItem
import app.util.ListSelector
import kotlinx.coroutines.flow.FlowCollector
import net.brirenex.data_hub.model.Location

@Suppress("UNCHECKED_CAST")
class LocationListSync(private val host: MaxBattleViewModel, private val kind: Int) : FlowCollector<List<*>> {
    /**
     * Kind 0 handles boss rows, any other kind location rows. The unfiltered list goes to the view
     * flow and the filtered one to the selection. The casts are unchecked, so a wrong element type
     * only fails on use.
     */
    override suspend fun emit(value: List<*>) {
        when (kind) {
            0 -> {
                val list = com.bumptech.glide.e_2.I(value, ListSelector(1), ListSelector(2)).i as List<MaxBossItem>
                host.battlePokemon.emit(list)
                host.filteredPokemonView.emit(value as List<MaxBossItem>)
            }
            else -> {
                val list = com.bumptech.glide.e_2.I(value, ListSelector(3), ListSelector(4)).i as List<Location>
                host.locations.emit(list)
                host.locationsView.emit(value as List<Location>)
            }
        }
    }
}
