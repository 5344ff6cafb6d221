package app.service.sync

import androidx.room.util.performSuspending
import app.callbacks.RaidBossDao_Impl
import app.generated.SingletonComponentImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import net.brirenex.data_hub.service.PokemonService

/**
 * The raid overlay's loaders. Kinds 0 and 1 keep the service's lists in step with the Pokemon
 * table (nearest first, latest end first); kind 2 loads the raids of the stored selection again.
 */
class PokemonLoader(val service: PokemonService, completion: Continuation<Unit>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no raid holder, nothing is collected.
        val holder = service.raidSpawns.value ?: return
        when (kind) {
            // Each emission replaces the whole list, and collection lasts until the coroutine is
            // cancelled.
            0 -> holder.byDistance.collect { replace(service.locationPokemon, it as List<*>) }
            1 -> holder.byEndTime.collect { replace(service.allPokemon, it as List<*>) }
            else -> flow {
                // True marks the reload as started, and ReloadStateCollector acts only on the
                // later false.
                emit(true)
                val dao = (service.appComponent as SingletonComponentImpl).appDatabaseProvider.get().raidBossDao()
                // Both reads finish before loading starts, so loadSpawns gets the selection as it
                // is stored at that moment.
                val locations = performSuspending(dao.database, true, false) { dao.selectedRaidLocations(it) }
                val bosses = performSuspending(dao.database, true, false) { dao.selectedBosses(it) }
                // join returns once the load job has completed, failed or not, so false follows
                // either way.
                holder.loadSpawns(locations, bosses).join()
                emit(false)
            }.collect(ReloadStateCollector(1, service))
        }
    }

    // describeState reads the lists on the main thread, so they are replaced there.
    private fun replace(target: ArrayList<Any?>, rows: List<*>) {
        service.handler.post { target.clear(); target.addAll(rows) }
    }
}
