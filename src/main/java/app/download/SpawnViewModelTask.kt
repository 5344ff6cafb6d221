package app.download

import androidx.room.util.performSuspending
import app.callbacks.RaidBossDao_Impl
import app.callbacks.MaxBattleDao_Impl
import app.sync.MaxBattleViewModel
import app.sync.PokemonViewModel
import app.ui.EventViewModel
import kotlinx.coroutines.CoroutineScope
import net.brirenex.data_hub.model.Location

/** Suspend bodies the spawn screens' view models launch; kind picks the body and the owner's type. */
class SpawnViewModelTask(
    private val owner: EventViewModel,
    private val location: Location?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * For kinds 12 and 14 only. Kinds 13 and 15 read location with !!, so they need the primary
     * constructor with a non-null location.
     */
    constructor(owner: EventViewModel, kind: Int) : this(owner, null, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // A kind outside 12 to 15 does nothing. If the owner is not the type cast for that kind,
        // this throws ClassCastException.
        when (kind) {
            // The species names and images the Boss and MaxBoss views join in.
            12 -> (owner as MaxBattleViewModel).pokemonMasterRepository.loadPokemons()
            // A removed max-battle location chip is stored unselected.
            13 -> {
                val dao = (owner as MaxBattleViewModel).dataStore.dao as MaxBattleDao_Impl
                // Passes false for read-only and true for in-transaction, so the update runs as a
                // write inside a transaction on the DAO's database.
                performSuspending(dao.config, false, true) { connection ->
                    connection.prepare("update MaxBattleLocation set selected = 0 where cityID = ?").use { it.bindText(1, location!!.cityID); it.step() }
                }
            }
            // The same species load as kind 12, but for the raids screen's view model.
            14 -> (owner as PokemonViewModel).pokemonMasterRepository.loadPokemons()
            // A removed raid location chip is stored unselected.
            15 -> {
                val dao = (owner as PokemonViewModel).dataStore.dao as RaidBossDao_Impl
                performSuspending(dao.database, false, true) { connection ->
                    connection.prepare("update RaidLocations set selected = 0 where cityID = ?").use { it.bindText(1, location!!.cityID); it.step() }
                }
            }
        }
    }
}
