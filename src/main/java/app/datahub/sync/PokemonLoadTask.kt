/*
 * Observes the Pokemon table and emits fresh query results into one of the owner's flows. Mode 0
 * queries by end time into byEndTimeFlow, mode 1 by distance into byDistanceFlow, and any other
 * mode queries all rows into allSpawnsFlow.
 */
package app.datahub.sync

import androidx.room.coroutines.createFlow
import app.callbacks.PokemonDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.brirenex.data_hub.database.entities.Pokemon

internal class PokemonLoadTask(private val mode: Int, private val owner: SpawnStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val pokemon = (owner.repository.holder as PokemonDao_Impl).repository
        val paths = arrayOf("Pokemon")
        val dao = owner.repository.holder as PokemonDao_Impl
        val dataFlow = createFlow(pokemon, false, paths) {
            when (mode) { 0 -> dao.byEndTime(it); 1 -> dao.byDistance(it); else -> dao.all(it) }
        }
        val target = when (mode) { 0 -> owner.byEndTimeFlow; 1 -> owner.byDistanceFlow; else -> owner.allSpawnsFlow }
        val action: suspend (List<Pokemon>) -> Unit = { target.emit(it) }
        // collectLatest cancels an emit still in progress when a newer list arrives, and this call
        // keeps suspending while the table flow stays active.
        dataFlow.collectLatest { action(it) }
    }
}
