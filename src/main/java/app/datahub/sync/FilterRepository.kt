package app.datahub.sync

import app.callbacks.GruntSaveAction
import app.callbacks.IndexedCallback
import app.callbacks.RepositoryHolder
import app.dataimport.TaggedHolder
import app.settings.SettingsStore
import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import net.brirenex.data_hub.database.entities.FilterGrunt
import net.brirenex.data_hub.util.CoroutineErrorHandler
import net.brirenex.data_hub.util.FilterUtils

class FilterRepository(val database: TaggedHolder, val settings: SettingsStore) {
    /**
     * SupervisorJob keeps one failing child from cancelling the other jobs in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val loader = CoroutineErrorHandler(IndexedCallback(2, this))
    /**
     * With replay 0 and no buffer, emit suspends until every subscriber takes the value. A value
     * emitted with no subscribers is dropped.
     */
    val filterFlow = MutableSharedFlow<Any?>(0)
    val filterStateFlow = filterFlow
    val pendingFlow = MutableSharedFlow<Any?>(0)
    val pendingStateFlow = pendingFlow
    val hiddenFlow = MutableSharedFlow<Any?>(0)
    val hiddenStateFlow = hiddenFlow
    val sortFlow = MutableSharedFlow<Any?>(0)
    val sortStateFlow = sortFlow
    val countFlow = MutableSharedFlow<Any?>(0)
    val countStateFlow = countFlow

    init {
        // Three load steps start when the repository is constructed.
        scope.launch(block = FilterLoadStep(0, this, null))
        scope.launch(block = FilterLoadStep(1, this, null))
        scope.launch(block = FilterLoadStep(2, this, null))
    }

    /** Clears the stored filters, saves the given ones and starts the update of the derived state. */
    suspend fun replaceFilters(filters: List<*>, grunts: List<FilterGrunt>, mode: Int): Job {
        val repo = database.holder as RepositoryHolder
        // Both tables are cleared before saving, so the stored set matches the given lists
        // exactly.
        database.clearFilters()
        database.clearGruntFilters()
        c_2.L(GruntSaveAction(repo, filters, 1), repo.repository, false, true)
        c_2.L(GruntSaveAction(repo, grunts, 2), repo.repository, false, true)
        // No recent entries are passed after a full replace.
        return updateFilters(filters, grunts, ArrayList<Any?>(), mode)
    }

    fun updateFilters(filters: List<*>, grunts: List<FilterGrunt>, recent: List<*>, mode: Int): Job {
        // Both partitions keep the sorted order.
        val sortedFilters = FilterUtils.sortGrunts(grunts)
        val regularGrunts = ArrayList<FilterGrunt>()
        for (grunt in sortedFilters) {
            if (!grunt.isLeader) {
                regularGrunts.add(grunt)
            }
        }
        val leaders = ArrayList<FilterGrunt>()
        for (grunt in sortedFilters) {
            if (grunt.isLeader) {
                leaders.add(grunt)
            }
        }

        // Only a mix of leaders and regular grunts takes this path, and it gets the unsorted list.
        if (regularGrunts.isNotEmpty() && leaders.isNotEmpty()) {
            return scope.launch(loader, block = MixedGruntUpdateTask(grunts, filters, mode, this, recent, null))
        }
        // Here at most one kind is present, so true means every grunt is a leader. An empty list
        // gives false.
        val hasLeaders = leaders.isNotEmpty()
        return scope.launch(loader, block = GruntUpdateTask(filters, this, sortedFilters, recent, hasLeaders, null))
    }
}
