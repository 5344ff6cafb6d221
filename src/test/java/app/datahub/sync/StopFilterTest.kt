/*
 * Loads Madrid stops through FilterRepository into an in-memory Room database and counts the saved
 * pokestop rows, split by their forLeader column. The repository fetches through an
 * ApiClientFactory that reads the server URL from the shared SettingsStore. Changing the stored
 * URL therefore redirects later loads, as the 600-stop test does. Successive loads on one database
 * are expected to replace the earlier rows, since each count reflects only the latest call.
 */
package app.datahub.sync

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import dataimport.AssetsRepository
import dataserver.DataServer
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import net.brirenex.data_hub.base.di.AppDatabase
import net.brirenex.data_hub.database.entities.Coordinate
import net.brirenex.data_hub.database.entities.SelectedCity
import net.brirenex.data_hub.model.Grunt
import net.brirenex.data_hub.util.GruntCatalog
import net.brirenex.data_hub.util.SettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which of the stand-in's Madrid stops (7 grunt stops, 1 leader stop) a load keeps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StopFilterTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null)
    private val store = SettingsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE)).also {
        it.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server.url()).commit()
    }
    /**
     * The factory and the repository read the same store, so a URL edited in a test applies to
     * every load after it.
     */
    private val repository = FilterRepository(AssetsRepository(ApiClientFactory(store), db.cityDao()), store)
    /**
     * Grunt comes from the regular catalog and Cliff from the special one; in the counts below,
     * the Cliff stop is the one marked forLeader.
     */
    private val grunt = GruntCatalog.getGrunts().first { it.name == "Grunt" }
    private val cliff = GruntCatalog.getSpecialGrunts().first { it.name == "Cliff" }

    @After
    fun close() {
        server.stop()
        db.close()
    }

    /** Grunt stops and leader stops saved by a load of Madrid, as "grunts|leaders". */
    private fun load(grunts: List<Grunt>, perLeader: Int = 6, recent: List<Coordinate> = emptyList()): String {
        // join waits for the update's job, so the query below sees all of its writes.
        runBlocking { repository.updateFilters(listOf(SelectedCity("1", "Madrid")), grunts, recent, perLeader).join() }
        // count(*) minus the sum of forLeader gives the grunt stops, and the sum alone gives the
        // leader stops.
        return db.openHelper.readableDatabase.query("select count(*) - sum(forLeader), sum(forLeader) from pokestop").use {
            it.moveToNext()
            "${it.getInt(0)}|${it.getInt(1)}"
        }
    }

    @Test
    fun gruntAndLeaderFiltersSplitTheStopsAndLeadersAreCappedByGrunts() {
        assertEquals("7|0", load(listOf(grunt)))
        assertEquals("0|1", load(listOf(cliff)))
        assertEquals("7|1", load(listOf(grunt, cliff)))
        // One leader needs perLeader grunt stops: 7 grunt stops carry none at 8, and the grunt stops stay.
        assertEquals("7|0", load(listOf(grunt, cliff), perLeader = 8))
    }

    @Test
    fun gruntStopsAreTrimmedToTheirShareOfThe600() {
        // One Cliff and 302 grunt stops in Madrid; at 2 grunt stops a leader, leaders may take 300 and grunt stops 300.
        val dir = Files.createTempDirectory("stops")
        // Writes 303 records. Record 0 carries the other grunt type and is the one Cliff; the
        // remaining 302 are grunt stops. Each latitude steps by 0.001 so no two stops share a
        // position. The comma is left off the last record to keep the array valid.
        Files.write(dir.resolve("pokestops.json"), listOf("[") + (0..302).map { i ->
            "{\"grunt_type\":${if (i == 0) 41 else 4},\"extra_type\":0,\"invasion_end\":4102444800,\"invasion_start\":1700000000," +
                "\"latitude\":${40 + i / 1000.0},\"longitude\":-3.7,\"gender\":\"m\",\"city_id\":\"1\",\"city\":\"Madrid\"}" + if (i < 302) "," else ""
        } + "]")
        val many = DataServer(0, dir, null, null)
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, many.url()).commit()
        try {
            // The 302 grunt stops are cut to their share of 300, and the single Cliff stop stays.
            assertEquals("300|1", load(listOf(grunt, cliff), perLeader = 2))
        } finally {
            many.stop()
        }
    }

    @Test
    fun arrivedStopsAndGendersAreLeftOut() {
        // The one stop matching the recent coordinate is dropped, so 7 becomes 6.
        assertEquals("6|0", load(listOf(grunt), recent = listOf(Coordinate(40.4168f, -3.7038f, 0))))
        // Restricting genderSelect to 1 leaves 4 of the 7 grunt stops.
        assertEquals("4|0", load(listOf(grunt.copy(genderSelect = 1))))
    }
}
