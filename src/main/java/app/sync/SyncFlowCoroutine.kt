package app.sync

/**
 * Indices 0 and 2 refresh; 1 and any index from 3 up load.
 */
class SyncFlowCoroutine(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseIndex) {
            0 -> host.dataStore.refreshData()
            1 -> host.dataStore.loadData()
            2 -> host.dataStore.refreshData()
            else -> host.dataStore.loadData()
        }
    }
}
