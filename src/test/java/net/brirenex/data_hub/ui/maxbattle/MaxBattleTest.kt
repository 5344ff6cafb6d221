/*
 * Drives the Max Battle screen of MainActivity end to end under Robolectric, against a DataServer
 * on a free local port, and checks how MaxBattleService picks a spot. The first test picks a boss
 * and a location through the two picker dialogs and presses play. It then checks the toast, the
 * service start, the rows saved as selected, and the teleport intent that the overlay's Next sends
 * to the registered joystick service. The second test fills allSpots by hand and calls
 * describeState to see which spot is taken and that copy mode puts its coordinates on the
 * clipboard. stop tears down whatever each test created.
 */
package net.brirenex.data_hub.ui.maxbattle

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import app.generated.SingletonComponentImpl
import dataserver.DataServer
import java.nio.file.Paths
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.database.entities.PowerSpot
import net.brirenex.data_hub.database.views.MaxBoss
import net.brirenex.data_hub.model.Location
import net.brirenex.data_hub.service.MaxBattleService
import net.brirenex.data_hub.ui.maxbattle.location.SelectMaxLocationDialog
import net.brirenex.data_hub.ui.maxbattle.valrolin.SelectMaxBossDialog
import net.brirenex.data_hub.ui.pokemon.openScreen
import net.brirenex.data_hub.ui.pokemon.settle
import net.brirenex.data_hub.ui.pokemon.tapRow
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

