package app.sync

import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import dao.GameDataDao
import dao.ListWrite
import dao.QueryMapper
import jobs.SelectionCollectJob
import jobs.ValueSaveJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import query.TableFlows

// Launched work of a BossViewModel; kind selects which task runs
class LoadDataJob(
    private val owner: BossViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(value: CoroutineScope) {
        val vm = owner
        // Kinds 2 to 6 collect flows and suspend until that flow completes or the scope is
        // cancelled.
        when (kind) {
            0 -> vm.repository.refresh()
            1 -> vm.repository.update()
            2 -> {
                // collectLatest cancels an unfinished IntSaveJob call when a newer id arrives.
                vm.loader.primaryIds.collectLatest(IntSaveJob(owner = vm, kind = 0))
            }
            3 -> {
                vm.loader.entries.collectLatest(SelectionCollectJob(vm, null, 4))
            }
            4 -> {
                vm.loader.secondaryIds.collectLatest(IntSaveJob(owner = vm, kind = 1))
            }
            5 -> {
                val dao = vm.repository.dao as GameDataDao
                TableFlows.observe(dao.database, arrayOf("boss"), QueryMapper(4))
                    .collect(ListSyncHandler(owner = vm, kind = 0))
            }
            6 -> {
                val dao = vm.repository.dao as GameDataDao
                TableFlows.observe(dao.database, arrayOf("RaidLocations"), QueryMapper(2))
                    .collect(ListSyncHandler(owner = vm, kind = 1))
            }
            7 -> {
                val selectedBosses = vm.selectedBosses
                val selectedLocations = vm.selectedLocations
                val loading = vm.loading
                // If load or onDataLoaded throws, false is never emitted and loading stays true.
                loading.emit(true)

                // An empty selection falls back to the full list
                var locations = selectedLocations.value
                if (locations.isEmpty()) {
                    // Writing the fallback back makes it the selection that kind 8 later reads.
                    locations = locations + vm.locations.value
                    selectedLocations.value = locations
                }

                var bosses = selectedBosses.value
                if (bosses.isEmpty()) {
                    bosses = bosses + vm.bosses.value
                    selectedBosses.value = bosses
                }

                // join waits for the load to finish before onDataLoaded runs.
                vm.loader.load(locations, bosses).join()

                vm.onDataLoaded()

                loading.emit(false)
            }
            8 -> {
                // Reads the selections as they are now; kind 7 fills empty ones only when it has
                // run first.
                val cityIds = vm.selectedLocations.value.map { it.cityID }
                // Each selected boss becomes a Triple of its first, second and third values.
                val rows = vm.selectedBosses.value.map { Triple(it.first, it.second, it.third) }

                val listJob = EditorJob(vm, null, 0)
                val valueJob = ValueSaveJob(vm, null, 16)
                val secondJob = EditorJob(vm, null, 1)
                val tripleJob = TripleIntJob(owner = vm, kind = 2)

                d_2.x(cityIds, rows, listJob, valueJob, secondJob, tripleJob)
            }
            else -> {
                val dao = vm.repository.dao as GameDataDao
                c_2.L(ListWrite(1, dao, vm.pendingRows), dao.database, false, true)
            }
        }
    }
}
