package app.datahub.sync

import androidx.room.coroutines.createFlow
import app.callbacks.DataHubQueries
import app.callbacks.CityDao_Impl
import kotlinx.coroutines.CoroutineScope

/**
 * The repository's table work: 0 to 2 watch the stored grunts, the selected cities and the leader
 * count and hand each new value to FlowAdapter 0 to 2; 4 clears the grunts, 5 the selected cities.
 */
class FilterLoadStep(val kind: Int, val repository: FilterRepository, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.database.holder as CityDao_Impl
        // Kinds 0 to 2 suspend here until the coroutine is cancelled. Kind 4 clears the grunts,
        // and every other kind, 3 included, clears the selected cities.
        when (kind) {
            0 -> createFlow(dao.repository, false, arrayOf("grunt"), dao::grunts).collect(FlowAdapter(repository, 0))
            1 -> createFlow(dao.repository, false, arrayOf("selectedcity"), DataHubQueries(26)).collect(FlowAdapter(repository, 1))
            2 -> createFlow(dao.repository, false, arrayOf("grunt"), DataHubQueries(27)).collect(FlowAdapter(repository, 2))
            4 -> repository.database.clearGruntFilters()
            else -> repository.database.clearSelectedCities()
        }
    }
}
