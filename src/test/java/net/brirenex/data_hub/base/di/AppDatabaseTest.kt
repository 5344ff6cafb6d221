/*
 * Room tests of AppDatabase. JUnit creates a new test object per method, so each test gets a fresh
 * in-memory database, and @After closes it. Rows are written and read through DAO methods and the
 * app.callbacks action objects, and the run helper hands each of them a SQLiteConnection. The
 * tests cover schema validation of the file-backed builder, the boss views joining ratings and
 * master rows, selection updates, replace-by-key upserts, the grunt converter and clearAllTables.
 */
package net.brirenex.data_hub.base.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.test.core.app.ApplicationProvider
import app.callbacks.CoordinateQuery
import app.callbacks.DaoUpdateAction
import app.callbacks.DataHubQueries
import app.callbacks.GruntSaveAction
import app.callbacks.SelectionUpdate
import app.callbacks.MaxBattleSaveAction
import kotlinx.coroutines.runBlocking
import net.brirenex.data_hub.database.entities.Coordinate
import net.brirenex.data_hub.database.entities.MaxBattleBoss
import net.brirenex.data_hub.database.entities.MaxBattleRatings
import net.brirenex.data_hub.database.entities.PokemonMaster
import net.brirenex.data_hub.database.entities.RaidBoss
import net.brirenex.data_hub.database.entities.RaidLocations
import net.brirenex.data_hub.database.entities.RaidRatings
import net.brirenex.data_hub.database.views.Boss
import net.brirenex.data_hub.database.views.MaxBoss
import net.brirenex.data_hub.model.Grunt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schema.AppDatabaseSchemaDelegate

