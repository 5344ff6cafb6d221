package app.service.sync

import androidx.room.util.performSuspending
import app.callbacks.DataHubQueries
import app.generated.SingletonComponentImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import net.brirenex.data_hub.service.MaxBattleService

/**
 * The Max Battle overlay's loaders. Kinds 0 and 1 keep the service's lists in step with the
 * PowerSpot table (nearest first, latest closing first); kind 2 loads the power spots of the stored
 * selection again.
 */
class MaxBattleLoader(val service: MaxBattleService, completion: Continuation<Unit>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no spawn holder, nothing is collected.
        val holder = service.maxBattleSpawns.value ?: return
        when (kind) {
            // Each emission replaces the whole list on the handler's thread, and collection lasts
            // until the coroutine is cancelled.
            0 -> holder.byDistance.collect { rows -> service.handler.post { service.locationSpots.clear(); service.locationSpots.addAll(rows) } }
            1 -> holder.byEndTime.collect { rows -> service.handler.post { service.allSpots.clear(); service.allSpots.addAll(rows) } }
            else -> flow {
                emit(true)
                val dao = (service.appComponent as SingletonComponentImpl).appDatabaseProvider.get().maxBattleDao()
                // Both reads are read-only and outside a transaction, so they may see different
                // database states.
                val locations = performSuspending(dao.config, true, false, DataHubQueries(16)) as List<*>
                val bosses = performSuspending(dao.config, true, false, DataHubQueries(10)) as List<*>
                // join returns once the load job has completed, failed or not, so false follows in
                // both cases.
                holder.loadSpawns(locations, bosses).join()
                emit(false)
            }.collect(ReloadStateCollector(1, service))
        }
    }
}
