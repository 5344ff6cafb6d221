/*
 * Robolectric tests of HomeService on the app's real Hilt component. Each test saves PokeStop rows
 * (and, in one test, a grunt filter) into the shared database, commits the joystick setting,
 * starts the service and polls until its loaders have split the stops into grunt and leader lists.
 * It then presses overlay buttons, feeds touches or calls the embedded server. The checks cover
 * the teleport intents, the clipboard, the stored arrived coordinates, the stepping order and the
 * saved overlay position. @After destroys the started service.
 */
package net.brirenex.data_hub.service

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.room.util.performSuspending
import app.callbacks.GruntSaveAction
import app.generated.SingletonComponentImpl
import fi.iki.elonen.NanoHTTPD
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.database.entities.PokeStop
import net.brirenex.data_hub.model.Grunt
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** HomeService's overlay over the stops that a load left in the database. */
@RunWith(RobolectricTestRunner::class)
class HomeServiceTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.generatedComponent() as SingletonComponentImpl
    private val prefs = component.settingsStoreProvider.get().prefs
    /**
     * Epoch seconds one hour ahead, so the default end time keeps a stop unexpired, while end = 1
     * expires it.
     */
    private val later = System.currentTimeMillis() / 1000 + 3600
    private var controller: ServiceController<HomeService>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    /**
     * Every stop has lng -3.5, which is why each expected "lat,lng" text ends in -3.5.
     */
    private fun stop(lat: Float, start: Long, leader: Boolean = false, end: Long = later) =
        PokeStop(4, 0, end, start, lat, -3.5f, "m", "1", "Madrid", leader)

    /**
     * Advances the paused main looper 50 ms at a time until the condition holds, sleeping 20 ms of
     * real time between checks so background work can progress. After 15 s, check throws.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Saves stops (kind 0) or grunt filters (kind 2) as a load would. */
    private fun save(rows: List<Any>, kind: Int) = runBlocking(Dispatchers.IO) {
        val db = component.appDatabaseProvider.get()
        performSuspending(db, false, true, GruntSaveAction(db.cityDao(), rows, kind))
    }

    /** The service started on the given stops, once its loaders have read them. */
    private fun service(vararg stops: PokeStop): HomeService {
        save(stops.toList(), 0)
        // The setting is a package and a class joined by a colon; the first test checks that the
        // intent's component was built from both halves.
        prefs.edit().putString("GPS_JOYSTICK_CONFIG", "com.joystick:com.joystick.TeleportService").commit()
        controller = Robolectric.buildService(HomeService::class.java).create().startCommand(0, 1)
        val service = controller!!.get()
        // Expired stops are counted here too; they are only skipped later, when stepping.
        settle { service.gruntStops.size + service.leaderStops.size == stops.size }
        return service
    }

    /**
     * Reads the lat column of every stored coordinate in ascending order, and use closes the
     * cursor.
     */
    private fun arrived() = component.appDatabaseProvider.get().openHelper.readableDatabase
        .query("select lat from coordinate order by lat").use { c -> generateSequence { if (c.moveToNext()) c.getFloat(0) else null }.toList() }

    private fun tap(service: HomeService, id: Int) {
        service.overlayView!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun nextAndPreviousTeleportToTheStops() {
        val service = service(stop(40.1f, 1), stop(40.2f, 2))

        tap(service, R.id.actionNext)
        tap(service, R.id.actionNext)
        tap(service, R.id.actionPrevious)

        // Drains the started-service intents in the order they were sent.
        val sent = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertEquals(listOf(40.1f, 40.2f, 40.1f), sent.map { it.getFloatExtra("lat", 0f) })
        val first = sent[0]
        assertEquals("theappninjas.gpsjoystick.TELEPORT", first.action)
        assertEquals("com.joystick/.TeleportService", first.component!!.flattenToShortString())
        assertEquals(-3.5f, first.getFloatExtra("lng", 0f))
        // Defaults to 1.0, so a missing alt extra cannot pass as 0.
        assertEquals(0.0, first.getDoubleExtra("alt", 1.0), 0.0)
        // The stops reached are kept as arrived, so the next reload leaves them out.
        settle { arrived() == listOf(40.1f, 40.2f) }
    }

    @Test
    fun copyModeCopiesInsteadOfTeleporting() {
        prefs.edit().putBoolean("KEY_COPY_MODE", true).commit()
        val service = service(stop(40.1f, 1))

        tap(service, R.id.actionNext)

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the first stop as "lat,lng", with no prefix.
        assertEquals("40.1,-3.5", clipboard.primaryClip!!.getItemAt(0).text)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun stopsAlternateGruntsAndLeadersSkipExpiredAndEndWithAReload() {
        prefs.edit().putInt("KEY_GRUNT_ITERATIONS", 2).commit()
        save(listOf(Grunt("Cliff", true, mapOf(), listOf(41), 0)), 2)
        val service = service(stop(40.1f, 1), stop(40.2f, 2, end = 1), stop(40.3f, 3), stop(40.4f, 4), stop(41.1f, 5, leader = true))
        settle { service.leaderIterations == 1 }

        // Each call moves one step, as the five expected answers show. With two iterations, the
        // expired 40.2 is not counted, so 40.1 and 40.3 come before the leader 41.1, then 40.4,
        // then "r".
        val answers = List(5) { service.describeState(true, false, false) }

        // Two grunt stops, then one leader stop; the expired one is skipped; then the list ends.
        assertEquals(listOf("l:40.1,-3.5", "l:40.3,-3.5", "l:41.1,-3.5", "l:40.4,-3.5", "r"), answers)
        // The final "r" leaves the service reloading.
        assertEquals(true, service.reloading)
    }

    @Test
    fun homeTeleportsHomeDraggingIsSavedAndTheLocalServerSteps() {
        prefs.edit().putString("KEY_HOME_LOCATION", "41.5,-0.9").commit()
        val service = service(stop(40.1f, 1))

        tap(service, R.id.actionHome)
        assertEquals(41.5f, shadowOf(app).nextStartedService.getFloatExtra("lat", 0f))

        val menu = service.overlayView!!.findViewById<View>(R.id.menu)
        val t = SystemClock.uptimeMillis()
        // Down at 0, then move and up at 30: with no saved position, the drag stores 30 for both x
        // and y.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_UP to 30f)
            .forEach { (action, at) -> menu.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, at, 0)) }
        assertEquals(30, prefs.getInt("KEY_OVERLAY_X", 0))
        assertEquals(30, prefs.getInt("KEY_OVERLAY_Y", 0))

        // A proxy session answers getUri with "/next" and null for every other method, so serve
        // runs without any socket.
        val next = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NanoHTTPD.IHTTPSession::class.java)) { _, method, _ ->
            if (method.name == "getUri") "/next" else null
        } as NanoHTTPD.IHTTPSession
        // The server gives the same "l:lat,lng" text as describeState. Home did not move the stop
        // cursor, so the answer is still the first stop.
        assertEquals("l:40.1,-3.5", service.server!!.serve(next).data.bufferedReader().readText())
    }
}