/** The Max Battle screen in MainActivity and its overlay, with the stand-in data server behind them. */
@RunWith(RobolectricTestRunner::class)
class MaxBattleTest {
    /**
     * Port 0 lets the OS choose a free port, and the constructor already starts the server, so
     * each test instance has its own running server until stop. With null user and password,
     * proxied requests are not asked for credentials.
     */
    private val server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null)
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.generatedComponent() as SingletonComponentImpl
    /**
     * These prefs come from the app's generated singleton component, so values written here are
     * the ones the screen and the service read.
     */
    private val prefs = component.settingsStoreProvider.get().prefs
    /**
     * Set only by the tests that build the service, so stop destroys it only when it exists.
     */
    private var overlay: ServiceController<MaxBattleService>? = null
    /**
     * openScreen adds every MainActivity it builds here, so stop can destroy each one.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        overlay?.destroy()
        opened.forEach { it.destroy() }
        server.stop()
    }

    /**
     * Only the name and the open and closed times differ between spots. The tests pass the times
     * in seconds (currentTimeMillis / 1000). Every spot shares the coordinates 40.4, -3.7, which
     * copy mode later puts on the clipboard as "40.4,-3.7".
     */
    private fun spot(name: String, openTime: Long, closedTime: Long) =
        PowerSpot(name, "Madrid", "1", 40.4f, -3.7f, name, openTime, closedTime, 150, 5, 0, 0, "max")

    @Test
    fun pickedBossAndLocationStartTheOverlayWhoseNextSendsTheNearestOpenSpot() {
        // Written before MainActivity starts, so the screen's loads go to the local server.
        prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server.url()).commit()
        val joystick = ComponentName("com.joystick", "com.joystick.TeleportService")
        shadowOf(app.packageManager).addServiceIfNotPresent(joystick)
        // Without a service matching this filter, Next's intent has no component to target. The
        // asserts at the end expect exactly this one.
        shadowOf(app.packageManager).addIntentFilterForService(joystick, IntentFilter("theappninjas.gpsjoystick.TELEPORT"))
        val (activity, screen) = openScreen<MaxBattleFragment>(opened, R.id.nav_max_battle)
        // A local function, so the fragment list is read afresh on each call while dialogs are
        // added and removed.
        fun fragments() = screen.parentFragmentManager.fragments
        // The home point, as latitude,longitude, from which Next judges the nearest spot.
        screen.getBinding().homeLocation.setText("40.4176,-3.7046")

        screen.getBinding().actionAddBoss.performClick()
        // The dialog is committed asynchronously, so settle runs the looper until it is among the
        // fragments before single looks it up. single fails on zero or two matches.
        settle { fragments().any { it is SelectMaxBossDialog } }
        val bosses = fragments().filterIsInstance<SelectMaxBossDialog>().single()
        // tapRow waits for the boss list to arrive from the server, then taps the first row whose
        // name matches.
        tapRow(bosses.getBinding().listBoss) { (it as MaxBoss).pokemonName == "Mewtwo" }
        bosses.getBinding().actionOK.performClick()
        settle { fragments().none { it is SelectMaxBossDialog } }

        screen.getBinding().actionAddLocation.performClick()
        settle { fragments().any { it is SelectMaxLocationDialog } }
        val locations = fragments().filterIsInstance<SelectMaxLocationDialog>().single()
        tapRow(locations.getBinding().listCity) { (it as Location).cityName == "Madrid" }
        locations.getBinding().actionOK.performClick()
        settle { fragments().none { it is SelectMaxLocationDialog } }

        // Play loads the spots for the picked boss and location, starts the overlay and finishes
        // the activity. Waiting for the finish means the toast below has already been shown.
        screen.getBinding().actionTogglePlayPause.performClick()
        settle { activity.isFinishing }
        // The spot that has closed is left out; the Lyon one is not in the picked location.
        assertEquals(activity.getString(R.string.data_found, 2), ShadowToast.getTextOfLatestToast())
        // Robolectric only records a started service rather than running it, so the service is
        // built by hand further down.
        assertEquals(MaxBattleService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val db = component.appDatabaseProvider.get().openHelper.readableDatabase
        // Exactly one boss row (pokemonID 150) and one location row (cityID "1") must be marked
        // selected. moveToFirst positions the cursor before the column is read.
        db.query("select pokemonID from MaxBattleBoss where selected = 1").use { it.moveToFirst(); assertEquals(150, it.getInt(0)); assertEquals(1, it.count) }
        db.query("select cityID from MaxBattleLocation where selected = 1").use { it.moveToFirst(); assertEquals("1", it.getString(0)); assertEquals(1, it.count) }

        // startCommand(0, 1) follows create, as a real start would. overlayView is expected to be
        // non-null from then on.
        overlay = Robolectric.buildService(MaxBattleService::class.java).create().startCommand(0, 1)
        val service = overlay!!.get()
        // locationSpots fills from a background load. The 2 matches the count reported in the
        // toast.
        settle { service.locationSpots.size == 2 }
        service.overlayView!!.findViewById<View>(R.id.actionNext).performClick()
        // Idling runs whatever Next posted to the main looper before the recorded intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).nextStartedService
        assertEquals("com.joystick/.TeleportService", sent.component!!.flattenToShortString())
        // The latitude extra is that of the spot Next chose from the loaded ones.
        assertEquals(40.4175f, sent.getFloatExtra("lat", 0f))
    }

    @Test
    fun nextTakesTheFirstSpotOpenNowAndClosingAMinuteLaterAndCopyModeCopiesIt() {
        // Copy mode is read from this literal key and is set before the service is created.
        prefs.edit().putBoolean("KEY_MAX_BATTLE_COPY_MODE", true).commit()
        // Only create is run, with no start command. The test fills allSpots itself below.
        overlay = Robolectric.buildService(MaxBattleService::class.java).create()
        val service = overlay!!.get()
        val now = System.currentTimeMillis() / 1000
        // notYetOpen opens in 60 s. closing is open but shuts in 30 s, inside the minute ahead.
        // open has been open for 60 s and shuts in 120 s, so only open qualifies.
        val notYetOpen = spot("notYetOpen", now + 60, now + 3600)
        val closing = spot("closing", now - 60, now + 30)
        val open = spot("open", now - 60, now + 120)
        service.allSpots.addAll(listOf(notYetOpen, closing, open))
        // With these spots, describeState returns "" and takes the one qualifying spot.
        assertEquals("", service.describeState(true, true, false))
        // Idling lets work posted by that call finish before the lists and the clipboard are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(open), service.visitedSpots)
        // The skipped spots stay in allSpots in their original order; only the taken spot leaves.
        assertEquals(listOf(notYetOpen, closing), service.allSpots)
        // The clipboard text is "lat,lng" of the taken spot: 40.4 and -3.7, as set by spot.
        assertEquals("40.4,-3.7", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }
}
