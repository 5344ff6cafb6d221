/*
 * Describes a fixed SQLite schema to the Room runtime: fifteen data tables, two views that join
 * boss rows to their ratings and to PokemonMaster, and Room's own bookkeeping table. Room calls
 * these hooks on a connection: createAllTables builds a fresh schema, dropAllTables removes it,
 * onPostMigrate removes certain triggers after a migration, onOpen hands the connection to the
 * owning database, and onValidateSchema compares the live schema with hard-coded expectations.
 * Three things are duplicated and must be edited together: the CREATE statements, the matching
 * TableInfo/ViewInfo expectations, and the identity hash given to the superclass and written into
 * room_master_table. The only state held is the database reference used by onOpen.
 */
package schema;

import androidx.sqlite.SQLite;

import androidx.room.RoomOpenDelegate;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;
import java.util.ArrayList;

import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;


import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;



import net.brirenex.data_hub.base.di.AppDatabase_Impl;





/**
 * Stateless apart from the database reference, so every hook works only through the connection it
 * is given.
 */
public final class AppDatabaseSchemaDelegate extends RoomOpenDelegate {
    /**
     * Used only by onOpen, to start the invalidation tracker on each opened connection.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // The arguments are the schema version (5) and the identity and legacy identity hashes.
        // The first hash is the same literal that createAllTables writes into room_master_table,
        // so Room can match the stored hash against this delegate when it opens the file; a schema
        // change must update both copies.
        super(5, "77c9118598009892655d1708b3969d9b", "962da62e6fb08b2cb26c68f9475b367a");
        this.database = appDatabase_Impl;
    }

    @Override // delegate.RoomOpenDelegate
    public final void createAllTables(SQLiteConnection connection) {
        // The composite key (cityID, countryID) allows the same cityID to appear once per
        // countryID. For example, ("c1","de") and ("c1","fr") are two rows, but a second
        // ("c1","de") is a key conflict.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `city` (`cityID` TEXT NOT NULL, `city` TEXT NOT NULL, `countryID` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`cityID`, `countryID`))");
        // The key order is lat, lng, invasionStart, not column order. One stop at (52.5, 13.4) can
        // therefore hold one row per invasionStart value, and the validation below gives those
        // columns key positions 1, 2 and 3 to match. gender, cityID and cityName are the only
        // nullable columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PokeStop` (`gruntType` INTEGER NOT NULL, `extraType` INTEGER NOT NULL, `invasionEnd` INTEGER NOT NULL, `invasionStart` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `gender` TEXT, `cityID` TEXT, `cityName` TEXT, `forLeader` INTEGER NOT NULL, PRIMARY KEY(`lat`, `lng`, `invasionStart`))");
        // A name may repeat once per genderSelect value, since both columns form the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Grunt` (`name` TEXT NOT NULL, `isLeader` INTEGER NOT NULL, `mapsGender` TEXT NOT NULL, `ids` TEXT NOT NULL, `extraType` INTEGER NOT NULL, `genderSelect` INTEGER NOT NULL, PRIMARY KEY(`name`, `genderSelect`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SelectedCity` (`cityID` TEXT NOT NULL, `cityName` TEXT NOT NULL, PRIMARY KEY(`cityID`))");
        // Keyed only by position, so a second row for the same lat/lng pair conflicts; expiredTime
        // rides along with it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Coordinate` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `expiredTime` INTEGER NOT NULL, PRIMARY KEY(`lat`, `lng`))");
        // Same columns as `city` but keyed by cityID alone, and with a NOT NULL `selected` flag,
        // unlike the nullable `selected` in the boss tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RaidLocations` (`cityID` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryID` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`cityID`))");
        // form is part of the key and defaults to 0, so an insert that omits form stores a row for
        // form 0. The Boss view treats form 0 as a wildcard when matching PokemonMaster. costume
        // also defaults to 0 but is not in the key, so two rows that differ only in costume
        // conflict.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RaidBoss` (`pokemonID` INTEGER NOT NULL, `ratingTypeID` INTEGER NOT NULL, `costume` INTEGER NOT NULL DEFAULT 0, `form` INTEGER NOT NULL DEFAULT 0, `selected` INTEGER, PRIMARY KEY(`pokemonID`, `ratingTypeID`, `form`))");
        // Keyed by the TEXT id alone; form and costume have defaults but no key role here.
        // distanceToCurrentLocation is the only nullable column.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Pokemon` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `cityID` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `latitude` REAL NOT NULL, `level` INTEGER NOT NULL, `costume` INTEGER NOT NULL DEFAULT 0, `form` INTEGER NOT NULL DEFAULT 0, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `pokemonID` INTEGER NOT NULL, `teamID` INTEGER NOT NULL, `type` TEXT NOT NULL, `distanceToCurrentLocation` REAL, PRIMARY KEY(`id`))");
        // key and template default to the empty SQL string ''. The validation below expects
        // exactly that default text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RaidRatings` (`ratingTypeID` INTEGER NOT NULL, `key` TEXT NOT NULL DEFAULT '', `template` TEXT NOT NULL DEFAULT '', `icons` INTEGER, PRIMARY KEY(`ratingTypeID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GymTeam` (`value` INTEGER NOT NULL, `label` TEXT NOT NULL, `selected` INTEGER, PRIMARY KEY(`value`))");
        // The key (id, formId) lets one id carry a generic row with formId 0 and further rows per
        // form. The views depend on that formId 0 row being present.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PokemonMaster` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `formId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `formId`))");
        // Same shape and key as RaidLocations, stored separately.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MaxBattleLocation` (`cityID` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryID` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`cityID`))");
        // Same layout as RaidBoss; MaxBoss reads it the way Boss reads RaidBoss.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MaxBattleBoss` (`pokemonID` INTEGER NOT NULL, `ratingTypeID` INTEGER NOT NULL, `costume` INTEGER NOT NULL DEFAULT 0, `form` INTEGER NOT NULL DEFAULT 0, `selected` INTEGER, PRIMARY KEY(`pokemonID`, `ratingTypeID`, `form`))");
        // Same layout as RaidRatings, joined by MaxBoss instead of Boss.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MaxBattleRatings` (`ratingTypeID` INTEGER NOT NULL, `key` TEXT NOT NULL DEFAULT '', `template` TEXT NOT NULL DEFAULT '', `icons` INTEGER, PRIMARY KEY(`ratingTypeID`))");
        // Like `Pokemon`, keyed by a TEXT id, with openTime and closedTime in place of a single
        // end time.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PowerSpot` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `cityID` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `openTime` INTEGER NOT NULL, `closedTime` INTEGER NOT NULL, `pokemonID` INTEGER NOT NULL, `level` INTEGER NOT NULL, `form` INTEGER NOT NULL DEFAULT 0, `costume` INTEGER NOT NULL DEFAULT 0, `type` TEXT NOT NULL, `distanceToCurrentLocation` REAL, PRIMARY KEY(`id`))");
        // Both INNER JOINs drop any RaidBoss row that has no RaidRatings row for its ratingTypeID
        // or no PokemonMaster row for its pokemonID. The form match takes the PokemonMaster row
        // with formId 0 or the one whose formId equals rb.form. Example: boss (25, form 3) with
        // master rows (25, formId 0) and (25, formId 3) yields two view rows, while boss (25, form
        // 0) yields only one, from formId 0. This SQL text must stay identical, whitespace
        // included, to the ViewInfo expectation in onValidateSchema.
        SQLite.execSQL(connection, "CREATE VIEW `Boss` AS SELECT \n        rb.pokemonID, \n        rb.ratingTypeID, \n        rb.form, \n        rb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM RaidBoss rb\n    INNER JOIN RaidRatings rr ON rb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON rb.pokemonID = k.id AND (k.formId = 0 OR rb.form = k.formId)");
        // Mirrors Boss over MaxBattleBoss and MaxBattleRatings, with the same form matching and
        // the same rule that the text must match its ViewInfo expectation exactly.
        SQLite.execSQL(connection, "CREATE VIEW `MaxBoss` AS SELECT \n        mb.pokemonID, \n        mb.ratingTypeID, \n        mb.form, \n        mb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM MaxBattleBoss mb\n    INNER JOIN MaxBattleRatings rr ON mb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON mb.pokemonID = k.id AND (k.formId = 0 OR mb.form = k.formId)");
        // Room's bookkeeping table holds a single row with the fixed id 42.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps exactly one row, overwriting any earlier hash. The
        // literal must equal the first hash passed to the superclass constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77c9118598009892655d1708b3969d9b')");
    }

    /**
     * Drops every data table and both views with IF EXISTS, so running it on a partly built schema
     * does not fail. room_master_table is left in place.
     */
    @Override // delegate.RoomOpenDelegate
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `city`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PokeStop`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Grunt`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SelectedCity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Coordinate`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RaidLocations`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RaidBoss`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Pokemon`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RaidRatings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `GymTeam`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PokemonMaster`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MaxBattleLocation`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MaxBattleBoss`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MaxBattleRatings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PowerSpot`");
        // The views go after the tables they read from. Because of IF EXISTS, a view that is
        // already gone is skipped silently.
        SQLite.execSQL(connection, "DROP VIEW IF EXISTS `Boss`");
        SQLite.execSQL(connection, "DROP VIEW IF EXISTS `MaxBoss`");
    }

    /**
     * No extra work after creation; the schema and hash row come entirely from createAllTables.
     */
    @Override // delegate.RoomOpenDelegate
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override // delegate.RoomOpenDelegate
    public final void onOpen(SQLiteConnection connection) {
        // Runs on every open, so the database's change tracking is attached to each connection
        // Room opens.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Nothing is needed before a migration; all cleanup happens in onPostMigrate.
     */
    @Override // delegate.RoomOpenDelegate
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    /**
     * Removes every trigger whose name starts with room_fts_content_sync_, in two phases. First it
     * collects the names from sqlite_master and closes the statement; only then does it issue the
     * DROPs, so no query is still stepping over the catalogue while it changes. The prefix test is
     * case-sensitive (ignoreCase false). Triggers with other names are kept, and if none match,
     * nothing is executed.
     */
    @Override // delegate.RoomOpenDelegate
    public final void onPostMigrate(SQLiteConnection connection) {
        // 10 is only the starting capacity; the list grows to hold any number of triggers.
        ArrayList triggerNames = new ArrayList(10);
        // Reads only name, column 0, for rows of type trigger.
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            AutoCloseableKt.closeFinally(statement, e);
            throw e;
        }
        // On success the statement is closed here, before any DROP runs on the same connection.
        AutoCloseableKt.closeFinally(statement, null);
        ListIterator iterator = triggerNames.listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                // The name comes from sqlite_master and is appended unquoted; IF EXISTS makes a
                // trigger that has already vanished harmless.
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Checks each table and then each view in a fixed order and returns a failed result at the
     * first mismatch, so later objects are not examined. The message names the object and its
     * entity or view class and prints both the expected and the found description. A success
     * result is returned only after all seventeen checks pass. Each TableInfo.Column takes the
     * name, the SQL type, NOT NULL, a 1-based primary key position (0 means not in the key) and
     * the default as SQL text.
     */
    @Override // delegate.RoomOpenDelegate
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The LinkedHashMap keeps insertion order, so the printed Expected block lists the columns
        // as written here.
        Map cityColumns = new LinkedHashMap();
        cityColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 1, null, 1));
        cityColumns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        // countryID is key position 2 after cityID at 1, matching PRIMARY KEY(`cityID`,
        // `countryID`), even though `city` sits between them in the column list.
        cityColumns.put("countryID", new TableInfo.Column("countryID", "TEXT", true, 2, null, 1));
        cityColumns.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        cityColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        // The empty sets describe a table with no foreign keys and no indices, as the CREATE
        // statement declares none.
        Set foreignKeys = new LinkedHashSet();
        Set indices = new LinkedHashSet();
        TableInfo expected = new TableInfo("city", cityColumns, foreignKeys, indices);
        // Reads what the connection actually holds for `city`; the equality check below decides
        // pass or fail.
        TableInfo found = TableInfo.read(connection, "city");
        if (!expected.equals(found)) {
            return new ValidationResult(false, "city(net.brirenex.data_hub.database.entities.City).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        Map pokeStopColumns = new LinkedHashMap();
        pokeStopColumns.put("gruntType", new TableInfo.Column("gruntType", "INTEGER", true, 0, null, 1));
        pokeStopColumns.put("extraType", new TableInfo.Column("extraType", "INTEGER", true, 0, null, 1));
        pokeStopColumns.put("invasionEnd", new TableInfo.Column("invasionEnd", "INTEGER", true, 0, null, 1));
        // invasionStart is key position 3 although it is declared before lat and lng, because
        // positions follow the PRIMARY KEY clause, not column order.
        pokeStopColumns.put("invasionStart", new TableInfo.Column("invasionStart", "INTEGER", true, 3, null, 1));
        pokeStopColumns.put("lat", new TableInfo.Column("lat", "REAL", true, 1, null, 1));
        pokeStopColumns.put("lng", new TableInfo.Column("lng", "REAL", true, 2, null, 1));
        // false marks gender as nullable, matching the TEXT column without NOT NULL.
        pokeStopColumns.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        pokeStopColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", false, 0, null, 1));
        pokeStopColumns.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        pokeStopColumns.put("forLeader", new TableInfo.Column("forLeader", "INTEGER", true, 0, null, 1));
        Set foreignKeys2 = new LinkedHashSet();
        Set indices2 = new LinkedHashSet();
        TableInfo expected2 = new TableInfo("PokeStop", pokeStopColumns, foreignKeys2, indices2);
        TableInfo found2 = TableInfo.read(connection, "PokeStop");
        if (!expected2.equals(found2)) {
            return new ValidationResult(false, "PokeStop(net.brirenex.data_hub.database.entities.PokeStop).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
        }
        Map gruntColumns = new LinkedHashMap();
        gruntColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
        gruntColumns.put("isLeader", new TableInfo.Column("isLeader", "INTEGER", true, 0, null, 1));
        gruntColumns.put("mapsGender", new TableInfo.Column("mapsGender", "TEXT", true, 0, null, 1));
        gruntColumns.put("ids", new TableInfo.Column("ids", "TEXT", true, 0, null, 1));
        gruntColumns.put("extraType", new TableInfo.Column("extraType", "INTEGER", true, 0, null, 1));
        // genderSelect is position 2 after name, giving the (name, genderSelect) key.
        gruntColumns.put("genderSelect", new TableInfo.Column("genderSelect", "INTEGER", true, 2, null, 1));
        Set foreignKeys3 = new LinkedHashSet();
        Set indices3 = new LinkedHashSet();
        TableInfo expected3 = new TableInfo("Grunt", gruntColumns, foreignKeys3, indices3);
        TableInfo found3 = TableInfo.read(connection, "Grunt");
        if (!expected3.equals(found3)) {
            return new ValidationResult(false, "Grunt(net.brirenex.data_hub.model.Grunt).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
        }
        Map selectedCityColumns = new LinkedHashMap();
        selectedCityColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 1, null, 1));
        selectedCityColumns.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, 1));
        Set foreignKeys4 = new LinkedHashSet();
        Set indices4 = new LinkedHashSet();
        TableInfo expected4 = new TableInfo("SelectedCity", selectedCityColumns, foreignKeys4, indices4);
        TableInfo found4 = TableInfo.read(connection, "SelectedCity");
        if (!expected4.equals(found4)) {
            return new ValidationResult(false, "SelectedCity(net.brirenex.data_hub.database.entities.SelectedCity).\n Expected:\n" + expected4 + "\n Found:\n" + found4);
        }
        Map coordinateColumns = new LinkedHashMap();
        // lat and lng are positions 1 and 2; expiredTime, at 0, is outside the key.
        coordinateColumns.put("lat", new TableInfo.Column("lat", "REAL", true, 1, null, 1));
        coordinateColumns.put("lng", new TableInfo.Column("lng", "REAL", true, 2, null, 1));
        coordinateColumns.put("expiredTime", new TableInfo.Column("expiredTime", "INTEGER", true, 0, null, 1));
        Set foreignKeys5 = new LinkedHashSet();
        Set indices5 = new LinkedHashSet();
        TableInfo expected5 = new TableInfo("Coordinate", coordinateColumns, foreignKeys5, indices5);
        TableInfo found5 = TableInfo.read(connection, "Coordinate");
        if (!expected5.equals(found5)) {
            return new ValidationResult(false, "Coordinate(net.brirenex.data_hub.database.entities.Coordinate).\n Expected:\n" + expected5 + "\n Found:\n" + found5);
        }
        Map raidLocationsColumns = new LinkedHashMap();
        raidLocationsColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 1, null, 1));
        raidLocationsColumns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("countryID", new TableInfo.Column("countryID", "TEXT", true, 0, null, 1));
        // NOT NULL here, unlike `selected` in RaidBoss below, which is expected to be nullable.
        raidLocationsColumns.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        Set foreignKeys6 = new LinkedHashSet();
        Set indices6 = new LinkedHashSet();
        TableInfo expected6 = new TableInfo("RaidLocations", raidLocationsColumns, foreignKeys6, indices6);
        TableInfo found6 = TableInfo.read(connection, "RaidLocations");
        if (!expected6.equals(found6)) {
            return new ValidationResult(false, "RaidLocations(net.brirenex.data_hub.database.entities.RaidLocations).\n Expected:\n" + expected6 + "\n Found:\n" + found6);
        }
        Map raidBossColumns = new LinkedHashMap();
        raidBossColumns.put("pokemonID", new TableInfo.Column("pokemonID", "INTEGER", true, 1, null, 1));
        raidBossColumns.put("ratingTypeID", new TableInfo.Column("ratingTypeID", "INTEGER", true, 2, null, 1));
        // The default "0" must match the DEFAULT 0 clause; a column without that default would
        // compare unequal and fail validation.
        raidBossColumns.put("costume", new TableInfo.Column("costume", "INTEGER", true, 0, "0", 1));
        // form is both key position 3 and defaulted to "0", as in the CREATE statement.
        raidBossColumns.put("form", new TableInfo.Column("form", "INTEGER", true, 3, "0", 1));
        // Expected nullable; a live NOT NULL `selected` would fail this check.
        raidBossColumns.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, 1));
        Set foreignKeys7 = new LinkedHashSet();
        Set indices7 = new LinkedHashSet();
        TableInfo expected7 = new TableInfo("RaidBoss", raidBossColumns, foreignKeys7, indices7);
        TableInfo found7 = TableInfo.read(connection, "RaidBoss");
        if (!expected7.equals(found7)) {
            return new ValidationResult(false, "RaidBoss(net.brirenex.data_hub.database.entities.RaidBoss).\n Expected:\n" + expected7 + "\n Found:\n" + found7);
        }
        Map pokemonColumns = new LinkedHashMap();
        pokemonColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        pokemonColumns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        pokemonColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 0, null, 1));
        pokemonColumns.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        pokemonColumns.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        // In `Pokemon`, costume and form carry defaults but key position 0, since only id is the
        // key.
        pokemonColumns.put("costume", new TableInfo.Column("costume", "INTEGER", true, 0, "0", 1));
        pokemonColumns.put("form", new TableInfo.Column("form", "INTEGER", true, 0, "0", 1));
        pokemonColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        pokemonColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        pokemonColumns.put("pokemonID", new TableInfo.Column("pokemonID", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("teamID", new TableInfo.Column("teamID", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        pokemonColumns.put("distanceToCurrentLocation", new TableInfo.Column("distanceToCurrentLocation", "REAL", false, 0, null, 1));
        Set foreignKeys8 = new LinkedHashSet();
        Set indices8 = new LinkedHashSet();
        TableInfo expected8 = new TableInfo("Pokemon", pokemonColumns, foreignKeys8, indices8);
        TableInfo found8 = TableInfo.read(connection, "Pokemon");
        if (!expected8.equals(found8)) {
            return new ValidationResult(false, "Pokemon(net.brirenex.data_hub.database.entities.Pokemon).\n Expected:\n" + expected8 + "\n Found:\n" + found8);
        }
        Map raidRatingsColumns = new LinkedHashMap();
        raidRatingsColumns.put("ratingTypeID", new TableInfo.Column("ratingTypeID", "INTEGER", true, 1, null, 1));
        // The default is the two-character SQL text '' (quotes included), matching DEFAULT ''.
        raidRatingsColumns.put("key", new TableInfo.Column("key", "TEXT", true, 0, "''", 1));
        raidRatingsColumns.put("template", new TableInfo.Column("template", "TEXT", true, 0, "''", 1));
        raidRatingsColumns.put("icons", new TableInfo.Column("icons", "INTEGER", false, 0, null, 1));
        Set foreignKeys9 = new LinkedHashSet();
        Set indices9 = new LinkedHashSet();
        TableInfo expected9 = new TableInfo("RaidRatings", raidRatingsColumns, foreignKeys9, indices9);
        TableInfo found9 = TableInfo.read(connection, "RaidRatings");
        if (!expected9.equals(found9)) {
            return new ValidationResult(false, "RaidRatings(net.brirenex.data_hub.database.entities.RaidRatings).\n Expected:\n" + expected9 + "\n Found:\n" + found9);
        }
        Map gymTeamColumns = new LinkedHashMap();
        gymTeamColumns.put("value", new TableInfo.Column("value", "INTEGER", true, 1, null, 1));
        gymTeamColumns.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        // The only nullable column of GymTeam.
        gymTeamColumns.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, 1));
        Set foreignKeys10 = new LinkedHashSet();
        Set indices10 = new LinkedHashSet();
        TableInfo expected10 = new TableInfo("GymTeam", gymTeamColumns, foreignKeys10, indices10);
        TableInfo found10 = TableInfo.read(connection, "GymTeam");
        if (!expected10.equals(found10)) {
            return new ValidationResult(false, "GymTeam(net.brirenex.data_hub.database.entities.GymTeam).\n Expected:\n" + expected10 + "\n Found:\n" + found10);
        }
        Map pokemonMasterColumns = new LinkedHashMap();
        pokemonMasterColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        pokemonMasterColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        pokemonMasterColumns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        // formId is key position 2 with default "0", the row value that the views treat as
        // generic.
        pokemonMasterColumns.put("formId", new TableInfo.Column("formId", "INTEGER", true, 2, "0", 1));
        Set foreignKeys11 = new LinkedHashSet();
        Set indices11 = new LinkedHashSet();
        TableInfo expected11 = new TableInfo("PokemonMaster", pokemonMasterColumns, foreignKeys11, indices11);
        TableInfo found11 = TableInfo.read(connection, "PokemonMaster");
        if (!expected11.equals(found11)) {
            return new ValidationResult(false, "PokemonMaster(net.brirenex.data_hub.database.entities.PokemonMaster).\n Expected:\n" + expected11 + "\n Found:\n" + found11);
        }
        Map maxBattleLocationColumns = new LinkedHashMap();
        maxBattleLocationColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 1, null, 1));
        maxBattleLocationColumns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("countryID", new TableInfo.Column("countryID", "TEXT", true, 0, null, 1));
        // Same expectations as RaidLocations, checked against its own table name.
        maxBattleLocationColumns.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, 1));
        Set foreignKeys12 = new LinkedHashSet();
        Set indices12 = new LinkedHashSet();
        TableInfo expected12 = new TableInfo("MaxBattleLocation", maxBattleLocationColumns, foreignKeys12, indices12);
        TableInfo found12 = TableInfo.read(connection, "MaxBattleLocation");
        if (!expected12.equals(found12)) {
            return new ValidationResult(false, "MaxBattleLocation(net.brirenex.data_hub.database.entities.MaxBattleLocation).\n Expected:\n" + expected12 + "\n Found:\n" + found12);
        }
        Map maxBattleBossColumns = new LinkedHashMap();
        maxBattleBossColumns.put("pokemonID", new TableInfo.Column("pokemonID", "INTEGER", true, 1, null, 1));
        maxBattleBossColumns.put("ratingTypeID", new TableInfo.Column("ratingTypeID", "INTEGER", true, 2, null, 1));
        maxBattleBossColumns.put("costume", new TableInfo.Column("costume", "INTEGER", true, 0, "0", 1));
        // Same key positions and defaults as RaidBoss: pokemonID 1, ratingTypeID 2, form 3.
        maxBattleBossColumns.put("form", new TableInfo.Column("form", "INTEGER", true, 3, "0", 1));
        maxBattleBossColumns.put("selected", new TableInfo.Column("selected", "INTEGER", false, 0, null, 1));
        Set foreignKeys13 = new LinkedHashSet();
        Set indices13 = new LinkedHashSet();
        TableInfo expected13 = new TableInfo("MaxBattleBoss", maxBattleBossColumns, foreignKeys13, indices13);
        TableInfo found13 = TableInfo.read(connection, "MaxBattleBoss");
        if (!expected13.equals(found13)) {
            return new ValidationResult(false, "MaxBattleBoss(net.brirenex.data_hub.database.entities.MaxBattleBoss).\n Expected:\n" + expected13 + "\n Found:\n" + found13);
        }
        Map maxBattleRatingsColumns = new LinkedHashMap();
        maxBattleRatingsColumns.put("ratingTypeID", new TableInfo.Column("ratingTypeID", "INTEGER", true, 1, null, 1));
        // As in RaidRatings, the default is the SQL text ''.
        maxBattleRatingsColumns.put("key", new TableInfo.Column("key", "TEXT", true, 0, "''", 1));
        maxBattleRatingsColumns.put("template", new TableInfo.Column("template", "TEXT", true, 0, "''", 1));
        maxBattleRatingsColumns.put("icons", new TableInfo.Column("icons", "INTEGER", false, 0, null, 1));
        Set foreignKeys14 = new LinkedHashSet();
        Set indices14 = new LinkedHashSet();
        TableInfo expected14 = new TableInfo("MaxBattleRatings", maxBattleRatingsColumns, foreignKeys14, indices14);
        TableInfo found14 = TableInfo.read(connection, "MaxBattleRatings");
        if (!expected14.equals(found14)) {
            return new ValidationResult(false, "MaxBattleRatings(net.brirenex.data_hub.database.entities.MaxBattleRatings).\n Expected:\n" + expected14 + "\n Found:\n" + found14);
        }
        Map powerSpotColumns = new LinkedHashMap();
        powerSpotColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        powerSpotColumns.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("cityID", new TableInfo.Column("cityID", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        powerSpotColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        powerSpotColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("openTime", new TableInfo.Column("openTime", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("closedTime", new TableInfo.Column("closedTime", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("pokemonID", new TableInfo.Column("pokemonID", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
        // form and costume are defaulted here too but are not part of the key, which is id alone.
        powerSpotColumns.put("form", new TableInfo.Column("form", "INTEGER", true, 0, "0", 1));
        powerSpotColumns.put("costume", new TableInfo.Column("costume", "INTEGER", true, 0, "0", 1));
        powerSpotColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // Nullable, like the same column in `Pokemon`.
        powerSpotColumns.put("distanceToCurrentLocation", new TableInfo.Column("distanceToCurrentLocation", "REAL", false, 0, null, 1));
        Set foreignKeys15 = new LinkedHashSet();
        Set indices15 = new LinkedHashSet();
        TableInfo expected15 = new TableInfo("PowerSpot", powerSpotColumns, foreignKeys15, indices15);
        TableInfo found15 = TableInfo.read(connection, "PowerSpot");
        if (!expected15.equals(found15)) {
            return new ValidationResult(false, "PowerSpot(net.brirenex.data_hub.database.entities.PowerSpot).\n Expected:\n" + expected15 + "\n Found:\n" + found15);
        }
        // A view is compared by name and SQL text only, so this string must equal, character for
        // character, the one executed in createAllTables. Changing only one of the two copies
        // makes validation fail.
        ViewInfo expected16 = new ViewInfo("Boss", "CREATE VIEW `Boss` AS SELECT \n        rb.pokemonID, \n        rb.ratingTypeID, \n        rb.form, \n        rb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM RaidBoss rb\n    INNER JOIN RaidRatings rr ON rb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON rb.pokemonID = k.id AND (k.formId = 0 OR rb.form = k.formId)");
        // Reads the stored CREATE VIEW text for Boss from the database.
        ViewInfo found16 = ViewInfo.read(connection, "Boss");
        if (!expected16.equals(found16)) {
            return new ValidationResult(false, "Boss(net.brirenex.data_hub.database.views.Boss).\n Expected:\n" + expected16 + "\n Found:\n" + found16);
        }
        // Same text comparison as Boss, against the MaxBoss statement in createAllTables.
        ViewInfo expected17 = new ViewInfo("MaxBoss", "CREATE VIEW `MaxBoss` AS SELECT \n        mb.pokemonID, \n        mb.ratingTypeID, \n        mb.form, \n        mb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM MaxBattleBoss mb\n    INNER JOIN MaxBattleRatings rr ON mb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON mb.pokemonID = k.id AND (k.formId = 0 OR mb.form = k.formId)");
        ViewInfo found17 = ViewInfo.read(connection, "MaxBoss");
        if (!expected17.equals(found17)) {
            return new ValidationResult(false, "MaxBoss(net.brirenex.data_hub.database.views.MaxBoss).\n Expected:\n" + expected17 + "\n Found:\n" + found17);
        }
        // Reached only when all fifteen tables and both views matched; no message is needed.
        return new ValidationResult(true, null);
    }
}
