package app.sync

import android.content.res.AssetManager
import app.dataimport.LocalStore
import app.datahub.sync.ApiClientFactory
import app.ui.EventViewModel
import app.update.DownloadManager
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import net.brirenex.data_hub.util.SettingsStore

/**
 * The main activity's view model: the start-up sync's repositories (repository on the raid DAO,
 * database on the max-battle DAO), the update check and the APK download. This is the build's form
 * of AssetReader.java, which stays out.
 */
class AssetReader(
    @JvmField val repository: LocalStore,
    @JvmField val database: LocalStore,
    @JvmField val sessionManager: SettingsStore,
    @JvmField val networkManager: ApiClientFactory,
    @JvmField val cacheDir: File,
    @JvmField val assetManager: AssetManager,
) : EventViewModel() {
    /** The newer version found by the update check. */
    @JvmField val citiesState = MutableSharedFlow<Any?>()
    @JvmField val citiesStateView = citiesState
    @JvmField val locationsState = MutableSharedFlow<Any?>()
    @JvmField val locationsStateView = locationsState
    /** The download's DownloadEvents. */
    @JvmField val eventState = MutableSharedFlow<Any?>()
    @JvmField val eventStateView = eventState
    /** The download's progress, 0 to 100. */
    @JvmField val progressState = MutableSharedFlow<Int>()
    @JvmField val downloadManager = DownloadManager(this)

    /** A whole asset as UTF-8 text. */
    fun readAsset(name: String): String = assetManager.open(name).bufferedReader().use { it.readText() }
}
