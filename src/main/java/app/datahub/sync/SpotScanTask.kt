/*
 * Feeds one of a SpawnViewModel's flows from a Room query over PowerSpot, running the query again
 * whenever that table changes.
 */
package app.datahub.sync

import androidx.room.coroutines.createFlow
import app.callbacks.DataHubQueries
import app.callbacks.MaxBattleDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.brirenex.data_hub.database.entities.PowerSpot

/** Keeps a SpawnViewModel's lists in step with the PowerSpot table: kind 0 latest closing first, 1 nearest first, else unsorted. */
internal class SpotScanTask(private val kind: Int, private val owner: SpawnViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dao = owner.repository.holder as MaxBattleDao_Impl
        val query = DataHubQueries(when (kind) { 0 -> 21; 1 -> 20; else -> 19 })
        val target = when (kind) { 0 -> owner.byEndTimeFlow; 1 -> owner.byDistanceFlow; else -> owner.allSpawnsFlow }
        // collectLatest cancels an emit still waiting when a newer result arrives, so a slow
        // collector of the target only misses outdated lists.
        createFlow(dao.config, false, arrayOf("PowerSpot")) { query(it) as List<PowerSpot> }
            .collectLatest { target.emit(it) }
    }
}
