/*
 * Runs one of nine view-model jobs chosen by caseIndex; the given scope is not used. Cases 0 and 1
 * clear the stored boss or location selection. Cases 2 to 4 relay the manager's message, spawn and
 * count flows into the host. Cases 5 and 6 turn Room queries into flows that refill the host's
 * selected and full lists. Case 7 loads spawns for the current or fallback selection and then
 * saves it, case 8 only saves it, and any other index writes host.pending in a transaction.
 */
package app.sync

import app.collect.MaxBattlePendingCollector
import app.callbacks.DataHubQueries
import app.callbacks.MaxBattleDao_Impl
import app.callbacks.MaxBattleSaveAction
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class MaxBattleViewModelTask(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                host.dataStore.unselectMaxBattleBosses()
            }
            1 -> {
                host.dataStore.unselectMaxBattleLocations()
            }
            2 -> {
                // collectLatest cancels an unfinished forward when a newer value arrives, and this
                // case suspends for as long as messageState keeps emitting.
                host.maxBattleManager.messageState.collectLatest(
                    MaxBattleSpawnStateForwarder(
                        host,
                        0
                    )
                )
            }
            3 -> {
                host.maxBattleManager.allSpawns.collectLatest(
                    MaxBattlePendingCollector(
                        host,
                        3
                    )
                )
            }
            4 -> {
                // Same forwarding as case 2, but index 1 sends each count to the host's
                // loadedCountState instead of eventFlow.
                host.maxBattleManager.loadedCountState.collectLatest(
                    MaxBattleSpawnStateForwarder(
                        host,
                        1
                    )
                )
            }
            5 -> {
                // Rows from "MaxBoss" reach battlePokemon and allBossesView through
                // MaxBattleListCollector kind 0.
                createFlow((host.dataStore.dao as MaxBattleDao_Impl).config, false, arrayOf("MaxBoss")) { DataHubQueries(17)(it) as List<*> }
                    .collect(MaxBattleListCollector(host, 0))
            }
            6 -> {
                // Room's createFlow re-runs the query whenever MaxBattleLocation is invalidated;
                // collector kind 1 then splits the rows into selected and all.
                createFlow(
                    (host.dataStore.dao as MaxBattleDao_Impl).config, false,
                    arrayOf("MaxBattleLocation"),
                    { DataHubQueries(15)(it) as List<*> }
                )
                    .collect(MaxBattleListCollector(host, 1))
            }
            7 -> {
                val loadingState = host.loadingState
                val battlePokemon = host.battlePokemon
                val locations = host.locations
                // loadingState is true from here until the final emit below.
                loadingState.emit(true)
                // Nothing selected yet: fall back to everything that is known.
                var source = locations.value
                // Example: with no selected locations and three in allLocations, the sum is those
                // three, which become the selection passed to loadSpawns.
                if (source.isEmpty()) {
                    source = source + host.allLocations.value
                    locations.value = source
                }
                var currentValue = battlePokemon.value
                if (currentValue.isEmpty()) {
                    currentValue = currentValue + host.allBossesView.value
                    battlePokemon.value = currentValue
                }
                // join makes the save below wait until the spawn load has completed.
                host.maxBattleManager.loadSpawns(source, currentValue)
                    .join()
                // locations and battlePokemon are read again here rather than reusing source and
                // currentValue.
                val locationIds = locations.value.map { it.cityID }
                val bosses = battlePokemon.value.map { Triple(it.pokemonID, it.ratingTypeID, it.form) }
                // Unselect tasks 0 and 1 clear locations and bosses respectively; the markers are
                // passed alongside them.
                saveMaxBattleSelection((host.dataStore.dao as MaxBattleDao_Impl).config,
                    locationIds,
                    bosses,
                    MaxBattleUnselectTask(host, 0),
                    MaxBattleLocationMarker(host, 0),
                    MaxBattleUnselectTask(host, 1),
                    MaxBattleBossMarker(host, 0)
                )
                loadingState.emit(false)
            }
            8 -> {
                // Unlike case 7, nothing toggles loadingState, there is no fallback and no
                // startSync, so empty selections pass empty lists.
                val locationIds = host.locations.value.map { it.cityID }
                val bosses = host.battlePokemon.value.map { Triple(it.pokemonID, it.ratingTypeID, it.form) }
                // Indices 2 and 3 clear the same tables as indices 0 and 1 do in case 7.
                saveMaxBattleSelection((host.dataStore.dao as MaxBattleDao_Impl).config,
                    locationIds,
                    bosses,
                    MaxBattleUnselectTask(host, 2),
                    MaxBattleLocationMarker(host, 1),
                    MaxBattleUnselectTask(host, 3),
                    MaxBattleBossMarker(host, 1)
                )
            }
            else -> {
                val pending = host.pending
                // The cast throws ClassCastException if dao is another implementation, as it would
                // in cases 5 to 8.
                val dao = host.dataStore.dao as MaxBattleDao_Impl
                val database = dao.config
                // Writes the pending entries inside a database transaction.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val result = (suspend { performSuspending(database, false, true,
                        MaxBattleSaveAction(dao, pending, 3),
                    ); Unit }).startCoroutineUninterceptedOrReturn(
                        continuation,
                    )
                    // startCoroutineUninterceptedOrReturn either completes synchronously, so Unit
                    // is returned at once, or yields COROUTINE_SUSPENDED, and the continuation
                    // resumes when the transaction finishes.
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
        }
    }
}
