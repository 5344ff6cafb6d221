package app.update

import app.sync.ApkFileWriter
import app.sync.DownloadViewModel
import java.io.IOException

/** Downloads the update APK through AssetsApi into the cache dir and reports on the view model's download events. */
class DownloadManager(private val owner: DownloadViewModel) {
    suspend fun startFileDownload(versionName: String) {
        owner.downloadEventState.emit(DownloadEvent.Downloading)
        try {
            val response = owner.networkManager.getApi().downloadApk(versionName)
            // A missing body becomes an IOException, so the catch reports it as Error like any
            // other failure.
            val body = response.body() ?: throw IOException("HTTP ${response.code()}")
            // contentLength is passed on as is. OkHttp gives -1 when the server sent no length.
            val file = ApkFileWriter(owner, versionName, body.byteStream(), body.contentLength()).run()
            // UpdateClickListener hands this file on at the next Update instead of downloading again.
            owner.sessionManager.prefs.edit().putString("KEY_PATH_APK_FILE", file.absolutePath).apply()
            owner.downloadEventState.emit(DownloadEvent.Success)
        } catch (e: Exception) {
            owner.downloadEventState.emit(DownloadEvent.Error)
        }
    }
}
