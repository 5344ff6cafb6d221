package app.collect

import app.sync.MaxBattleViewModel

/** Kind 3: the loaded power spots become the view model's pending list (re-measured when the home location changes). */
class MaxBattlePendingCollector(private val host: MaxBattleViewModel, private val kind: Int) : suspend (List<*>) -> Unit {
    override suspend fun invoke(value: List<*>) {
        // Cleared before adding, so each new value replaces the list instead of growing it.
        host.pending.clear()
        host.pending.addAll(value)
    }
}
