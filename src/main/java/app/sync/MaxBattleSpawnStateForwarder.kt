package app.sync

/**
 * Index 0 forwards a message id to eventFlow; any other index forwards a count to loadedCountState.
 */
class MaxBattleSpawnStateForwarder(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend (Int) -> Unit {
    /**
     * collectLatest calls this, so a newer value can cancel an emit that is still waiting.
     */
    override suspend fun invoke(value: Int) {
        when (caseIndex) {
            0 -> {
                host.eventFlow.emit(value)
            }
            else -> {
                host.loadedCountState.emit(value)
            }
        }
    }
}
