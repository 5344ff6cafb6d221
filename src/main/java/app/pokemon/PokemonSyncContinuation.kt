package app.pokemon

import net.selladex.platform.FragmentUtils
import app.callbacks.TableClearTask
import app.callbacks.FilterStateHolder
import com.bumptech.glide.c_2

/**
 * Führt nacheinander die beiden Datenbank-Aufgaben des Listen-DAO für die gewählte Variante aus.
 */
internal suspend fun FilterStateHolder.syncPokemons(pokemons: List<*>, caseId: Int) {
    // Any caseId outside 0..2 takes the else pair, ids 18 and 3.
    val dao = listDao
    // Kennungen der ersten und der zweiten Aufgabe je Variante
    val (clearId, insertId) = when (caseId) {
        0 -> 11 to 2
        1 -> 13 to 1
        2 -> 22 to 0
        else -> 18 to 3
    }
    // The first task is issued before the second, both on the DAO's database.
    c_2.L(FragmentUtils(clearId), dao.database, false, true)
    c_2.L(TableClearTask(dao, pokemons, insertId), dao.database, false, true)
}
