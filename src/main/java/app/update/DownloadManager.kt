package app.update

import app.sync.ApkDownloadCoroutine
import app.sync.AssetReader
import java.io.IOException

/** Downloads the update APK through AssetsApi into the cache dir and reports on the view model's download events. */
class DownloadManager(private val owner: AssetReader) {
    suspend fun startFileDownload(versionName: String) {
        owner.eventState.emit(DownloadEvent.Downloading)
        try {
            val response = owner.networkManager.getApi().downloadApk(versionName)
            val body = response.body() ?: throw IOException("HTTP ${response.code()}")
            val file = ApkDownloadCoroutine(owner, versionName, body.byteStream(), body.contentLength()).run()
            // UpdateClickListener hands this file on at the next Update instead of downloading again.
            owner.sessionManager.prefs.edit().putString("KEY_PATH_APK_FILE", file.absolutePath).apply()
            owner.eventState.emit(DownloadEvent.Success)
        } catch (e: Exception) {
            owner.eventState.emit(DownloadEvent.Error)
        }
    }
}