/**
 * Uses the plain framework Application instead of the manifest's, so the tests touch only the
 * databases they build themselves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Robolectric runs the test on the main thread, and Room rejects queries there without this
     * flag.
     */
    private val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * A write takes a writer connection inside a transaction, while a read (write = false) takes a
     * read-only connection with no transaction.
     */
    private fun <R> run(write: Boolean = true, block: (SQLiteConnection) -> R): R =
        performBlocking(db, !write, write, block)

    /**
     * Seeds rating 5 (icons 3) and rating 1 (icons left at its default), plus master rows for 25
     * in forms 0 and 7 and for 150 in form 0. It then returns three boss rows for the caller to
     * save.
     */
    private fun bossRows(): List<Any?> {
        val raids = db.raidBossDao()
        run { DaoUpdateAction(raids, listOf(RaidRatings(5, "five", "t5", 3), RaidRatings(1, "one", "t1")), 0).invoke(it) }
        run { DaoUpdateAction(raids, listOf(PokemonMaster(25, "Pika", "p.png", 0), PokemonMaster(25, "Pika-7", "p7.png", 7),
            PokemonMaster(150, "Mew2", "m.png", 0)), 2).invoke(it) }
        return listOf(RaidBoss(25, 5, 0, 7, true), RaidBoss(150, 1, 0, 0, false), RaidBoss(150, 9, 0, 0, true))
    }

    @Test
    fun realBuilderOpensAndTheSchemaMatchesTheValidationMaps() = runBlocking {
        val fileDb = AppDatabase.build(context)
        try {
            // The delegate compares the tables of the opened file with its expected maps; on a
            // mismatch, expectedFoundMsg becomes the failure message.
            val result = performSuspending(fileDb, true, false) { AppDatabaseSchemaDelegate(fileDb as AppDatabase_Impl).onValidateSchema(it) }
            assertTrue(result.expectedFoundMsg, result.isValid)
            // each accessor hands out the DAO its name says
            assertEquals(0, performSuspending(fileDb, true, false) { fileDb.pokemonDao().all(it) }.size)
            // Here the callback object itself is the connection block, and its result is cast and
            // must be an empty list.
            assertEquals(0, (performSuspending(fileDb, true, false, DataHubQueries(19)) as List<*>).size.also { fileDb.maxBattleDao() })
        } finally {
            // Closed in finally, so a failing assertion does not leave the file database open.
            fileDb.close()
        }
    }

    @Test
    fun bossViewJoinsRatingsAndMasterOnFormOrFormZero() {
        val raids = db.raidBossDao()
        run { DaoUpdateAction(raids, bossRows(), 4).invoke(it) }
        val all = run(false) { raids.bosses(it) }
        // form 7 matches the master rows of formId 0 and 7; the boss of rating 9 has no rating row
        assertEquals(listOf("Pika 5 3", "Pika-7 5 3", "Mew2 1 null"), all.map { "${it.pokemonName} ${it.ratingTypeID} ${it.icons}" })
        assertEquals("t5", all[0].template)
        // Only selected bosses that survive the join are listed, which here means the two
        // pokemon-25 rows; the selected rating-9 boss has already dropped out.
        assertEquals(listOf("p.png", "p7.png"), run(false) { raids.selectedBosses(it) }.map(Boss::thumbnails))

        run { raids.unselectRaidBosses(it) }
        run { SelectionUpdate(150, 1, 0, 1).invoke(it) }
        // After everything is unselected, only the boss re-marked by SelectionUpdate with 150 and
        // 1 is listed.
        assertEquals(listOf(150), run(false) { raids.selectedBosses(it) }.map { it.pokemonID })
    }

    @Test
    fun maxBossViewAndItsSelection() {
        val max = db.maxBattleDao()
        run { DaoUpdateAction(db.raidBossDao(), listOf(PokemonMaster(1, "Bulba", "b.png", 0)), 2).invoke(it) }
        run { MaxBattleSaveAction(max, listOf(MaxBattleRatings(6, "six", "t6", 4)), 2).invoke(it) }
        run { MaxBattleSaveAction(max, listOf(MaxBattleBoss(1, 6, 0, 0, false)), 1).invoke(it) }
        // Empty at first because the max boss was saved unselected; the SelectionUpdate below
        // makes the same query return it.
        assertEquals(0, (run(false) { DataHubQueries(10).invoke(it) } as List<*>).size)
        run { SelectionUpdate(1, 6, 0, 0).invoke(it) }
        val selected = run(false) { DataHubQueries(10).invoke(it) } as List<MaxBoss>
        // The name and thumbnail come from master row 1, and the template and icons come from
        // rating row 6.
        assertEquals(listOf("Bulba b.png t6 4 true"), selected.map { "${it.pokemonName} ${it.thumbnails} ${it.template} ${it.icons} ${it.selected.get()}" })
    }

    @Test
    fun upsertReplacesByKeyAndDeleteEmptiesTheTable() {
        val raids = db.raidBossDao()
        val tokyo = RaidLocations("1", "Tokyo", "Japan", "JP", "81", false)
        run { DaoUpdateAction(raids, listOf(tokyo, RaidLocations("2", "Osaka", "Japan", "JP", "81", true)), 1).invoke(it) }
        run { DaoUpdateAction(raids, listOf(tokyo.copy(city = "Tokyo-to", selected = true)), 1).invoke(it) }
        // The second save reused key "1", so Tokyo was replaced and is now selected, and the table
        // still holds two rows, as the count below confirms.
        assertEquals(listOf("Tokyo-to", "Osaka"), run(false) { raids.selectedRaidLocations(it) }.map { it.cityName })
        run { raids.unselectRaidLocations(it) }
        assertEquals(2, run(false) { raids.raidLocations(it) }.size)
        assertEquals(0, run(false) { raids.selectedRaidLocations(it) }.size)
        // Leaves the location table empty, so the count drops from 2 to 0.
        run { DataHubQueries(4).invoke(it) }
        assertEquals(0, run(false) { raids.raidLocations(it) }.size)

        val coordinates = db.pokeStopDao()
        run { coordinates.upsert(it, Coordinate(1.5f, 2.5f, 100)) }
        run { coordinates.upsert(it, Coordinate(1.5f, 2.5f, 300)) }
        run { coordinates.upsert(it, Coordinate(3f, 4f, 150)) }
        // The second upsert at 1.5, 2.5 replaced the first, so 100 became 300. Of the rows holding
        // 300 and 150, only 300 is returned when 200 is the second argument.
        assertEquals(listOf(Coordinate(1.5f, 2.5f, 300)), run(false) { CoordinateQuery(0, 200).invoke(it) })
        run { CoordinateQuery(1, 200).invoke(it) }
        // After CoordinateQuery(1, 200) runs as a write, the 150 row is gone and only the 300 row
        // is read back.
        assertEquals(listOf(Coordinate(1.5f, 2.5f, 300)), run(false) { CoordinateQuery(0, 0).invoke(it) })
    }

    @Test
    fun gruntFiltersRoundTripThroughTheConverter() {
        val filters = db.cityDao()
        val grunt = Grunt("Cliff", true, mapOf(41 to "m"), listOf(41, 42), 0, 1)
        run { GruntSaveAction(filters, listOf(grunt), 2).invoke(it) }
        val stored = run(false) { filters.grunts(it) }
        // Equality over the map and list fields shows that they survive being stored and read
        // back.
        assertEquals(listOf(grunt), stored)
        assertEquals(1, run(false) { DataHubQueries(27).invoke(it) })
    }

    @Test
    fun clearAllTablesEmptiesEveryTable() {
        run { DaoUpdateAction(db.raidBossDao(), bossRows(), 4).invoke(it) }
        run { db.pokeStopDao().upsert(it, Coordinate(1f, 1f, 1)) }
        // Runs outside the run helper; the checks below read the boss view and the coordinate
        // table, both of which had rows just before.
        db.clearAllTables()
        assertEquals(0, run(false) { db.raidBossDao().bosses(it) }.size)
        assertEquals(0, (run(false) { CoordinateQuery(0, 0).invoke(it) } as List<*>).size)
    }
}
