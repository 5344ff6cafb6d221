package app.pokemon

import app.callbacks.ActionDispatcher
import app.callbacks.DaoAction
import app.config.AppConfig
import app.callbacks.FilterStateHolder
import app.store.FileStore
import app.store.ReadFailure
import app.store.StoreState
import coroutines.CoroutineLauncher
import app.tasks.TrackerSyncTask
import com.bumptech.glide.c_2
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Führt nacheinander die beiden Datenbank-Aufgaben des Import-DAO aus.
 */
internal suspend fun FilterStateHolder.syncAndStore(pokemons: List<*>) {
    val dao = importDao
    c_2.L(ActionDispatcher(6), dao.repository, false, true)
    c_2.L(DaoAction(1, dao, pokemons), dao.repository, false, true)
}

/**
 * Liest den Zustand; bei einem Fehler wird stattdessen ein Fehlerzustand mit der aktuellen Version geliefert.
 */
internal suspend fun FileStore.catchResult(): Pair<StoreState, Boolean> {
    // Any Throwable, cancellation included, becomes a ReadFailure; the Boolean is always true.
    val state: StoreState = try {
        readState(true)
    } catch (exception: Throwable) {
        ReadFailure(exception, coordinator().version())
    }
    return state to true
}

/**
 * Führt den Block in einer Schreib-Transaktion aus und beendet die Transaktion in jedem Fall.
 */
internal suspend fun <R> AppConfig.runInWriteTransaction(block: suspend () -> R): R {
    checkThread()
    checkThread()
    val database = openHelper().writableDatabase()
    // Tracker sync runs only when no transaction is already open on this database.
    if (!database.inTransaction()) {
        val syncTask = TrackerSyncTask(changeTracker(), null, 3)
        // Unterbrechungs-Flag des Threads zurücksetzen, bevor blockierend synchronisiert wird
        Thread.interrupted()
        runBlocking(EmptyCoroutineContext, CoroutineLauncher(syncTask, null))
    }
    // Under write-ahead logging a non-exclusive transaction lets readers continue during the
    // write.
    if (database.isWriteAheadLoggingEnabled()) {
        database.beginTransactionNonExclusive()
    } else {
        database.beginTransaction()
    }
    try {
        val result = block()
        // Reached only when block returns; if it throws, the transaction ends without being marked
        // successful.
        openHelper().writableDatabase().setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
