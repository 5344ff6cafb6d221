/*
 * Robolectric tests of the Home screen in MainActivity against a DataServer started on a free
 * port, serving the files under stubs/dataserver/data. Before each test, the server URL is
 * committed into the injected settings, overlay permission is reported as granted, the activity is
 * built, and the test waits until two locations have loaded. The tests drive the filter and city
 * dialogs and check the saved rows, validate the home location and search the joystick dropdown.
 * They also press Start, Reset and Stop, checking toasts, the pokestop table, started or stopped
 * services and whether the activity finishes.
 */
package net.brirenex.data_hub.ui.home

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.database.DataSetObserver
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.generated.SingletonComponentImpl
import app.ui.BaseListAdapter
import dataserver.DataServer
import java.nio.file.Paths
import java.time.Duration
import locations.JoystickAdapter
import net.brirenex.data_hub.MainActivity
import net.brirenex.data_hub.MyApplication
import net.brirenex.data_hub.database.entities.SelectedCity
import net.brirenex.data_hub.model.Grunt
import net.brirenex.data_hub.model.Location
import net.brirenex.data_hub.service.HomeService
import net.brirenex.data_hub.ui.home.addfilter.AddFilterDialog
import net.brirenex.data_hub.ui.home.selectcity.SelectCityDialog
import net.brirenex.data_hub.util.GruntCatalog
import net.brirenex.data_hub.util.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The Home screen in MainActivity, with the stand-in data server behind it. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null)
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component = app.generatedComponent() as SingletonComponentImpl
    private val prefs = component.settingsStoreProvider.get().prefs
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Committed before the activity is built, so its loads go to this server.
        prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server.url()).commit()
        ShadowSettings.setCanDrawOverlays(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two locations means the initial load from the server has reached the view model.
        settle { (home().viewModel.locations.value as List<*>).size == 2 }
    }

    @After
    fun stop() = server.stop()

    /**
     * Advances the paused main looper 50 ms per round and sleeps 20 ms, so the server and
     * background loads can progress. It fails after 15 s of real time.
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

    /**
     * Returns the fragments of the nav host's child manager, which holds the dialogs as well as
     * HomeFragment.
     */
    private fun fragments() = (activity.supportFragmentManager.findFragmentById(
        net.brirenex.gps_wrapper.R.id.nav_host_fragment_content_main) as NavHostFragment).childFragmentManager.fragments

    private fun home() = fragments().filterIsInstance<HomeFragment>().single()

    /**
     * Joins each row's columns with "|". getString gives numbers as text, so a count of 7 with
     * flag 0 reads "7|0".
     */
    private fun rows(sql: String): List<String> = component.appDatabaseProvider.get().openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) } else null }.toList()
    }

    /** Taps the row of the dialog's list that shows the item chosen by [pick]. */
    private fun tapRow(list: RecyclerView, pick: (Any?) -> Boolean) {
        // If nothing matches, indexOfFirst gives -1, no holder ever appears, and settle times out.
        val position = (list.adapter as BaseListAdapter).differ.currentList.indexOfFirst(pick)
        list.scrollToPosition(position)
        // Measuring and laying out at the current size binds the row that was scrolled to, so a
        // view holder exists to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Waits after OK until the dialog has left the fragment list, so the next pick finds a single
     * dialog.
     */
    private fun pickFilter(addButton: Int, name: String) {
        home().getBinding().root.findViewById<View>(addButton).performClick()
        settle { fragments().any { it is AddFilterDialog } }
        val dialog = fragments().filterIsInstance<AddFilterDialog>().single()
        tapRow(dialog.getBinding().listGrunt) { (it as Grunt).name == name }
        dialog.getBinding().actionOK.performClick()
        settle { fragments().none { it is AddFilterDialog } }
    }

    @Test
    fun filtersPickedInTheDialogsAreSavedAndListedByKind() {
        pickFilter(net.brirenex.gps_wrapper.R.id.actionAddGrunt, "Grunt")
        pickFilter(net.brirenex.gps_wrapper.R.id.actionAddLeader, "Cliff")

        settle { home().gruntAdapter!!.itemCount == 1 && home().leaderAdapter!!.itemCount == 1 }
        // The leader button saved Cliff with isLeader 1 and the grunt button saved Grunt with 0,
        // so only Grunt is in the grunt list.
        assertEquals(listOf("Cliff|1", "Grunt|0"), rows("select name, isLeader from grunt order by name"))
        assertEquals("Grunt", (home().gruntAdapter!!.getItem(0) as Grunt).name)
    }

    @Test
    fun citiesPickedInTheDialogAreSavedAsChips() {
        home().getBinding().actionAddLocation.performClick()
        settle { fragments().any { it is SelectCityDialog } }
        val dialog = fragments().filterIsInstance<SelectCityDialog>().single()
        tapRow(dialog.getBinding().listCity) { (it as Location).cityName == "Madrid" }
        dialog.getBinding().actionOK.performClick()

        settle { home().cityAdapter!!.itemCount == 1 }
        // One selectedcity row, with id 1 and name Madrid.
        assertEquals(listOf("1|Madrid"), rows("select cityID, cityName from selectedcity"))
    }

    @Test
    fun homeLocationIsSavedOnlyWhenItIsAPoint() {
        val binding = home().getBinding()
        // Checked right after setText with no looper step, so the value is saved on the text
        // change itself, with its spaces trimmed.
        binding.homeLocation.setText(" 41.5,-0.9 ")
        assertEquals("41.5,-0.9", prefs.getString("KEY_HOME_LOCATION", null))
        assertNull(binding.layoutHomeLocation.error)

        binding.homeLocation.setText("91,0")
        // A rejected value stores an empty string, not the previous point, and sets the field's
        // error.
        assertEquals("", prefs.getString("KEY_HOME_LOCATION", null))
        assertEquals(activity.getString(net.brirenex.gps_wrapper.R.string.invalid_value), binding.layoutHomeLocation.error)
    }

    @Test
    fun joystickSearchWithNoMatchEmptiesTheDropdown() {
        // Two joystick apps: the view's setup lists both in the dropdown, which searches them by name.
        for (name in listOf("one", "two")) {
            val joystick = ComponentName("com.joystick.$name", "com.joystick.$name.TeleportService")
            // Each service gets a filter for the teleport action, so both count as joystick apps.
            shadowOf(app.packageManager).addServiceIfNotPresent(joystick)
            shadowOf(app.packageManager).addIntentFilterForService(joystick, IntentFilter("theappninjas.gpsjoystick.TELEPORT"))
        }
        // Re-run so the dropdown is rebuilt from the services just registered.
        home().initToolbar()
        val adapter = home().getBinding().root.findViewById<AutoCompleteTextView>(net.brirenex.gps_wrapper.R.id.gpsJoystick).adapter as JoystickAdapter
        assertEquals(2, adapter.count)
        var invalidated = false
        adapter.registerDataSetObserver(object : DataSetObserver() { override fun onInvalidated() { invalidated = true } })

        // Filtering runs off the main thread and publishes its result later, so the test waits for
        // the invalidation.
        adapter.filter.filter("zz")
        settle { invalidated }
        assertEquals(0, adapter.count)
    }

    private fun chooseGruntCliffAndMadrid() {
        // Takes Grunt from the regular list and Cliff from the special list, and sets them on the
        // view model directly instead of through the dialogs.
        val grunts = GruntCatalog.getGrunts().filter { it.name == "Grunt" } + GruntCatalog.getSpecialGrunts().filter { it.name == "Cliff" }
        home().viewModel.filters.value = grunts
        home().viewModel.selectedCities.value = listOf(SelectedCity("1", "Madrid"))
        settle { home().gruntAdapter!!.itemCount == 1 && home().leaderAdapter!!.itemCount == 1 }
    }

    @Test
    fun startLoadsTheStopsThenStartsTheOverlayAndCloses() {
        chooseGruntCliffAndMadrid()

        home().getBinding().actionTogglePlayPause.performClick()

        settle { activity.isFinishing }
        // 7 grunt stops plus 1 leader stop give the 8 in the toast, matching the grouped counts
        // below.
        assertEquals("8 stops found", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("7|0", "1|1"), rows("select count(*), forLeader from pokestop group by forLeader order by forLeader"))
        assertEquals(HomeService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun startWantsAFilterAndTheNetwork() {
        home().getBinding().actionTogglePlayPause.performClick()
        assertEquals("Select at least 1 grunt or 1 leader", ShadowToast.getTextOfLatestToast())

        chooseGruntCliffAndMadrid()
        // A filter and a city are now chosen, so with no active network only the network check can
        // stop Start.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        home().getBinding().actionTogglePlayPause.performClick()
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun resetReloadsWithoutStartingAndStopStopsTheService() {
        chooseGruntCliffAndMadrid()
        // Reset loads the same 8 stops but neither finishes the activity nor starts a service.
        home().getBinding().actionResetData.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "8 stops found" }
        assertEquals(false, activity.isFinishing)
        assertNull(shadowOf(app).nextStartedService)

        // The static flag and the selected button put the click on the stop path. The flag is
        // cleared afterwards because it is shared static state.
        HomeService.isRunning = true
        home().getBinding().actionTogglePlayPause.isSelected = true
        home().getBinding().actionTogglePlayPause.performClick()
        assertEquals(HomeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals("Start", home().getBinding().actionTogglePlayPause.text.toString())
        HomeService.isRunning = false
    }
}
