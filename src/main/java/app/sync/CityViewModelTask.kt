package app.sync

import androidx.room.coroutines.createFlow
import app.callbacks.DataHubQueries
import app.callbacks.RaidBossDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.brirenex.data_hub.database.entities.SelectedCity
import net.brirenex.data_hub.model.Grunt
import net.brirenex.data_hub.model.Location
import kotlin.coroutines.Continuation

/**
 * The Home view model's jobs. 0, 1 and 3 keep the filters, the known cities and the selected
 * cities as the database holds them; 2 hands the repository's stop count and error messages to
 * the screen; 6 saves the selection and loads its stops from the server.
 */
class CityViewModelTask(val vm: CityViewModel, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = vm.repository
        // Any kind not listed, not only 6, saves the selection and loads its stops.
        when (kind) {
            // Each collect here suspends the coroutine until it is cancelled.
            0 -> repository.gruntsFlow.collect { vm.filters.value = it as List<Grunt> }
            1 -> {
                val dao = vm.dataStore.dao as RaidBossDao_Impl
                createFlow(dao.database, false, arrayOf("city"), DataHubQueries(8)).collect {
                    vm.locations.value = it as List<Location>
                    // The selection is applied again after either the cities or the selected
                    // cities change, so it follows both lists.
                    CityViewModel.applySelection(vm)
                }
            }
            2 -> {
                // Messages run in a child coroutine, because the stop count collection below holds
                // this one.
                scope.launch { repository.messageFlow.collect { vm.eventFlow.emit(it) } }
                repository.stopCountFlow.collect { vm.stopCountState.emit(it) }
            }
            3 -> repository.selectedCitiesFlow.collect {
                vm.selectedCities.value = it as List<SelectedCity>
                CityViewModel.applySelection(vm)
            }
            else -> {
                vm.loadingState.emit(true)
                // No selected city means every known city.
                val cities = (vm.selectedCities.value as List<SelectedCity>)
                    .ifEmpty { (vm.locations.value as List<Location>).map { it.toSelectCity() } }
                // The default is 6 iterations when the key is missing, the same as in the
                // overlay's reload.
                val iterations = vm.sessionManager.prefs.getInt("KEY_GRUNT_ITERATIONS", 6)
                // join keeps loadingState true until the filters have been replaced.
                repository.replaceFilters(cities, vm.filters.value as List<Grunt>, iterations).join()
                vm.loadingState.emit(false)
            }
        }
    }
}
