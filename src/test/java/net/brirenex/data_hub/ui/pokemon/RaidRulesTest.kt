/*
 * Holds the Robolectric helpers the screen tests share, and tests the rules behind the Raids
 * screen and PokemonService. settle is the wait the other helpers build on: openScreen settles
 * until the destination's fragment exists, and tapRow settles until a row is loaded and then
 * bound. One test fills allPokemon by hand to see which raid describeState takes. The other
 * presses play with nothing picked against a local DataServer. It checks the nearest-first order
 * in the service and that a fresh Raids screen shows everything as picked.
 */
package net.brirenex.data_hub.ui.pokemon

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import app.generated.SingletonComponentImpl
import dataserver.DataServer
import java.nio.file.Paths
import java.time.Duration
import net.brirenex.data_hub.MainActivity
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.database.entities.Pokemon
import net.brirenex.data_hub.service.PokemonService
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
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** Runs the main looper until the condition holds (the app's loads run on background threads). */
internal fun settle(until: () -> Boolean) {
    // A 20 s cap, so a condition that never holds fails the test with "timed out" instead of
    // hanging it.
    val end = System.currentTimeMillis() + 20000
    while (true) {
        // Each round advances the main looper by 50 ms and then tests the condition. The 20 ms
        // real sleep gives background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (until()) return
        // Checked after the condition, so a result that arrives in the last round still counts.
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Taps the first row of a picker's list that pick accepts, once the list holds it. */
internal fun tapRow(list: RecyclerView, pick: (Any?) -> Boolean) {
    // The adapter's differ fills asynchronously, so the row must be present before its index is
    // taken. This also keeps indexOfFirst from returning -1.
    settle { (list.adapter as BaseListAdapter).differ.currentList.any(pick) }
    val position = (list.adapter as BaseListAdapter).differ.currentList.indexOfFirst(pick)
    // A RecyclerView binds only rows near the visible area. Scrolling first, then waiting for a
    // view holder at that position, makes the click land on a laid-out row.
    list.scrollToPosition(position)
    settle { list.findViewHolderForAdapterPosition(position) != null }
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** MainActivity from the start, moved on to a drawer screen; opened keeps it for the test's end to destroy. */
internal inline fun <reified F : Fragment> openScreen(opened: MutableList<ActivityController<*>>, destination: Int): Pair<MainActivity, F> {
    // Grants the draw-over-apps permission before the activity is built.
    ShadowSettings.setCanDrawOverlays(true)
    // setup drives the activity through create, start and resume until it is visible.
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Recorded right after setup, so the activity is destroyed at the test's end even if a wait
    // below fails.
    opened.add(controller)
    val activity = controller.get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
    // Navigation commits the fragment asynchronously, hence the settle before lookup. single fails
    // if the host holds no F or more than one.
    host.navController.navigate(destination)
    settle { host.childFragmentManager.fragments.any { it is F } }
    return activity to host.childFragmentManager.fragments.filterIsInstance<F>().single()
}

internal fun openRaids(opened: MutableList<ActivityController<*>>) = openScreen<PokemonFragment>(opened, R.id.nav_pokemon)

/** The rules under the Raids jobs: which raid Next takes, the distance order, the empty selection and its saving. */
@RunWith(RobolectricTestRunner::class)
class RaidRulesTest {
    private val server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null)
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private var overlay: ServiceController<PokemonService>? = null
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun stop() {
        overlay?.destroy()
        opened.forEach { it.destroy() }
        server.stop()
    }

    // Only the name and endTime differ between raids. endTime is in seconds, as the tests compute
    // it.
    private fun raid(name: String, endTime: Long) =
        Pokemon(name, "Madrid", "1", endTime, 40.4f, 5, 0, 0, -3.7f, name, 150, 1, "raid")

    @Test
    fun nextTakesTheFirstRaidStillOpenAMinuteAheadAndLeavesTheOthers() {
        // get without create, so onCreate does not run. The test fills allPokemon itself.
        val service = Robolectric.buildService(PokemonService::class.java).get()
        val now = System.currentTimeMillis() / 1000
        // ended finished at 1000 s after the epoch. closing ends in 30 s, under a minute ahead.
        // open ends in 120 s, so it is the first raid still open a minute from now. later also
        // qualifies but comes after open.
        val ended = raid("ended", 1000)
        val closing = raid("closing", now + 30)
        val open = raid("open", now + 120)
        val later = raid("later", now + 3600)
        service.allPokemon.addAll(listOf(ended, closing, open, later))
        // describeState returns "" and moves only the first qualifying raid to visitedPokemon.
        assertEquals("", service.describeState(true, true, false))
        assertEquals(listOf(open), service.visitedPokemon)
        // The raids not taken keep their order in allPokemon.
        assertEquals(listOf(ended, closing, later), service.allPokemon)
    }

    @Test
    fun startWithNothingPickedLoadsEveryRaidNearestFirstAndSavesEverythingAsPicked() {
        // The server URL must be in prefs before MainActivity starts, so the screen's loads reach
        // the local server.
        val prefs = (app.generatedComponent() as SingletonComponentImpl).settingsStoreProvider.get().prefs
        prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server.url()).commit()
        val (activity, raids) = openRaids(opened)
        // The home point from which the service orders raids by distance.
        raids.getBinding().homeLocation.setText("45.76,4.83")
        // With no boss or location picked, play loads every raid. The toast reports 3.
        raids.getBinding().actionTogglePlayPause.performClick()
        settle { activity.isFinishing }
        assertEquals(activity.getString(R.string.data_found, 3), ShadowToast.getTextOfLatestToast())

        // Only create is run. The wait below shows that this alone fills locationPokemon.
        overlay = Robolectric.buildService(PokemonService::class.java).create()
        val service = overlay!!.get()
        settle { service.locationPokemon.size == 3 }
        // The names must come in order of distance from the home point set above.
        assertEquals(listOf("Bellecour", "Puerta del Sol", "Plaza Mayor"), service.locationPokemon.map { (it as Pokemon).name })

        // A new Raids screen reads the saved selection back: every boss and location is picked.
        val again = openRaids(opened).second
        // This screen is new, so its view model loads the saved selection itself.
        val vm = again.getViewModel()
        // Passes once each adapter shows exactly the view model's list, with bosses non-empty and
        // two locations. Otherwise settle fails after 20 s.
        settle {
            vm.allPokemon.value.isNotEmpty() && again.pokemonAdapter.differ.currentList == vm.allPokemon.value &&
                vm.allLocations.value.size == 2 && again.locationAdapter.differ.currentList == vm.allLocations.value
        }
    }
}
