package app.sync

import androidx.room.coroutines.FlowUtil
import androidx.room.util.DBUtil
import app.callbacks.DataHubQueries
import app.callbacks.FilterStateHolder
import app.callbacks.ListBindTask
import app.callbacks.SelectionUpdate
import app.callbacks.TableClearTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The caseIndex picks one branch; any index above 8 writes the pending entries.
 */
class SyncCoroutine(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                host.dataStore.loadData()
            }
            1 -> {
                host.dataStore.refreshData()
            }
            2 -> {
                // collectLatest cancels the previous handler when a newer count arrives and
                // suspends for as long as the flow emits.
                host.maxBattleManager.locationState.collectLatest(
                    SyncIntCoroutine(
                        host,
                        0
                    )
                )
            }
            3 -> {
                host.maxBattleManager.selected.collectLatest {
                    host.pending.clear()
                    host.pending.addAll(it)
                }
            }
            4 -> {
                host.maxBattleManager.bossState.collectLatest(
                    SyncIntCoroutine(
                        host,
                        1
                    )
                )
            }
            5 -> {
                // Rows from "MaxBoss" reach battlePokemon and filteredPokemonView through
                // LocationListSync kind 0.
                FlowUtil.createFlow((host.dataStore.dao as FilterStateHolder).config, false, arrayOf("MaxBoss"), DataHubQueries(17))
                    .collect(LocationListSync(host, 0))
            }
            6 -> {
                FlowUtil.createFlow(
                    (host.dataStore.dao as FilterStateHolder).config,
                    false,
                    arrayOf("MaxBattleLocation"),
                    DataHubQueries(15)
                )
                    .collect(LocationListSync(host, 1))
            }
            7 -> {
                val selectedState = host.selectedState
                val battlePokemon = host.battlePokemon
                val locations = host.locations
                // selectedState is true from here until the final emit below.
                selectedState.emit(true)
                // Nothing selected yet: fall back to everything that is known.
                var source = locations.value
                if (source.isEmpty()) {
                    // Written back so the selection is non-empty from now on, unless the view is
                    // empty too.
                    source = source + host.locationsView.value
                    locations.value = source
                }
                var currentValue = battlePokemon.value
                if (currentValue.isEmpty()) {
                    currentValue = currentValue + host.filteredPokemonView.value
                    battlePokemon.value = currentValue
                }
                // join makes the ids below wait until the sync job has finished.
                host.maxBattleManager.loadSpawns(source, currentValue)
                    .join()
                // Ids are read from the flows again rather than from source, so changes made to
                // them while syncing are included.
                val locationIds = locations.value.map { it.cityID }
                // A boss is keyed by the triple (pokemonId, formId, variantId).
                val bosses = battlePokemon.value.map { Triple(it.pokemonID, it.ratingTypeID, it.form) }
                saveSelection(host, locationIds, bosses)
                selectedState.emit(false)
            }
            8 -> {
                // Unlike case 7, nothing toggles selectedState, there is no fallback and no
                // startSync, so empty selections pass empty lists.
                val locationIds = host.locations.value.map { it.cityID }
                val bosses = host.battlePokemon.value.map { Triple(it.pokemonID, it.ratingTypeID, it.form) }
                saveSelection(host, locationIds, bosses)
            }
            else -> {
                val pending = host.pending
                val dao = host.dataStore.dao as FilterStateHolder
                val database = dao.config
                // Writes the pending entries inside a database transaction.
                DBUtil.performSuspending(database, false, true, TableClearTask(dao, pending, 3))
            }
        }
    }
}

/**
 * Stores the selection in one transaction: only these locations and these bosses (pokemonID,
 * ratingTypeID, form) are marked selected.
 */
private suspend fun saveSelection(host: MaxBattleViewModel, locationIds: List<String>, bosses: List<Triple<Int, Int, Int>>) {
    val dao = host.dataStore.dao as FilterStateHolder
    DBUtil.performSuspending(dao.config, false, true) { connection ->
        DataHubQueries(14).invoke(connection)
        val marks = locationIds.joinToString(",") { "?" }
        ListBindTask(0, "update MaxBattleLocation set selected = ? where cityID in ($marks)", locationIds).invoke(connection)
        DataHubQueries(12).invoke(connection)
        for ((pokemonID, ratingTypeID, form) in bosses) {
            SelectionUpdate(pokemonID, ratingTypeID, form, 0).invoke(connection)
        }
    }
}
