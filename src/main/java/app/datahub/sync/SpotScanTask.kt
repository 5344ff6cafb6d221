package app.datahub.sync

import androidx.room.coroutines.FlowUtil
import app.callbacks.DataHubQueries
import app.callbacks.FilterStateHolder
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps one list of a SpawnViewModel in step with the PowerSpot table: kind 0 the latest closing
 * first, kind 1 the nearest first, any other kind in table order.
 */
class SpotScanTask(private val owner: SpawnViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = owner.repository.holder as FilterStateHolder
        val query = DataHubQueries(when (kind) { 0 -> 21; 1 -> 20; else -> 19 })
        val target = when (kind) { 0 -> owner.locationsFlow; 1 -> owner.bossesFlow; else -> owner.selectedFlow }
        FlowUtil.createFlow(dao.config, false, arrayOf("PowerSpot"), query).collect { target.value = it }
    }
}
