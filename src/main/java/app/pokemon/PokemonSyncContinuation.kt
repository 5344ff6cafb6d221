package app.pokemon

import androidx.room.util.performSuspending
import app.callbacks.DataHubQueries
import app.callbacks.MaxBattleSaveAction
import app.callbacks.MaxBattleDao_Impl

/**
 * Führt nacheinander die beiden Datenbank-Aufgaben des Listen-DAO für die gewählte Variante aus.
 */
internal suspend fun MaxBattleDao_Impl.replaceRows(rows: List<*>, caseId: Int) {
    // Any caseId outside 0..2 takes the else pair, ids 18 and 3.
    val dao = this
    // Kennungen der ersten und der zweiten Aufgabe je Variante
    val (clearId, insertId) = when (caseId) {
        0 -> 11 to 2
        1 -> 13 to 1
        2 -> 22 to 0
        else -> 18 to 3
    }
    // The first task is issued before the second, both on the DAO's database.
    performSuspending(dao.config, false, true, DataHubQueries(clearId))
    performSuspending(dao.config, false, true, MaxBattleSaveAction(dao, rows, insertId))
}
