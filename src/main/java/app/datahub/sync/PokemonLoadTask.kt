package app.datahub.sync

import app.callbacks.ActionDispatcher
import app.callbacks.ServiceHolder
import app.data.ActivityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class PokemonLoadTask(private val mode: Int, private val owner: SpawnStateHolder) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pokemon = (owner.repository.holder as ServiceHolder).repository
        val paths = arrayOf("Pokemon")
        // Mode maps 0 to 9, 1 to 7 and anything else to 8. FilterSaveTask uses the same mode to
        // pick the target.
        val dispatcher = ActionDispatcher(when (mode) { 0 -> 9; 1 -> 7; else -> 8 })
        val dataFlow = ActivityUtils.createFlow(pokemon, paths, dispatcher)
        val action = FilterSaveTask(mode, owner)
        // collectLatest cancels an unfinished save when newer data arrives.
        dataFlow.collectLatest { action(it) }
    }
}
