package app.datahub.sync

import androidx.room.util.performSuspending
import app.callbacks.CoordinateQuery
import app.callbacks.CityDao_Impl
import kotlinx.coroutines.CoroutineScope

/** Kind 3 clears the arrived coordinates, so the next load offers their stops again. */
class ArrivedStopsClearTask(val kind: Int, val repository: FilterRepository, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = repository.database.holder as CityDao_Impl
        // The flags request a write inside a transaction. kind is never read, so every instance
        // clears, whatever its kind.
        performSuspending(dao.repository, false, true, CoordinateQuery(1, Long.MAX_VALUE))
    }
}
