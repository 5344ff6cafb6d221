package app.service.sync

import androidx.room.util.DBUtil
import app.callbacks.DataHubQueries
import app.callbacks.FilterStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import net.brirenex.data_hub.service.MaxBattleService

/**
 * The max-battle overlay's loaders. Kinds 0 and 1 keep the service's lists in step with the
 * PowerSpot table (nearest first, latest closing first); kind 2 loads the power spots of the stored
 * selection again.
 */
class MaxBattleLoader(val service: MaxBattleService, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = service.pendingCount.value ?: return
        when (kind) {
            0 -> manager.bosses.collect { replace(service.locationSpots, it as List<*>) }
            1 -> manager.locations.collect { replace(service.allSpots, it as List<*>) }
            else -> flow {
                emit(true)
                val dao = manager.repository.holder as FilterStateHolder
                val locations = DBUtil.performSuspending(dao.config, true, false, DataHubQueries(16)) as List<*>
                val bosses = DBUtil.performSuspending(dao.config, true, false, DataHubQueries(10)) as List<*>
                manager.loadSpawns(locations, bosses).join()
                emit(false)
            }.collect(TaskAdapter(1, service))
        }
    }

    // describeState reads the lists on the main thread, so they are replaced there.
    private fun replace(target: ArrayList<Any?>, rows: List<*>) {
        service.handler.post { target.clear(); target.addAll(rows) }
    }
}
