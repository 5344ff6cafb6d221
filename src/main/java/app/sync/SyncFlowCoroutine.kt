package app.sync

/**
 * Indices 0 and 2 refresh; 1 and any index from 3 up load.
 */
class SyncFlowCoroutine(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseIndex) {
            0 -> host.dataStore.unselectMaxBattleLocations()
            1 -> host.dataStore.unselectMaxBattleBosses()
            2 -> host.dataStore.unselectMaxBattleLocations()
            else -> host.dataStore.unselectMaxBattleBosses()
        }
    }
}
