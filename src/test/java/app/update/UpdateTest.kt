/*
 * Drives MainActivity under Robolectric against a DataServer that serves a temporary directory. It
 * checks the new-version dialog, the APK download and its notification, and the hand-off of the
 * downloaded file. Each start stores the server URL, launches the activity and settles its view
 * model's jobs before any checks. The settings store comes from the app's singleton component, so
 * it is the one the activity reads.
 */
package app.update

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.generated.SingletonComponentImpl
import dataserver.DataServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.job
import net.brirenex.data_hub.MainActivity
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new-version dialog and the APK download, from the main activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Taken from the generated singleton component rather than built here, so edits reach the same
     * store the activity's view model uses.
     */
    private val store = ((app as MyApplication).generatedComponent() as SingletonComponentImpl).settingsStoreProvider.get()
    private var server: DataServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /** A copy of the stand-in's data with the given version file, and the APK unless left out. */
    private fun data(version: String, apk: Boolean): Path {
        // The directory holds only these files, so any other request to this server finds nothing.
        val dir = Files.createTempDirectory("update")
        Files.writeString(dir.resolve("data-hub-versions.json"), version)
        if (apk) Files.copy(Paths.get("stubs/dataserver/data/data-hub-2.4.2.apk"), dir.resolve("data-hub-2.4.2.apk"))
        return dir
    }

    private fun start(dir: Path): MainActivity {
        server = DataServer(0, dir, null, null)
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server!!.url()).commit()
        // setup takes the activity through to resumed, and settle then waits for the start-up sync
        // so the dialog decision has been made.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(it) }
    }

    /** Runs the main looper until the view model's jobs (the start-up sync, the download) are done. */
    private fun settle(activity: MainActivity) {
        // Up to 100 rounds of 50 ms, about five seconds; returns early once no child job of the
        // view-model scope is active.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive }) return
            Thread.sleep(50)
        }
    }

    private fun dialog(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("update") as UpdateFragment?

    private fun title(): String? = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1001)
        ?.extras?.getString(NotificationCompat.EXTRA_TITLE)

    private fun pressUpdate(activity: MainActivity) {
        dialog(activity)!!.requireView().findViewById<android.view.View>(R.id.actionUpdate).performClick()
    }

    @Test
    fun aNewerVersionOpensTheDialogAndAnEqualOneDoesNot() {
        // Server code 24002 opens the dialog. Clearing the preferences drops the remembered check,
        // so the second start with the equal code 24001 decides afresh and shows none.
        assertNotNull(dialog(start(data("""{"appName":"2.4.2","appCode":24002}""", true))))
        // Each start replaces the server field, so the first server is stopped here or it would
        // keep running after the test.
        server!!.stop()
        store.prefs.edit().clear().commit()
        assertNull(dialog(start(data("""{"appName":"2.4.1","appCode":24001}""", true))))
    }

    @Test
    fun updateDownloadsTheApkAndASecondUpdateHandsItOn() {
        val activity = start(data("""{"appName":"2.4.2","appCode":24002}""", true))
        pressUpdate(activity)
        settle(activity)

        // Notification 1001's title reports the download's result.
        assertEquals(app.getString(R.string.download_success), title())
        val apk = File(app.cacheDir, "data-hub-2.4.2.apk")
        assertEquals(File("stubs/dataserver/data/data-hub-2.4.2.apk").readText(), apk.readText())
        // The saved path lets a later Update use the file instead of downloading it again.
        assertEquals(apk.absolutePath, store.prefs.getString("KEY_PATH_APK_FILE", ""))

        // the drawer's Update opens the dialog again, and its Update now hands the file on
        activity.binding.updateNewVersion.performClick()
        // Idling lets the dialog from the drawer click be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        pressUpdate(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The file is handed on as a FileProvider content URI rather than a file path, and the
        // viewer gets read permission on it.
        assertEquals("content://net.brirenex.gps_wrapper.fileprovider/apk/data-hub-2.4.2.apk", intent.data.toString())
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun aFailedDownloadShowsDownloadError() {
        // With no APK on the server the download fails, and notification 1001 carries
        // download_error.
        val activity = start(data("""{"appName":"2.4.2","appCode":24002}""", false))
        pressUpdate(activity)
        settle(activity)
        assertEquals(app.getString(R.string.download_error), title())
    }
}
