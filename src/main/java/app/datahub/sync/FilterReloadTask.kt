/*
 * Refreshes the stored filters in a fixed order. It runs a FilterLoadStep (step 4 for mode 0,
 * otherwise 5) and waits for it, then saves the given filters through GruntSaveAction.
 */
package app.datahub.sync

import app.callbacks.GruntSaveAction
import app.callbacks.CityDao_Impl
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class FilterReloadTask(private val mode: Int, private val repository: FilterRepository, private val filters: List<*>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        scope.async(block = FilterLoadStep(if (mode == 0) 4 else 5, repository, null)).await()
        val repo = repository.database.holder as CityDao_Impl
        // Mode 0 saves with kind 2 and any other mode with kind 1, mirroring the step choice
        // above.
        val action = GruntSaveAction(repo, filters, if (mode == 0) 2 else 1)
        performSuspending(repo.repository, false, true, action)
    }
}
