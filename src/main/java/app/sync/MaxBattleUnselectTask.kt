package app.sync

/**
 * Indices 0 and 2 unselect the locations; 1 and any index from 3 up the bosses.
 */
class MaxBattleUnselectTask(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseIndex) {
            // Indices 0 and 1 are the clear steps of MaxBattleViewModelTask case 7, and indices 2
            // and 3 those of case 8.
            0 -> host.dataStore.unselectMaxBattleLocations()
            1 -> host.dataStore.unselectMaxBattleBosses()
            2 -> host.dataStore.unselectMaxBattleLocations()
            else -> host.dataStore.unselectMaxBattleBosses()
        }
    }
}
