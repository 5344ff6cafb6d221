/*
 * Robolectric tests of GPX coordinate handling, in two parts. Through MainActivity's drawer, text
 * typed on the GPX screen is split into lat,lng pairs. Start sends them to GPXService and finishes
 * the activity, or shows a toast when no pair is found. The GPXService overlay, started directly
 * with two pairs, steps through them on Next and Previous and sends teleport intents to the
 * configured joystick component, or copies the pair in copy mode.
 */
package net.brirenex.data_hub.ui.gpx

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.generated.SingletonComponentImpl
import java.net.ServerSocket
import net.brirenex.data_hub.MainActivity
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.service.GPXService
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

/** The GPX screen opened from the main activity's drawer, and the GPX overlay service. */
@RunWith(RobolectricTestRunner::class)
class GpxTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var overlay: ServiceController<GPXService>? = null

    @After
    fun stop() {
        overlay?.destroy()
    }

    /** Types the text on the GPX screen and presses Start; gives the activity and the service it started. */
    private fun start(text: String): Pair<MainActivity, Intent?> {
        // the start-up sync meets a closed port instead of the hosts the code names
        (app as MyApplication).let { (it.generatedComponent() as SingletonComponentImpl).settingsStoreProvider.get() }.prefs.edit()
            .putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Does the same navigation as tapping the drawer item, and idle then runs the resulting
        // fragment transaction.
        activity.binding.navView.menu.performIdentifierAction(R.id.nav_gpx, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        val gpx = host.childFragmentManager.primaryNavigationFragment as GPXFragment
        gpx.binding.inputCoordinates.setText(text)
        gpx.binding.actionTogglePlayPause.performClick()
        // Null when Start did not start a service.
        return activity to shadowOf(app).nextStartedService
    }

    @Test
    fun startSendsEveryPairToTheGpxService() {
        val (activity, intent) = start("40.1,-3.2\n40.3, -3.4")
        assertEquals(ComponentName(app, GPXService::class.java), intent!!.component)
        // One pair per line, each kept exactly as typed, including the space in "40.3, -3.4".
        assertEquals(listOf("40.1,-3.2", "40.3, -3.4"), intent.getStringArrayListExtra("KEY_COORDINATES"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onePairStartsTooAndNoPairAsksForCoordinates() {
        // A pair is found inside surrounding text. This call consumes its intent, so the null on
        // the next call means that call started nothing.
        assertEquals(listOf("40.1,-3.2"), start("at 40.1,-3.2").second!!.getStringArrayListExtra("KEY_COORDINATES"))
        val (activity, intent) = start("no pair")
        assertNull(intent)
        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.empty_coordinates), ShadowToast.getTextOfLatestToast())
    }

    /** The overlay started with two pairs; the joystick app's service is the configured one. */
    private fun overlay(copyMode: Boolean): GPXService {
        val intent = Intent(app, GPXService::class.java)
            .putStringArrayListExtra("KEY_COORDINATES", arrayListOf("40.1,-3.2", "40.3, -3.4"))
        // Only create() here; the settings are written through the service and committed before
        // startCommand runs.
        overlay = Robolectric.buildService(GPXService::class.java, intent).create()
        val service = overlay!!.get()
        // A package and a class joined by a colon; the first Next test checks the ComponentName
        // built from them.
        service.settings!!.prefs.edit().putString("GPS_JOYSTICK_CONFIG", "joystick.app:joystick.app.Teleport")
            .putBoolean("KEY_GPX_COPY_MODE", copyMode).commit()
        overlay!!.startCommand(0, 1)
        return service
    }

    /** Presses an overlay button and gives the intent it sent to the joystick app, if any. */
    private fun GPXService.press(id: Int): Intent? {
        overlayView!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Consumes the next started-service intent, so each press sees only its own.
        return shadowOf(app).nextStartedService
    }

    @Test
    fun nextTeleportsTheFirstPairAndPreviousComesBack() {
        val service = overlay(copyMode = false)
        val first = service.press(R.id.actionNext)!!
        assertEquals("theappninjas.gpsjoystick.TELEPORT", first.action)
        assertEquals(ComponentName("joystick.app", "joystick.app.Teleport"), first.component)
        assertEquals(listOf(40.1f, -3.2f), listOf(first.getFloatExtra("lat", 0f), first.getFloatExtra("lng", 0f)))
        // Next, Next and Previous give 40.1, 40.3 and then 40.1 again.
        assertEquals(40.3f, service.press(R.id.actionNext)!!.getFloatExtra("lat", 0f))
        assertEquals(40.1f, service.press(R.id.actionPrevious)!!.getFloatExtra("lat", 0f))
    }

    @Test
    fun copyModeCopiesInsteadOfTeleporting() {
        val service = overlay(copyMode = true)
        // Copy mode starts no intent, and the clip holds the first pair exactly as given.
        assertNull(service.press(R.id.actionNext))
        assertEquals("40.1,-3.2", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}
