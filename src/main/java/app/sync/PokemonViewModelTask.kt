/*
 * Runs one coroutine task for a PokemonViewModel, chosen by kind. Kinds 2 to 6 keep collecting
 * flows and copy them into the view model: manager states go through PokemonSpawnStateForwarder,
 * spawn lists replace pending, and Room queries on boss and RaidLocations feed
 * PokemonListCollector. Kind 7 fills empty selections with the full lists, loads spawns, then runs
 * kind 8 inline to store the selection, with loadingState true in between. Any other kind upserts
 * pending as Pokemon rows.
 */
package app.sync

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import app.callbacks.RaidBossDao_Impl
import app.callbacks.ListBindTask
import app.callbacks.SelectionUpdate
import app.callbacks.PokemonDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import net.brirenex.data_hub.database.entities.Pokemon

// Launched work of a PokemonViewModel; kind selects which task runs
class PokemonViewModelTask(
    private val owner: PokemonViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(value: CoroutineScope) {
        val vm = owner
        when (kind) {
            2 -> {
                // collectLatest cancels an unfinished PokemonSpawnStateForwarder call when a newer id arrives.
                vm.pokemonManager.messageState.collectLatest(PokemonSpawnStateForwarder(owner = vm, kind = 0))
            }
            3 -> {
                // Clearing before adding keeps pending equal to the latest spawn list, which the
                // default kind upserts.
                vm.pokemonManager.allSpawns.collectLatest { vm.pending.clear(); vm.pending.addAll(it) }
            }
            4 -> {
                vm.pokemonManager.loadedCountState.collectLatest(PokemonSpawnStateForwarder(owner = vm, kind = 1))
            }
            5 -> {
                val dao = vm.dataStore.dao as RaidBossDao_Impl
                // createFlow re-runs bosses whenever the boss table changes, so each change
                // delivers a fresh full list to the collector.
                createFlow(dao.database, false, arrayOf("boss")) { dao.bosses(it) }
                    .collect(PokemonListCollector(owner = vm, kind = 0))
            }
            6 -> {
                val dao = vm.dataStore.dao as RaidBossDao_Impl
                createFlow(dao.database, false, arrayOf("RaidLocations")) { dao.raidLocations(it) }
                    .collect(PokemonListCollector(owner = vm, kind = 1))
            }
            7 -> {
                val selectedBosses = vm.selectedPokemon
                val selectedLocations = vm.locations
                val loading = vm.loadingState
                loading.emit(true)

                // An empty selection falls back to the full list
                var locations = selectedLocations.value
                if (locations.isEmpty()) {
                    // Writing the fallback back into the state makes kind 8 store every location
                    // as selected.
                    locations = locations + vm.allLocations.value
                    selectedLocations.value = locations
                }

                var bosses = selectedBosses.value
                if (bosses.isEmpty()) {
                    bosses = bosses + vm.allPokemon.value
                    selectedBosses.value = bosses
                }

                // join waits for the spawn load, so the selection is stored and loading is cleared
                // only after it finishes.
                vm.pokemonManager.loadSpawns(locations, bosses).join()

                PokemonViewModelTask(vm, 8)(value)

                loading.emit(false)
            }
            8 -> {
                val cityIds = vm.locations.value.map { it.cityID }
                val rows = vm.selectedPokemon.value.map { Triple(it.pokemonID, it.ratingTypeID, it.form) }

                val dao = vm.dataStore.dao as RaidBossDao_Impl
                // One placeholder per city, e.g. three ids give "?,?,?", matching the number of
                // bound values.
                val inList = cityIds.joinToString(",") { "?" }

                // Everything is unselected first and then only the chosen rows are set, all in one
                // transaction, so the clear and the set commit together.
                dao.database.withTransaction {
                    performSuspending(dao.database, false, true) { dao.unselectRaidLocations(it) }
                    performSuspending(dao.database, false, true,
                        ListBindTask(0, "update RaidLocations set selected = ? where cityID in ($inList)", cityIds))
                    performSuspending(dao.database, false, true) { dao.unselectRaidBosses(it) }
                    for ((pokemonID, ratingTypeID, form) in rows) {
                        performSuspending(dao.database, false, true, SelectionUpdate(pokemonID, ratingTypeID, form, 1))
                    }
                }
            }
            else -> {
                val dao = vm.pokemonManager.repository.holder as PokemonDao_Impl
                performSuspending(dao.repository, false, true) { dao.upsert(it, vm.pending as List<Pokemon>) }
            }
        }
    }
}
