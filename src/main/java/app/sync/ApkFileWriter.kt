/*
 * Copies the input stream into an APK file named from versionName in the owner's cache directory,
 * rejecting a name whose path would leave that directory. After each read, it emits the percent of
 * totalBytes written so far. When the copy ends, it closes both streams, emits the file to the
 * owner's state and returns it.
 */
package app.sync

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ApkFileWriter(private val owner: DownloadViewModel, private val versionName: String, private val input: InputStream, private val totalBytes: Long) {
    public final suspend fun run(): File {
        val file = File(owner.cacheDir, "data-hub-$versionName.apk")
        val baseDir = File(owner.cacheDir, ".").canonicalFile
        // Both paths are canonical, so a name containing ".." that climbs out of the cache
        // directory is rejected before any file is opened.
        if (!file.canonicalFile.toPath().startsWith(baseDir.toPath())) {
            input.close()
            throw IOException("Invalid version name: $versionName")
        }
        val output = FileOutputStream(file)

        val buffer = ByteArray(8 * 1024)
        var downloaded = 0L
        var read: Int

        while (input.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
            downloaded += read

            // Whole percent of the expected size, e.g. 4096 written of 8192 gives 50.
            val progress = (downloaded * 100 / totalBytes).toInt()

            owner.progressState.emit(progress)
        }

        output.flush()
        output.close()
        input.close()

        owner.apkFileState.emit(file)
        return file
    }


}
