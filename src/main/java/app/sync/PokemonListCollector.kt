package app.sync

import kotlinx.coroutines.flow.FlowCollector
import net.brirenex.data_hub.database.views.Boss
import net.brirenex.data_hub.model.Location

// kind 0 receives boss rows, any other kind raid locations
class PokemonListCollector(
    private val owner: PokemonViewModel,
    private val kind: Int,
) : FlowCollector<List<Any?>> {
    /**
     * The casts assume kind 0 receives only Boss rows and any other kind only Location rows. A row
     * of another type throws ClassCastException out of the collect.
     */
    suspend fun sync(rows: List<Any?>) {
        when (kind) {
            0 -> {
                // Only the first list of the pair from partition becomes the selection.
                val parts = rows.partition { (it as Boss).selected.get() == true }
                val selected = parts.first as List<Boss>

                // The selection is emitted before the full list.
                owner.selectedPokemon.emit(selected)
                owner.allPokemon.emit(rows as List<Boss>)

                return
            }
            else -> {
                // The stored flag is shown by isSelect, which the location dialog observes.
                val parts = rows.partition { (it as Location).updateSelected(); it.selected == true }
                val selected = parts.first as List<Location>

                owner.locations.emit(selected)
                owner.allLocations.emit(rows as List<Location>)

                return
            }
        }
    }

    /**
     * Each emitted list replaces both the selection and the full list.
     */
    override suspend fun emit(value: List<Any?>) {
        sync(value)
    }
}
