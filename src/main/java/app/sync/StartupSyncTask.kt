/*
 * Drives one startup sync step per caseIndex: it loads data through StartupLoadStep and passes the
 * result to the owner's repositories or state. Case 3 and the else branch fetch a fresh list, mark
 * each item selected when a matching row comes back from a database query, and then store the
 * list. Every async is awaited at once, so the steps inside a case run one after another. run is
 * an extension on CoroutineScope so that async is available, and launchIn starts it as a job.
 */
package app.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import net.brirenex.data_hub.database.entities.MaxBattleBoss
import net.brirenex.data_hub.database.entities.MaxBattleLocation
import net.brirenex.data_hub.database.entities.RaidBoss
import net.brirenex.data_hub.database.entities.RaidLocations
import net.brirenex.data_hub.model.NewVersionApp

class StartupSyncTask(private val owner: DownloadViewModel, private val caseIndex: Int) {
    public final suspend fun CoroutineScope.run() {
        when (caseIndex) {
            0-> {
                val deferred =  async { StartupLoadStep(owner, 0).run() }
                // A null result skips the whole update check.
                val newVersion = deferred.await() as NewVersionApp?
                if (newVersion != null) {
                    // Notify only once for a version code not seen at the last check
                    val lastVersionCode = owner.sessionManager.prefs.getInt("KEY_VERSION_CODE_LAST_CHECK", 0)
                    // The stored code defaults to 0 when none was saved; e.g. stored 41 with
                    // server 42 continues, while stored 42 stops here.
                    if (lastVersionCode != newVersion.versionCode) {
                        if (newVersion.hasUpdate()) {
                            // Both values are stored only when hasUpdate is true, so a version
                            // without an update is checked again on the next run.
                            owner.sessionManager.setVersionNameLastCheck(newVersion.versionName)
                            owner.sessionManager.setVersionCodeLastCheck(newVersion.versionCode)
                            owner.newVersionState.emit(newVersion)
                        }
                    }
                }
            }
            1-> {
                val deferred =  async { StartupLoadStep(owner, 1).run() }
                val str = deferred.await() as String?
                if (str != null) {
                    // A null response imports nothing.
                    owner.raidRepository.importCitiesFromJson(str)
                }
            }
            2-> {
                val deferred =  async { StartupLoadStep(owner, 2).run() }
                // The result is Unit; awaiting only makes this case end after clearPowerSpots has
                // finished.
                deferred.await()
            }
            3-> {
                val deferred0 =  async { StartupLoadStep(owner, 3).run() }
                val t = deferred0.await() as List<RaidBoss>?
                val t1 = t
                // The query starts only after the fetch above has been awaited.
                val deferred1 =  async { StartupLoadStep(owner, 4).run() }
                val teams = deferred1.await() as List<RaidBoss>
                if (t1 != null) {
                    for (gymTeam in t1) {
                        // selected is true when any queried row shares pokemonID, ratingTypeID and
                        // form; a boss that differs from every row in form alone gets false.
                        gymTeam.selected = teams.firstOrNull { team ->
                            team.pokemonID == gymTeam.pokemonID &&
                                    team.ratingTypeID == gymTeam.ratingTypeID &&
                                    team.form == gymTeam.form
                        } != null
                    }
                    // A null fetch saves nothing.
                    owner.raidRepository.saveRaidBosses(t1)
                }
            }
            // Runs the step directly in this coroutine and saves only a non-null list; case 6 does
            // the same for locations.
            5-> (StartupLoadStep(owner, 10).run() as List<MaxBattleBoss>?)?.let { owner.maxBattleRepository.saveMaxBattleBosses(it) }
            6-> (StartupLoadStep(owner, 11).run() as List<MaxBattleLocation>?)?.let { owner.maxBattleRepository.saveMaxBattleLocations(it) }
            else-> {
                // Reached for every index other than 0, 1, 2, 3, 5 and 6, including 4.
                val deferred0 =  async { StartupLoadStep(owner, 5).run() }
                val t = deferred0.await() as List<RaidLocations>?
                val t1 = t
                val deferred1 =  async { StartupLoadStep(owner, 6).run() }
                val teams = deferred1.await() as List<RaidLocations>

                if (t1 != null) {
                    for (item in t1) {
                        // Matches on cityID only, so each fetched location is selected when its
                        // city appears among the DataHubQueries(5) rows.
                        val inNewList = teams.firstOrNull { it.cityID == item.cityID } != null
                        item.selected = inNewList
                    }
                    val list = t1
                    owner.raidRepository.updateRaidLocations(list)
                }
            }
        }
    }

    /** Starts this case as a job of scope, run with context. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext): Job = scope.launch(context) { run() }
}
