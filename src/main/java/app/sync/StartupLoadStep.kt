/*
 * Runs one numbered startup loading step, chosen by caseIndex, against the owner's raid and max
 * battle repositories, and returns what that step fetched or Unit. Some cases fetch remote data.
 * Two cases query the raid DAO's Room database through performSuspending. The ratings cases
 * download JSON and fall back to a bundled asset when the download is missing, blank or rejected
 * by the import. launchIn starts a case as a coroutine job.
 */
package app.sync

import androidx.room.util.performSuspending
import app.callbacks.DataHubQueries
import app.callbacks.RaidBossDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class StartupLoadStep(private val owner: DownloadViewModel, private val caseIndex: Int) {
    public final suspend fun run(): Any? {
        val repository = owner.raidRepository
        val maxBattleRepository = owner.maxBattleRepository
        // Cases 0, 1, 3, 4, 5, 6, 10 and 11 return their result directly, while 2, 7, 8 and the
        // else branch fall through to return Unit.
        when (caseIndex) {
            0-> return repository.fetchNewVersionApp()
            1-> return repository.fetchCitiesJson()
            2-> maxBattleRepository.clearPowerSpots()

            3-> return repository.fetchRaidBosses()
            4-> {
                // The DAO is cast to its Room-generated implementation to reach its database, and
                // performSuspending runs DataHubQueries(6) read-only and outside a transaction;
                // StartupSyncTask casts this result to List<RaidBoss>.
                val entityTables = repository.dao as RaidBossDao_Impl
                return performSuspending(entityTables.database, true, false, DataHubQueries(6))
            }

            5-> return repository.fetchRaidLocations()
            6-> {
                val entityTables = repository.dao as RaidBossDao_Impl
                // Same read-only query path with DataHubQueries(5); StartupSyncTask casts this
                // result to List<RaidLocations>.
                return performSuspending(entityTables.database, true, false, DataHubQueries(5))
            }

            7-> {
                val networkManager = owner.networkManager
                val url =
                    "https://assets-v2.brirenex.net/max-battle-ratings.json"

                val jsonFromServer = networkManager.fetchRemoteString(url)

                // Stays false when the fetch returns null, the text is blank or
                // importMaxBattleRatings reports failure, and in each of these cases the asset
                // copy is imported instead.
                var loadedFromServer = false
                if (jsonFromServer != null) {
                    val jsonContent = jsonFromServer.takeIf { it.isNotBlank() }
                    if (jsonContent != null) {
                        loadedFromServer = maxBattleRepository.importMaxBattleRatings(jsonContent)
                    }
                }

                // 2️⃣ Fallback al asset si no llegó JSON válido
                if (!loadedFromServer) {
                    val assetJson = owner.readAsset("maxBattleRatings.json")
                    maxBattleRepository.importMaxBattleRatings(assetJson)
                }

                // 3️⃣ Guardado / marca de datos
                maxBattleRepository.saveMaxBattleRatings()
            }
            8-> {
                val inputStr = owner.assetManager.open("gym_team.json")
                // Closing the reader through use also closes the asset stream opened on the line
                // above; the import's result is not checked.
                val json = inputStr.bufferedReader().use { it.readText() }

                repository.importGymTeamsFromJson(json)
            }
            // Cases 10 and 11 are called by StartupSyncTask cases 5 and 6, which run them without
            // async.
            10-> return maxBattleRepository.fetchMaxBattleBosses()
            11-> return maxBattleRepository.fetchMaxBattleLocations()
            else-> {
                val networkManager = owner.networkManager
                val url =
                    "https://assets-v2.brirenex.net/raid-ratings.json"

                val jsonFromServer = networkManager.fetchRemoteString(url)

                var loadedFromServer = false

                if (jsonFromServer != null) {
                    val jsonContent = jsonFromServer.takeIf { it.isNotBlank() }
                    if (jsonContent != null) {
                        loadedFromServer = repository.importRaidRatings(jsonContent)
                    }
                }

                if (!loadedFromServer) {
                    val assetJson = owner.readAsset("raidRatings.json")
                    repository.importRaidRatings(assetJson)
                }
            }

        }
        return Unit
    }


    /** Starts this case as a job of scope, run with context. */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext): Job = scope.launch(context) { run() }
}
