/*
 * Writes the three received ints through the owner's repository; kinds 0 and 1 make the same
 * saveEntry call.
 */
package app.sync

import base.BaseViewModel
import com.bumptech.glide.c_2
import dao.GameDataDao
import dao.TripleWrite

// Kinds 0 and 1 run on a MaxBattleViewModel, any other kind on a BossViewModel
class TripleIntJob(
    private val owner: BaseViewModel,
    private val kind: Int,
) : suspend (Int, Int, Int) -> Unit {
    override suspend operator fun invoke(form: Int, raidLevel: Int, cityId: Int) {
        when (kind) {
            0 -> {
                (owner as MaxBattleViewModel).repository.saveEntry(form, raidLevel, cityId)
            }
            1 -> {
                (owner as MaxBattleViewModel).repository.saveEntry(form, raidLevel, cityId)
            }
            else -> {
                // If the owner's actual type does not match the kind, this cast throws
                // ClassCastException.
                val dao = (owner as BossViewModel).repository.dao as GameDataDao
                c_2.L(TripleWrite(form, raidLevel, cityId, 1), dao.database, false, true)
            }
        }
    }
}
