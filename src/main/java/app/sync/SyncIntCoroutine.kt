package app.sync

/**
 * Index 0 forwards to loadedCount; any other index forwards to totalCount.
 */
class SyncIntCoroutine(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        when (caseIndex) {
            0 -> {
                host.eventFlow.emit(value)
            }
            else -> {
                host.pendingState.emit(value)
            }
        }
    }
}
