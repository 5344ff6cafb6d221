/*
 * Keeps two jobs behind one suspend entry point, chosen by mode. Mode 0 treats the payload as a
 * FilterRepository and reloads from its database the selected filters, the grunts and the
 * coordinates recorded within a day. It passes them to updateFilters and waits for that job,
 * bracketing the work with true and false on the receiver. Any other mode reads the payload as a
 * secret and builds an HTTP client from the proxy host and user. It sends a HEAD request through
 * that client and publishes whether it succeeded on the view model's proxyTestResult.
 */
package app.datahub.sync

import androidx.room.util.performSuspending
import app.callbacks.CoordinateQuery
import app.callbacks.DataHubQueries
import app.callbacks.CityDao_Impl
import app.setting.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import net.brirenex.data_hub.database.entities.FilterGrunt
import java.util.Date
import okhttp3.Request

internal class DataHubSyncTask(private val mode: Int, private val payload: Any, private val version: Int, private val settingsViewModel: Any?, private val proxyHost: Any?, private val proxyUser: Any?) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any) {
        when (mode) {
            0 -> {
                val repository = payload as FilterRepository
                val database = repository.database
                val collector = receiver as FlowCollector<Boolean>
                // Collectors see true before any query runs; false follows only after the whole
                // reload, including the launched filter job, has finished.
                collector.emit(true)
                val filters = performSuspending((database.holder as CityDao_Impl).repository, true, false, DataHubQueries(26)) as List<*>
                val dao = database.holder as CityDao_Impl
                val grunts = performSuspending(dao.repository, true, false, dao::grunts)
                val timestampedDao = dao
                // entries from the last 24 hours
                val since = Date().time - 86400000
                // Only coordinates newer than now minus one day are passed on, so older ones drop
                // out of the recent list.
                val recent = performSuspending(timestampedDao.repository, true, false, CoordinateQuery(0, since)) as List<*>
                // join waits for the job that updateFilters launched; it returns when that job
                // completes, even if it failed, because its errors go to the repository's
                // errorHandler rather than to this caller.
                repository.updateFilters(filters, grunts, recent, version).join()
                collector.emit(false)
            }
            else -> {
                val viewModel = settingsViewModel as SettingsViewModel
                // These casts sit outside the try, so arguments of the wrong type throw instead of
                // being reported as unreachable.
                val host = proxyHost as String
                val user = proxyUser as String
                val secret = payload as String
                val endpointUrl = viewModel.networkManager.serverUrl("https://assets.appsite.example/data-hub-versions.json")
                // a HEAD request through the configured client tells whether the connection works
                val reachable = try {
                    val client = ApiClientFactory.createHttpClient(host, version, user, secret, true)
                    val req = Request.Builder()
                    req.url(endpointUrl)
                    val method = "HEAD"
                    req.method(method, null)
                    val response = client.newCall(req.build()).execute()
                    val successful = response.isSuccessful
                    // Closing the response releases its connection before the result is returned.
                    response.close()
                    successful
                } catch (e: Exception) {
                    false
                }
                viewModel.proxyTestResult.emit(reachable)
            }
        }
    }
}
