package dispatch

import androidx.room.util.performSuspending
import app.callbacks.MaxBattleDao_Impl
import app.callbacks.PokemonDao_Impl
import app.datahub.sync.SpawnStateHolder
import app.datahub.sync.SpawnViewModel
import app.datahub.sync.SpotFilter
import app.select.CoordinateParser
import kotlinx.coroutines.CoroutineScope
import app.pokemon.replaceRows
import net.brirenex.data_hub.database.entities.Pokemon
import net.brirenex.data_hub.database.entities.PowerSpot
import net.brirenex.data_hub.database.views.Boss
import net.brirenex.data_hub.model.Location

/**
 * The spawn load of a spawn screen, run by its holder's loadSpawns: kind 4 loads the raids of the
 * picked raid locations and bosses from the server into the Pokemon table and publishes their count;
 * kind 3 does the same with the power spots of the picked max-battle locations and bosses (PowerSpot).
 */
class SelectionLoadTask(
    private val locations: List<*>,
    private val owner: Any,
    private val bosses: List<*>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kinds other than 3 and 4 do nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val holder = owner as SpawnViewModel
                val cityIds = locations.map { (it as Location).cityID }
                // Each pokemon id is asked for once although several bosses (levels, forms) can
                // share it; SpotFilter makes the finer match.
                val pokemonIds = bosses.map { (it as Boss).pokemonID }.distinct()
                // A missing answer counts as no spots, so the stored rows are replaced by none and
                // the count becomes 0.
                val spots = holder.repository.fetchPowerSpots(cityIds, pokemonIds) ?: emptyList()
                // Only spots of a picked boss (pokemon, level and form) that are open now are kept.
                val kept = SpotFilter(0, bosses).invoke(spots) as List<PowerSpot>
                // A blank or unreadable home location gives null and leaves the spots' distances
                // as the server sent them.
                val home = CoordinateParser.parseCoordinates(holder.sessionManager.prefs.getString("KEY_MAX_BATTLE_LOCATION", ""))
                if (home != null) kept.forEach { it.updateDistanceToCurrentLocation(home) }
                (holder.repository.holder as MaxBattleDao_Impl).replaceRows(kept, 3)
                // The count is emitted after the rows are written, so a reader of the table sees
                // the same number of rows.
                holder.loadedCountState.emit(kept.size)
            }
            4 -> {
                val holder = owner as SpawnStateHolder
                val cityIds = locations.map { (it as Location).cityID }
                val pokemonIds = bosses.map { (it as Boss).pokemonID }.distinct()
                // A missing answer counts as no raids, which clears the table below.
                val raids = holder.repository.fetchRaids(cityIds, pokemonIds) ?: emptyList()
                // Only raids of a picked boss (pokemon, level and form) that have not ended are kept.
                val kept = SpotFilter(1, bosses).invoke(raids) as List<Pokemon>
                // The distance order of the overlay is measured from the raids' home location.
                val home = CoordinateParser.parseCoordinates(holder.sessionManager.prefs.getString("KEY_POKEMON_LOCATION", ""))
                if (home != null) kept.forEach { it.updateDistanceToCurrentLocation(home) }
                val dao = holder.repository.holder as PokemonDao_Impl
                // Delete and upsert share one transaction: readers never see the table empty
                // between them, and a failure keeps the old rows.
                performSuspending(dao.repository, false, true) { dao.deleteAll(it); dao.upsert(it, kept) }
                holder.loadedCountState.emit(kept.size)
            }
        }
    }
}
