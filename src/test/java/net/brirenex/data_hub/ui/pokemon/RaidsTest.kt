/*
 * Drives the Raids screen end to end under Robolectric. The first test picks a boss and a location
 * through their dialogs and presses play. It then checks the toast, the PokemonService start, and
 * the teleport intent that the overlay's Next sends to the registered joystick service. A second
 * test points the app at a closed local port and checks that Reload on the overlay ends with the
 * request-failure text in its popup. stop tears down each test's service, activities and
 * DataServer.
 */
package net.brirenex.data_hub.ui.pokemon

import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import app.generated.SingletonComponentImpl
import dataserver.DataServer
import java.net.ServerSocket
import java.nio.file.Paths
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.database.views.Boss
import net.brirenex.data_hub.model.Location
import net.brirenex.data_hub.service.PokemonService
import net.brirenex.data_hub.ui.pokemon.location.SelectLocationDialog
import net.brirenex.data_hub.ui.pokemon.valrolin.SelectBossDialog
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Raids screen in MainActivity and its overlay, with the stand-in data server behind them. */
@RunWith(RobolectricTestRunner::class)
class RaidsTest {
    /**
     * Started in the field initialiser on a free port, so it runs for every test, including the
     * one that points prefs at a closed port.
     */
    private val server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null)
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.generatedComponent() as SingletonComponentImpl
    private val prefs = component.settingsStoreProvider.get().prefs

    /**
     * Non-null only once a test builds the service, which stop checks.
     */
    private var overlay: ServiceController<PokemonService>? = null
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        overlay?.destroy()
        opened.forEach { it.destroy() }
        server.stop()
    }

    @Test
    fun pickedBossAndLocationStartTheOverlayWhoseNextSendsTheNearestRaid() {
        // Written before openRaids, so the screen's first loads go to the local server.
        prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server.url()).commit()
        // One joystick app installed: Home saves it as the joystick config at the app's start.
        val joystick = ComponentName("com.joystick", "com.joystick.TeleportService")
        shadowOf(app.packageManager).addServiceIfNotPresent(joystick)
        shadowOf(app.packageManager).addIntentFilterForService(joystick, IntentFilter("theappninjas.gpsjoystick.TELEPORT"))
        val (activity, raids) = openRaids(opened)
        // A local function, so the dialogs, which come and go in the parent fragment manager, are
        // read afresh on each call.
        fun fragments() = raids.parentFragmentManager.fragments
        // The home point from which Next takes the nearest raid.
        raids.getBinding().homeLocation.setText("40.4149,-3.7101")

        raids.getBinding().actionAddBoss.performClick()
        // Waits until the dialog is committed; single then fails on zero or two matches.
        settle { fragments().any { it is SelectBossDialog } }
        val bosses = fragments().filterIsInstance<SelectBossDialog>().single()
        // tapRow waits for the boss list to load from the server before tapping the matching row.
        tapRow(bosses.getBinding().listBoss) { (it as Boss).pokemonName == "Raichu (Alola)" }
        bosses.getBinding().actionOK.performClick()
        // OK dismisses asynchronously; the flow continues only once the dialog is gone.
        settle { fragments().none { it is SelectBossDialog } }

        raids.getBinding().actionAddLocation.performClick()
        settle { fragments().any { it is SelectLocationDialog } }
        val locations = fragments().filterIsInstance<SelectLocationDialog>().single()
        tapRow(locations.getBinding().listCity) { (it as Location).cityName == "Madrid" }
        locations.getBinding().actionOK.performClick()
        settle { fragments().none { it is SelectLocationDialog } }

        // Play ends with the activity finishing. By then the toast reports the one raid found for
        // the picked boss and location.
        raids.getBinding().actionTogglePlayPause.performClick()
        settle { activity.isFinishing }
        assertEquals(activity.getString(R.string.data_found, 1), ShadowToast.getTextOfLatestToast())
        // Robolectric only records the start, so the service is built and started by hand next.
        assertEquals(PokemonService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // create then startCommand, as a real start runs them. overlayView is expected to be
        // non-null afterwards.
        overlay = Robolectric.buildService(PokemonService::class.java).create().startCommand(0, 1)
        val service = overlay!!.get()
        // The one raid arrives through a background load.
        settle { service.locationPokemon.size == 1 }
        service.overlayView!!.findViewById<android.view.View>(R.id.actionNext).performClick()
        // Runs what Next posted to the main looper before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).nextStartedService
        assertEquals("com.joystick/.TeleportService", sent.component!!.flattenToShortString())
        // The intent carries the chosen raid's latitude as a float extra.
        assertEquals(40.415f, sent.getFloatExtra("lat", 0f))
    }

    @Test
    fun reloadWithTheServerDownShowsTheFailureOnTheOverlay() {
        // ServerSocket(0) takes a free port and closes it straight away, so nothing listens at
        // this URL and requests fail to connect.
        prefs.edit().putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/").commit()
        overlay = Robolectric.buildService(PokemonService::class.java).create().startCommand(0, 1)
        val service = overlay!!.get()
        service.overlayView!!.findViewById<android.view.View>(R.id.actionReload).performClick()
        // "Reloading" shows first; the failure follows once it hides.
        settle { (service.popupView as TextView?)?.text?.toString() == service.getString(R.string.other_exception_of_request) }
    }
}
