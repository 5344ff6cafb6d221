/*
 * Owns the filter state and publishes it through shared flows. Construction starts three
 * FilterLoadStep jobs in the repository's scope. replaceFilters clears the stored cities and grunt
 * filters and saves the new ones, then calls updateFilters. updateFilters splits the grunts into
 * leaders and others and launches one stop filter job, whose failures reach messageFlow through
 * errorHandler.
 */
package app.datahub.sync

import app.callbacks.GruntSaveAction
import app.callbacks.CityDao_Impl
import androidx.room.util.performSuspending
import dataimport.AssetsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.brirenex.data_hub.database.entities.FilterGrunt
import net.brirenex.data_hub.database.entities.Coordinate
import net.brirenex.data_hub.database.entities.SelectedCity
import net.brirenex.data_hub.model.Grunt
import net.brirenex.data_hub.util.FilterUtils
import net.brirenex.data_hub.util.GruntCatalog
import net.brirenex.data_hub.util.RequestErrorHandler
import net.brirenex.data_hub.util.SettingsStore

class FilterRepository(val database: AssetsRepository, val settings: SettingsStore) {
    /**
     * The SupervisorJob keeps one failed child, such as a stop filter job, from cancelling the
     * load steps or later jobs.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Each reported id is emitted from a fresh coroutine, so the handler itself never suspends.
     */
    val errorHandler = RequestErrorHandler { id: Any? -> scope.launch { messageFlow.emit(id) } }
    /**
     * With a replay of 0, collectors only get values emitted after they subscribe; each
     * ...StateFlow property is the same object as its flow.
     */
    val leaderCountFlow = MutableSharedFlow<Any?>(0)
    val leaderCountStateFlow = leaderCountFlow
    val gruntsFlow = MutableSharedFlow<Any?>(0)
    val gruntsStateFlow = gruntsFlow
    val selectedCitiesFlow = MutableSharedFlow<Any?>(0)
    val selectedCitiesStateFlow = selectedCitiesFlow
    val stopCountFlow = MutableSharedFlow<Any?>(0)
    val stopCountStateFlow = stopCountFlow
    val messageFlow = MutableSharedFlow<Any?>(0)
    val messageStateFlow = messageFlow

    /**
     * The three steps run concurrently, with no ordering among them.
     */
    init {
        scope.launch(block = FilterLoadStep(0, this, null))
        scope.launch(block = FilterLoadStep(1, this, null))
        scope.launch(block = FilterLoadStep(2, this, null))
    }

    /** Clears the stored filters, saves the given ones and starts the update of the derived state. */
    suspend fun replaceFilters(filters: List<*>, grunts: List<Grunt>, mode: Int): Job {
        val repo = database.holder as CityDao_Impl
        database.clearSelectedCities()
        database.clearGruntFilters()
        performSuspending(repo.repository, false, true, GruntSaveAction(repo, filters, 1))
        performSuspending(repo.repository, false, true, GruntSaveAction(repo, grunts, 2))
        // No recent coordinates are passed, so the filter job starts from an empty recent list.
        return updateFilters(filters, grunts, ArrayList<Any?>(), mode)
    }

    fun updateFilters(filters: List<*>, grunts: List<Grunt>, recent: List<*>, mode: Int): Job {
        // Example: sorted grunts [A(leader), B, C] split into regularGrunts [B, C] and leaders
        // [A], and the leader branch is taken.
        val sortedFilters = FilterUtils.sortGrunts(grunts)
        val regularGrunts = ArrayList<Grunt>()
        for (grunt in sortedFilters) {
            if (!grunt.isLeader) {
                regularGrunts.add(grunt)
            }
        }
        val leaders = ArrayList<Grunt>()
        for (grunt in sortedFilters) {
            if (grunt.isLeader) {
                leaders.add(grunt)
            }
        }

        // Only a mix of both kinds uses LeaderStopFilter, which gets the unsorted grunts;
        // otherwise NonLeaderStopFilter gets the flattened sorted list and whether any leaders
        // exist.
        if (regularGrunts.isNotEmpty() && leaders.isNotEmpty()) {
            // The list casts are unchecked, so wrong element types only fail later, inside the
            // job.
            return scope.launch(errorHandler) { with(LeaderStopFilter(grunts, filters as List<SelectedCity>, mode, this@FilterRepository, recent as List<Coordinate>)) { filterStops() } }
        }
        val hasLeaders = leaders.isNotEmpty()
        return scope.launch(errorHandler) { with(NonLeaderStopFilter(filters as List<SelectedCity>, this@FilterRepository, GruntCatalog.flattenFilterGrunts(sortedFilters), recent as List<Coordinate>, hasLeaders)) { filterStops() } }
    }
}
