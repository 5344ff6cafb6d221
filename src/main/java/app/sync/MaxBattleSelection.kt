package app.sync

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/**
 * Saves the Max Battle selection in one transaction: clears the locations' flags, marks cityIds,
 * clears the bosses' flags and marks each boss triple.
 */
suspend fun saveMaxBattleSelection(
    database: RoomDatabase,
    cityIds: List<String>,
    bosses: List<Triple<Int, Int, Int>>,
    clearLocations: suspend () -> Unit,
    markLocations: suspend (List<String>) -> Unit,
    clearBosses: suspend () -> Unit,
    markBoss: suspend (Int, Int, Int) -> Unit,
) {
    // In one transaction, readers never see flags that are cleared but not yet marked, and if any
    // step throws, all steps are rolled back.
    database.withTransaction {
        clearLocations()
        markLocations(cityIds)
        clearBosses()
        // Empty lists still clear every flag and mark nothing.
        for ((pokemonID, ratingTypeID, form) in bosses) markBoss(pokemonID, ratingTypeID, form)
    }
}

/** Marks the picked Max Battle locations (both kinds, from MaxBattleViewModelTask 7 and 8). */
class MaxBattleLocationMarker(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend (List<String>) -> Unit {
    override suspend fun invoke(cityIds: List<String>) = host.dataStore.selectMaxBattleLocations(cityIds)
}

/** Marks one picked Max Battle boss (both kinds, from MaxBattleViewModelTask 7 and 8). */
class MaxBattleBossMarker(private val host: MaxBattleViewModel, private val caseIndex: Int) : suspend (Int, Int, Int) -> Unit {
    override suspend fun invoke(pokemonID: Int, ratingTypeID: Int, form: Int) = host.dataStore.selectMaxBattleBoss(pokemonID, ratingTypeID, form)
}
