/*
 * Runs the start-up sync over an in-memory Room database, then reads the tables back with raw SQL.
 * One ApiClientFactory is shared by the view model and both LocalStores, so every fetch follows
 * the URL stored before the sync. The tests cover three cases: a full fill from the stub server,
 * keeping stored max-battle selections, and a refused connection. In that last case ratings and
 * gym teams still come from assets while cities stay empty.
 */
package app.setting

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.dataimport.LocalStore
import app.datahub.sync.ApiClientFactory
import app.sync.DownloadViewModel
import dataserver.DataServer
import java.net.ServerSocket
import java.nio.file.Paths
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import net.brirenex.data_hub.base.di.AppDatabase
import net.brirenex.data_hub.util.SettingsStore
import net.brirenex.gps_wrapper.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start-up sync (SettingsCoroutine mode 1 on the main activity's DownloadViewModel) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val store = SettingsStore(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    private val factory = ApiClientFactory(store)
    private val viewModel = DownloadViewModel(
        LocalStore(factory, db.raidBossDao()), LocalStore(factory, db.maxBattleDao()),
        store, factory, context.cacheDir, context.assets
    )
    private var server: DataServer? = null

    @After
    fun close() {
        server?.stop()
        db.close()
    }

    private fun sync() {
        val scope = viewModel.viewModelScope
        // The SettingsCoroutine instance is cast to the suspend block type, so launch runs it as
        // the coroutine body in the view model's scope.
        scope.launch(block = SettingsCoroutine(viewModel, null, 1) as suspend CoroutineScope.() -> Unit)
        // the jobs may post to the main thread, so it keeps running while they finish (no runBlocking on it)
        val deadline = System.currentTimeMillis() + 30_000
        // Polls every 20 ms for up to 30 seconds, idling the main looper each pass so that posted
        // work can run. The loop ends once no child job of the scope is active; after the deadline
        // the assertions simply check whatever has arrived.
        while (scope.coroutineContext.job.children.any { it.isActive } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A last idle runs anything posted as the final job finished.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each row becomes its columns joined by a bar, with SQL null shown as an empty string.
     * generateSequence stops at the first null, which is when the cursor runs out.
     */
    private fun rows(sql: String): List<String> = db.openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "" } else null }.toList()
    }

    /**
     * Starts the stub server on a free port and stores its URL; close stops it.
     */
    private fun serve() {
        server = DataServer(0, Paths.get("stubs/dataserver/data").toAbsolutePath(), null, null)
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, server!!.url()).commit()
    }

    @Test
    fun syncFillsTheTablesFromTheServer() {
        serve()

        sync()

        assertEquals(listOf("1|Madrid|ES", "2|Lyon|FR"), rows("select cityID, city, countryCode from city order by cityID"))
        assertEquals(listOf("1|ES", "2|FR"), rows("select cityID, countryCode from RaidLocations order by cityID"))
        assertEquals(listOf("26|3|50", "150|5|0"), rows("select pokemonID, ratingTypeID, form from RaidBoss order by pokemonID"))
        assertEquals(listOf("3|Tier 3", "5|Tier 5"), rows("select ratingTypeID, template from RaidRatings order by ratingTypeID"))
        assertEquals(listOf("1|Max 1", "5|Max 5"), rows("select ratingTypeID, template from MaxBattleRatings order by ratingTypeID"))
        assertEquals(listOf("26|1|0", "150|5|0"), rows("select pokemonID, ratingTypeID, form from MaxBattleBoss order by pokemonID"))
        assertEquals(listOf("1|ES", "2|FR"), rows("select cityID, countryCode from MaxBattleLocation order by cityID"))
        assertEquals(listOf("1|Mystic", "2|Valor", "3|Instinct"), rows("select value, label from GymTeam order by value"))
        // the newer version on the server is remembered for the new-version dialog
        assertEquals(24002, store.prefs.getInt("KEY_VERSION_CODE_LAST_CHECK", 0))
        assertEquals("2.4.2", store.prefs.getString("KEY_VERSION_NAME_LAST_CHECK", ""))
    }

    @Test
    fun syncKeepsTheStoredMaxBattleSelection() {
        serve()
        // Rows inserted before the sync with selected set to 1 must keep that flag once the
        // server's rows are merged in. Rows new from the server come in with 0.
        db.openHelper.writableDatabase.execSQL("insert into MaxBattleBoss (pokemonID, ratingTypeID, costume, form, selected) values (150, 5, 0, 0, 1)")
        db.openHelper.writableDatabase.execSQL("insert into MaxBattleLocation (cityID, city, country, countryCode, countryID, selected) values ('2', 'Lyon', 'France', 'FR', '33', 1)")

        sync()

        assertEquals(listOf("26|0", "150|1"), rows("select pokemonID, selected from MaxBattleBoss order by pokemonID"))
        assertEquals(listOf("1|0", "2|1"), rows("select cityID, selected from MaxBattleLocation order by cityID"))
    }

    @Test
    fun serverDownGivesItsMessageAndTheAssetFallbacks() {
        // A port freed at once, so the sync's connections are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        store.prefs.edit().putString(SettingsStore.KEY_SERVER_URL, "http://127.0.0.1:$closedPort/").commit()
        // The list is synchronized because events may be added from threads other than the test's.
        val messages = Collections.synchronizedList(ArrayList<Any?>())
        // An Unconfined collector starts running on this thread immediately, so it is subscribed
        // before the sync emits anything.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { messages.add(it) } }

        sync()

        assertTrue(messages.isNotEmpty())
        // At least one event arrived, and every one is the generic request-error message.
        assertTrue(messages.all { it == R.string.other_exception_of_request })
        // Ratings 1, 3 and 5 and three gym teams are filled without a server, from the assets
        // given to the view model; nothing fills the city table.
        assertEquals(listOf("1", "3", "5"), rows("select ratingTypeID from RaidRatings order by ratingTypeID"))
        assertEquals(listOf("1", "3", "5"), rows("select ratingTypeID from MaxBattleRatings order by ratingTypeID"))
        assertEquals(3, rows("select value from GymTeam").size)
        assertEquals(0, rows("select cityID from city").size)
    }
}
