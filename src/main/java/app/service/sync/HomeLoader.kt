package app.service.sync

import androidx.room.coroutines.createFlow
import app.callbacks.DataHubQueries
import app.callbacks.CityDao_Impl
import kotlinx.coroutines.CoroutineScope
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.service.HomeService
import kotlin.coroutines.Continuation

/**
 * HomeService's stops as the database holds them: 1 the grunt stops, 2 the leader stops, 3 the
 * number of leader filters. A new list starts its walk again from the first stop.
 */
class HomeLoader(val service: HomeService, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a repository, a database or a CityDao_Impl holder, nothing is collected and the
        // coroutine ends.
        val db = (service.getFilterRepository()?.database?.holder as? CityDao_Impl)?.repository ?: return
        when (kind) {
            // Room emits the whole list again on each change to the pokestop table, and collection
            // lasts until the coroutine is cancelled.
            1, 2 -> createFlow(db, false, arrayOf("pokestop"), DataHubQueries(if (kind == 1) 28 else 29)).collect {
                // The list swap and the index resets are posted together, so they take place as
                // one step on the handler's thread.
                service.handler.post {
                    val stops = if (kind == 1) service.gruntStops else service.leaderStops
                    stops.clear()
                    stops.addAll(it as List<PokeStop>)
                    // Both indices are reset, because either one could point past the end of the
                    // new list.
                    if (kind == 1) service.gruntStopIndex = -1 else service.leaderStopIndex = -1
                    service.stopIndex = -1
                }
            }
            else -> createFlow(db, false, arrayOf("grunt"), DataHubQueries(27)).collect {
                service.handler.post { service.leaderIterations = it as Int }
            }
        }
    }
}
