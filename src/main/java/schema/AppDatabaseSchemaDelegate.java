package schema;

import com.bumptech.glide.RuntimeSupport;
import com.bumptech.glide.SqlExecution;

import delegate.RoomOpenDelegate;

import driver.DbConnection;
import driver.DbStatement;

import app.transactions.TableInfo;
import app.transactions.ViewInfo;
import schemainfo.ViewInfoColumn;

import validation.ValidationResult;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import text.NumberParser;

import lists.GrowableList;

import net.brirenex.data_hub.base.di.AppDatabase_Impl;

import net.selladex.platform.FragmentUtils;

import tracking.InvalidationLock;

import views.ViewInfoReader;

import invalidation.InvalidationManager;
import invalidation.InvalidationTracker;

/**
 * Creates, drops, opens and validates schema version 5: fifteen tables and the views Boss and
 * MaxBoss built on them.
 */
public final class AppDatabaseSchemaDelegate extends RoomOpenDelegate {
    /**
     * Used in onOpen to reach the invalidation manager and its tracker.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version 5. The first string is the same identity hash written into
        // room_master_table in createAllTables. Changing one without the other leaves the two out
        // of step.
        super(5, "77c9118598009892655d1708b3969d9b", "96885819bc3f77459b21823ae2c9bf6c");
        this.database = appDatabase_Impl;
    }

    @Override // delegate.RoomOpenDelegate
    public final void createAllTables(DbConnection connection) {
        // Every table statement uses IF NOT EXISTS, so tables already present are left as they
        // are. The city key is (cityID, countryID), so the same cityID may appear once per
        // countryID.
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `city` (`cityID` TEXT NOT NULL, `city` TEXT NOT NULL, `countryID` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`cityID`, `countryID`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `PokeStop` (`gruntType` INTEGER NOT NULL, `extraType` INTEGER NOT NULL, `invasionEnd` INTEGER NOT NULL, `invasionStart` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `gender` TEXT, `cityID` TEXT, `cityName` TEXT, `forLeader` INTEGER NOT NULL, PRIMARY KEY(`lat`, `lng`, `invasionStart`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `Grunt` (`name` TEXT NOT NULL, `isLeader` INTEGER NOT NULL, `mapsGender` TEXT NOT NULL, `ids` TEXT NOT NULL, `extraType` INTEGER NOT NULL, `genderSelect` INTEGER NOT NULL, PRIMARY KEY(`name`, `genderSelect`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `SelectedCity` (`cityID` TEXT NOT NULL, `cityName` TEXT NOT NULL, PRIMARY KEY(`cityID`))");
        // The Coordinate key is the exact (lat, lng) pair of REAL values. A point that differs in
        // any digit is a separate row.
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `Coordinate` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `expiredTime` INTEGER NOT NULL, PRIMARY KEY(`lat`, `lng`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `RaidLocations` (`cityID` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryID` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`cityID`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `RaidBoss` (`pokemonID` INTEGER NOT NULL, `ratingTypeID` INTEGER NOT NULL, `costume` INTEGER NOT NULL DEFAULT 0, `form` INTEGER NOT NULL DEFAULT 0, `selected` INTEGER, PRIMARY KEY(`pokemonID`, `ratingTypeID`, `form`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `Pokemon` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `cityID` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `latitude` REAL NOT NULL, `level` INTEGER NOT NULL, `costume` INTEGER NOT NULL DEFAULT 0, `form` INTEGER NOT NULL DEFAULT 0, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `pokemonID` INTEGER NOT NULL, `teamID` INTEGER NOT NULL, `type` TEXT NOT NULL, `distanceToCurrentLocation` REAL, PRIMARY KEY(`id`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `RaidRatings` (`ratingTypeID` INTEGER NOT NULL, `key` TEXT NOT NULL DEFAULT '', `template` TEXT NOT NULL DEFAULT '', `icons` INTEGER, PRIMARY KEY(`ratingTypeID`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `GymTeam` (`value` INTEGER NOT NULL, `label` TEXT NOT NULL, `selected` INTEGER, PRIMARY KEY(`value`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `PokemonMaster` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `formId` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`, `formId`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `MaxBattleLocation` (`cityID` TEXT NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryID` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`cityID`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `MaxBattleBoss` (`pokemonID` INTEGER NOT NULL, `ratingTypeID` INTEGER NOT NULL, `costume` INTEGER NOT NULL DEFAULT 0, `form` INTEGER NOT NULL DEFAULT 0, `selected` INTEGER, PRIMARY KEY(`pokemonID`, `ratingTypeID`, `form`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `MaxBattleRatings` (`ratingTypeID` INTEGER NOT NULL, `key` TEXT NOT NULL DEFAULT '', `template` TEXT NOT NULL DEFAULT '', `icons` INTEGER, PRIMARY KEY(`ratingTypeID`))");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS `PowerSpot` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `cityID` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `openTime` INTEGER NOT NULL, `closedTime` INTEGER NOT NULL, `pokemonID` INTEGER NOT NULL, `level` INTEGER NOT NULL, `form` INTEGER NOT NULL DEFAULT 0, `costume` INTEGER NOT NULL DEFAULT 0, `type` TEXT NOT NULL, `distanceToCurrentLocation` REAL, PRIMARY KEY(`id`))");
        // Each boss row joins every PokemonMaster row with the same id whose formId is 0 or equals
        // the boss form. For example, a RaidBoss with pokemonID 25 and form 7, checked against
        // master rows (25, formId 0) and (25, formId 7), yields two Boss rows; with form 0 it
        // matches only the formId 0 row. Both joins are INNER, so a boss with no RaidRatings row
        // for its ratingTypeID, or no matching master row, does not appear at all. Unlike the
        // tables, the views have no IF NOT EXISTS, so this statement fails if a view of that name
        // already exists.
        SqlExecution.execSql(connection, "CREATE VIEW `Boss` AS SELECT \n        rb.pokemonID, \n        rb.ratingTypeID, \n        rb.form, \n        rb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM RaidBoss rb\n    INNER JOIN RaidRatings rr ON rb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON rb.pokemonID = k.id AND (k.formId = 0 OR rb.form = k.formId)");
        // Same join rules as Boss, but over MaxBattleBoss and MaxBattleRatings. The text must stay
        // identical to the MaxBoss string checked in onValidateSchema.
        SqlExecution.execSql(connection, "CREATE VIEW `MaxBoss` AS SELECT \n        mb.pokemonID, \n        mb.ratingTypeID, \n        mb.form, \n        mb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM MaxBattleBoss mb\n    INNER JOIN MaxBattleRatings rr ON mb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON mb.pokemonID = k.id AND (k.formId = 0 OR mb.form = k.formId)");
        SqlExecution.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Using the fixed id 42 with INSERT OR REPLACE keeps room_master_table at a single row
        // holding the current identity hash, however often this runs.
        SqlExecution.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77c9118598009892655d1708b3969d9b')");
    }

    @Override // delegate.RoomOpenDelegate
    public final void dropAllTables(DbConnection connection) {
        // room_master_table is not dropped here, so the identity hash row survives. Tables are
        // dropped before the two views that read them; SQLite allows a table to be dropped while a
        // view still names it.
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `city`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `PokeStop`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `Grunt`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `SelectedCity`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `Coordinate`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `RaidLocations`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `RaidBoss`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `Pokemon`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `RaidRatings`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `GymTeam`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `PokemonMaster`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `MaxBattleLocation`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `MaxBattleBoss`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `MaxBattleRatings`");
        SqlExecution.execSql(connection, "DROP TABLE IF EXISTS `PowerSpot`");
        SqlExecution.execSql(connection, "DROP VIEW IF EXISTS `Boss`");
        SqlExecution.execSql(connection, "DROP VIEW IF EXISTS `MaxBoss`");
    }

    @Override // delegate.RoomOpenDelegate
    public final void onCreate(DbConnection connection) {
    }

    @Override // delegate.RoomOpenDelegate
    public final void onOpen(DbConnection connection) {
        // The tracker is read before the query_only check but is only used on the writable path.
        InvalidationManager invalidationManager = this.database.getInvalidationManager();
        InvalidationTracker tracker = invalidationManager.tracker;
        // query_only reports whether this connection refuses writes. Everything in the block below
        // writes, so it is skipped when the result is true. The invalidation lock further down is
        // still waited on either way.
        DbStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.readBoolean();
        } catch (Throwable e) {
            // The statement is closed on both the failure and the success path: closeFinally gets
            // the thrown error here and null after the try, and the error is then rethrown.
            RuntimeSupport.closeFinally(statement, e);
            throw e;
        }
        RuntimeSupport.closeFinally(statement, null);
        if (!queryOnly) {
            // temp_store = MEMORY keeps temporary tables, including the log table below, in
            // memory. recursive_triggers = 1 lets triggers fire on changes made by other triggers.
            SqlExecution.execSql(connection, "PRAGMA temp_store = MEMORY");
            SqlExecution.execSql(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means every writable open works with a freshly created log table, not
            // one left over from an earlier connection.
            SqlExecution.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (tracker.useTempTable) {
                SqlExecution.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // When the tracker does not use a temporary table, the same statement runs with
                // "TEMP" replaced by an empty string. The log then becomes an ordinary table in
                // the main database.
                SqlExecution.execSql(connection, NumberParser.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
            }
            // needsSync is set only while the tracker's ReentrantLock is held, so the flag change
            // cannot interleave with another holder of that lock. The cast requires the lock
            // object to be a ReentrantLock; any other type throws ClassCastException here.
            InvalidationLock invalidationLock = tracker.invalidationLock;
            ReentrantLock reentrantLock = (ReentrantLock) invalidationLock.lock;
            reentrantLock.lock();
            try {
                invalidationLock.needsSync = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // Only acquires and releases the lock, waiting for any current holder
        synchronized (invalidationManager.lock) {
        }
    }

    @Override // delegate.RoomOpenDelegate
    public final void onPreMigrate(DbConnection connection) {
    }

    @Override // delegate.RoomOpenDelegate
    public final void onPostMigrate(DbConnection connection) {
        // All names are collected and the statement is closed before any DROP runs. This way
        // sqlite_master is not changed while it is still being stepped through.
        GrowableList triggerNames = new GrowableList(10);
        DbStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getText(0));
            }
        } catch (Throwable e) {
            RuntimeSupport.closeFinally(statement, e);
            throw e;
        }
        RuntimeSupport.closeFinally(statement, null);
        ListIterator iterator = RuntimeSupport.buildList(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String triggerName = (String) iterator.next();
            // Only triggers whose names begin with room_fts_content_sync_ are dropped; all others
            // are kept. The name is appended unquoted, exactly as stored in sqlite_master.
            if (NumberParser.startsWith(triggerName, "room_fts_content_sync_", false)) {
                SqlExecution.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Compares each table, then each view, with what the database holds, in creation order. The
     * first mismatch returns a failed result carrying both the expected and the found description,
     * and nothing after it is checked. A passing result carries no message.
     */
    @Override // delegate.RoomOpenDelegate
    public final ValidationResult onValidateSchema(DbConnection connection) {
        Map cityColumns = new LinkedHashMap();
        // The arguments follow the city DDL: the type, true for NOT NULL, the column's 1-based
        // position within PRIMARY KEY(cityID, countryID) or 0 when it is outside the key, and the
        // default expression or null. Every entry below must change together with its CREATE
        // statement.
        cityColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", true, 1, null, 1));
        cityColumns.put("city", new ViewInfoColumn("city", "TEXT", true, 0, null, 1));
        cityColumns.put("countryID", new ViewInfoColumn("countryID", "TEXT", true, 2, null, 1));
        cityColumns.put("country", new ViewInfoColumn("country", "TEXT", true, 0, null, 1));
        cityColumns.put("countryCode", new ViewInfoColumn("countryCode", "TEXT", true, 0, null, 1));
        // Empty sets mean the table must have no foreign keys and no indices for the comparison to
        // pass.
        Set foreignKeys = new LinkedHashSet();
        Set indices = new LinkedHashSet();
        TableInfo expected = new TableInfo("city", cityColumns, foreignKeys, indices);
        TableInfo found = FragmentUtils.readTableInfo(connection, "city");
        if (!expected.equals(found)) {
            return new ValidationResult("city(net.brirenex.data_hub.database.entities.City).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        Map pokeStopColumns = new LinkedHashMap();
        pokeStopColumns.put("gruntType", new ViewInfoColumn("gruntType", "INTEGER", true, 0, null, 1));
        pokeStopColumns.put("extraType", new ViewInfoColumn("extraType", "INTEGER", true, 0, null, 1));
        pokeStopColumns.put("invasionEnd", new ViewInfoColumn("invasionEnd", "INTEGER", true, 0, null, 1));
        // invasionStart gets 3 because it is last in PRIMARY KEY(lat, lng, invasionStart), even
        // though it is declared before lat and lng.
        pokeStopColumns.put("invasionStart", new ViewInfoColumn("invasionStart", "INTEGER", true, 3, null, 1));
        pokeStopColumns.put("lat", new ViewInfoColumn("lat", "REAL", true, 1, null, 1));
        pokeStopColumns.put("lng", new ViewInfoColumn("lng", "REAL", true, 2, null, 1));
        // false matches the nullable gender, cityID and cityName columns of PokeStop. A NOT NULL
        // added to the DDL would have to flip these to true.
        pokeStopColumns.put("gender", new ViewInfoColumn("gender", "TEXT", false, 0, null, 1));
        pokeStopColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", false, 0, null, 1));
        pokeStopColumns.put("cityName", new ViewInfoColumn("cityName", "TEXT", false, 0, null, 1));
        pokeStopColumns.put("forLeader", new ViewInfoColumn("forLeader", "INTEGER", true, 0, null, 1));
        Set foreignKeys2 = new LinkedHashSet();
        Set indices2 = new LinkedHashSet();
        TableInfo expected2 = new TableInfo("PokeStop", pokeStopColumns, foreignKeys2, indices2);
        TableInfo found2 = FragmentUtils.readTableInfo(connection, "PokeStop");
        if (!expected2.equals(found2)) {
            return new ValidationResult("PokeStop(net.brirenex.data_hub.database.entities.PokeStop).\n Expected:\n" + expected2 + "\n Found:\n" + found2, false);
        }
        Map gruntColumns = new LinkedHashMap();
        gruntColumns.put("name", new ViewInfoColumn("name", "TEXT", true, 1, null, 1));
        gruntColumns.put("isLeader", new ViewInfoColumn("isLeader", "INTEGER", true, 0, null, 1));
        gruntColumns.put("mapsGender", new ViewInfoColumn("mapsGender", "TEXT", true, 0, null, 1));
        gruntColumns.put("ids", new ViewInfoColumn("ids", "TEXT", true, 0, null, 1));
        gruntColumns.put("extraType", new ViewInfoColumn("extraType", "INTEGER", true, 0, null, 1));
        gruntColumns.put("genderSelect", new ViewInfoColumn("genderSelect", "INTEGER", true, 2, null, 1));
        Set foreignKeys3 = new LinkedHashSet();
        Set indices3 = new LinkedHashSet();
        TableInfo expected3 = new TableInfo("Grunt", gruntColumns, foreignKeys3, indices3);
        TableInfo found3 = FragmentUtils.readTableInfo(connection, "Grunt");
        if (!expected3.equals(found3)) {
            return new ValidationResult("Grunt(net.brirenex.data_hub.model.Grunt).\n Expected:\n" + expected3 + "\n Found:\n" + found3, false);
        }
        Map selectedCityColumns = new LinkedHashMap();
        selectedCityColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", true, 1, null, 1));
        selectedCityColumns.put("cityName", new ViewInfoColumn("cityName", "TEXT", true, 0, null, 1));
        Set foreignKeys4 = new LinkedHashSet();
        Set indices4 = new LinkedHashSet();
        TableInfo expected4 = new TableInfo("SelectedCity", selectedCityColumns, foreignKeys4, indices4);
        TableInfo found4 = FragmentUtils.readTableInfo(connection, "SelectedCity");
        if (!expected4.equals(found4)) {
            return new ValidationResult("SelectedCity(net.brirenex.data_hub.database.entities.SelectedCity).\n Expected:\n" + expected4 + "\n Found:\n" + found4, false);
        }
        Map coordinateColumns = new LinkedHashMap();
        coordinateColumns.put("lat", new ViewInfoColumn("lat", "REAL", true, 1, null, 1));
        coordinateColumns.put("lng", new ViewInfoColumn("lng", "REAL", true, 2, null, 1));
        coordinateColumns.put("expiredTime", new ViewInfoColumn("expiredTime", "INTEGER", true, 0, null, 1));
        Set foreignKeys5 = new LinkedHashSet();
        Set indices5 = new LinkedHashSet();
        TableInfo expected5 = new TableInfo("Coordinate", coordinateColumns, foreignKeys5, indices5);
        TableInfo found5 = FragmentUtils.readTableInfo(connection, "Coordinate");
        if (!expected5.equals(found5)) {
            return new ValidationResult("Coordinate(net.brirenex.data_hub.database.entities.Coordinate).\n Expected:\n" + expected5 + "\n Found:\n" + found5, false);
        }
        Map raidLocationsColumns = new LinkedHashMap();
        raidLocationsColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", true, 1, null, 1));
        raidLocationsColumns.put("city", new ViewInfoColumn("city", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("country", new ViewInfoColumn("country", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("countryCode", new ViewInfoColumn("countryCode", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("countryID", new ViewInfoColumn("countryID", "TEXT", true, 0, null, 1));
        raidLocationsColumns.put("selected", new ViewInfoColumn("selected", "INTEGER", true, 0, null, 1));
        Set foreignKeys6 = new LinkedHashSet();
        Set indices6 = new LinkedHashSet();
        TableInfo expected6 = new TableInfo("RaidLocations", raidLocationsColumns, foreignKeys6, indices6);
        TableInfo found6 = FragmentUtils.readTableInfo(connection, "RaidLocations");
        if (!expected6.equals(found6)) {
            return new ValidationResult("RaidLocations(net.brirenex.data_hub.database.entities.RaidLocations).\n Expected:\n" + expected6 + "\n Found:\n" + found6, false);
        }
        Map raidBossColumns = new LinkedHashMap();
        raidBossColumns.put("pokemonID", new ViewInfoColumn("pokemonID", "INTEGER", true, 1, null, 1));
        raidBossColumns.put("ratingTypeID", new ViewInfoColumn("ratingTypeID", "INTEGER", true, 2, null, 1));
        // Defaults are written as SQL text, so "0" matches DEFAULT 0, and "''" further down
        // matches DEFAULT ''.
        raidBossColumns.put("costume", new ViewInfoColumn("costume", "INTEGER", true, 0, "0", 1));
        // form is third in the RaidBoss primary key, so one pokemonID and ratingTypeID pair can
        // hold a separate row per form.
        raidBossColumns.put("form", new ViewInfoColumn("form", "INTEGER", true, 3, "0", 1));
        raidBossColumns.put("selected", new ViewInfoColumn("selected", "INTEGER", false, 0, null, 1));
        Set foreignKeys7 = new LinkedHashSet();
        Set indices7 = new LinkedHashSet();
        TableInfo expected7 = new TableInfo("RaidBoss", raidBossColumns, foreignKeys7, indices7);
        TableInfo found7 = FragmentUtils.readTableInfo(connection, "RaidBoss");
        if (!expected7.equals(found7)) {
            return new ValidationResult("RaidBoss(net.brirenex.data_hub.database.entities.RaidBoss).\n Expected:\n" + expected7 + "\n Found:\n" + found7, false);
        }
        Map pokemonColumns = new LinkedHashMap();
        pokemonColumns.put("id", new ViewInfoColumn("id", "TEXT", true, 1, null, 1));
        pokemonColumns.put("city", new ViewInfoColumn("city", "TEXT", true, 0, null, 1));
        pokemonColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", true, 0, null, 1));
        pokemonColumns.put("endTime", new ViewInfoColumn("endTime", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("latitude", new ViewInfoColumn("latitude", "REAL", true, 0, null, 1));
        pokemonColumns.put("level", new ViewInfoColumn("level", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("costume", new ViewInfoColumn("costume", "INTEGER", true, 0, "0", 1));
        pokemonColumns.put("form", new ViewInfoColumn("form", "INTEGER", true, 0, "0", 1));
        pokemonColumns.put("longitude", new ViewInfoColumn("longitude", "REAL", true, 0, null, 1));
        pokemonColumns.put("name", new ViewInfoColumn("name", "TEXT", true, 0, null, 1));
        pokemonColumns.put("pokemonID", new ViewInfoColumn("pokemonID", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("teamID", new ViewInfoColumn("teamID", "INTEGER", true, 0, null, 1));
        pokemonColumns.put("type", new ViewInfoColumn("type", "TEXT", true, 0, null, 1));
        pokemonColumns.put("distanceToCurrentLocation", new ViewInfoColumn("distanceToCurrentLocation", "REAL", false, 0, null, 1));
        Set foreignKeys8 = new LinkedHashSet();
        Set indices8 = new LinkedHashSet();
        TableInfo expected8 = new TableInfo("Pokemon", pokemonColumns, foreignKeys8, indices8);
        TableInfo found8 = FragmentUtils.readTableInfo(connection, "Pokemon");
        if (!expected8.equals(found8)) {
            return new ValidationResult("Pokemon(net.brirenex.data_hub.database.entities.Pokemon).\n Expected:\n" + expected8 + "\n Found:\n" + found8, false);
        }
        Map raidRatingsColumns = new LinkedHashMap();
        raidRatingsColumns.put("ratingTypeID", new ViewInfoColumn("ratingTypeID", "INTEGER", true, 1, null, 1));
        raidRatingsColumns.put("key", new ViewInfoColumn("key", "TEXT", true, 0, "''", 1));
        raidRatingsColumns.put("template", new ViewInfoColumn("template", "TEXT", true, 0, "''", 1));
        raidRatingsColumns.put("icons", new ViewInfoColumn("icons", "INTEGER", false, 0, null, 1));
        Set foreignKeys9 = new LinkedHashSet();
        Set indices9 = new LinkedHashSet();
        TableInfo expected9 = new TableInfo("RaidRatings", raidRatingsColumns, foreignKeys9, indices9);
        TableInfo found9 = FragmentUtils.readTableInfo(connection, "RaidRatings");
        if (!expected9.equals(found9)) {
            return new ValidationResult("RaidRatings(net.brirenex.data_hub.database.entities.RaidRatings).\n Expected:\n" + expected9 + "\n Found:\n" + found9, false);
        }
        Map gymTeamColumns = new LinkedHashMap();
        gymTeamColumns.put("value", new ViewInfoColumn("value", "INTEGER", true, 1, null, 1));
        gymTeamColumns.put("label", new ViewInfoColumn("label", "TEXT", true, 0, null, 1));
        gymTeamColumns.put("selected", new ViewInfoColumn("selected", "INTEGER", false, 0, null, 1));
        Set foreignKeys10 = new LinkedHashSet();
        Set indices10 = new LinkedHashSet();
        TableInfo expected10 = new TableInfo("GymTeam", gymTeamColumns, foreignKeys10, indices10);
        TableInfo found10 = FragmentUtils.readTableInfo(connection, "GymTeam");
        if (!expected10.equals(found10)) {
            return new ValidationResult("GymTeam(net.brirenex.data_hub.database.entities.GymTeam).\n Expected:\n" + expected10 + "\n Found:\n" + found10, false);
        }
        Map pokemonMasterColumns = new LinkedHashMap();
        pokemonMasterColumns.put("id", new ViewInfoColumn("id", "INTEGER", true, 1, null, 1));
        pokemonMasterColumns.put("name", new ViewInfoColumn("name", "TEXT", true, 0, null, 1));
        pokemonMasterColumns.put("thumbnail", new ViewInfoColumn("thumbnail", "TEXT", true, 0, null, 1));
        pokemonMasterColumns.put("formId", new ViewInfoColumn("formId", "INTEGER", true, 2, "0", 1));
        Set foreignKeys11 = new LinkedHashSet();
        Set indices11 = new LinkedHashSet();
        TableInfo expected11 = new TableInfo("PokemonMaster", pokemonMasterColumns, foreignKeys11, indices11);
        TableInfo found11 = FragmentUtils.readTableInfo(connection, "PokemonMaster");
        if (!expected11.equals(found11)) {
            return new ValidationResult("PokemonMaster(net.brirenex.data_hub.database.entities.PokemonMaster).\n Expected:\n" + expected11 + "\n Found:\n" + found11, false);
        }
        Map maxBattleLocationColumns = new LinkedHashMap();
        maxBattleLocationColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", true, 1, null, 1));
        maxBattleLocationColumns.put("city", new ViewInfoColumn("city", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("country", new ViewInfoColumn("country", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("countryCode", new ViewInfoColumn("countryCode", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("countryID", new ViewInfoColumn("countryID", "TEXT", true, 0, null, 1));
        maxBattleLocationColumns.put("selected", new ViewInfoColumn("selected", "INTEGER", true, 0, null, 1));
        Set foreignKeys12 = new LinkedHashSet();
        Set indices12 = new LinkedHashSet();
        TableInfo expected12 = new TableInfo("MaxBattleLocation", maxBattleLocationColumns, foreignKeys12, indices12);
        TableInfo found12 = FragmentUtils.readTableInfo(connection, "MaxBattleLocation");
        if (!expected12.equals(found12)) {
            return new ValidationResult("MaxBattleLocation(net.brirenex.data_hub.database.entities.MaxBattleLocation).\n Expected:\n" + expected12 + "\n Found:\n" + found12, false);
        }
        Map maxBattleBossColumns = new LinkedHashMap();
        maxBattleBossColumns.put("pokemonID", new ViewInfoColumn("pokemonID", "INTEGER", true, 1, null, 1));
        maxBattleBossColumns.put("ratingTypeID", new ViewInfoColumn("ratingTypeID", "INTEGER", true, 2, null, 1));
        maxBattleBossColumns.put("costume", new ViewInfoColumn("costume", "INTEGER", true, 0, "0", 1));
        maxBattleBossColumns.put("form", new ViewInfoColumn("form", "INTEGER", true, 3, "0", 1));
        maxBattleBossColumns.put("selected", new ViewInfoColumn("selected", "INTEGER", false, 0, null, 1));
        Set foreignKeys13 = new LinkedHashSet();
        Set indices13 = new LinkedHashSet();
        TableInfo expected13 = new TableInfo("MaxBattleBoss", maxBattleBossColumns, foreignKeys13, indices13);
        TableInfo found13 = FragmentUtils.readTableInfo(connection, "MaxBattleBoss");
        if (!expected13.equals(found13)) {
            return new ValidationResult("MaxBattleBoss(net.brirenex.data_hub.database.entities.MaxBattleBoss).\n Expected:\n" + expected13 + "\n Found:\n" + found13, false);
        }
        Map maxBattleRatingsColumns = new LinkedHashMap();
        maxBattleRatingsColumns.put("ratingTypeID", new ViewInfoColumn("ratingTypeID", "INTEGER", true, 1, null, 1));
        maxBattleRatingsColumns.put("key", new ViewInfoColumn("key", "TEXT", true, 0, "''", 1));
        maxBattleRatingsColumns.put("template", new ViewInfoColumn("template", "TEXT", true, 0, "''", 1));
        maxBattleRatingsColumns.put("icons", new ViewInfoColumn("icons", "INTEGER", false, 0, null, 1));
        Set foreignKeys14 = new LinkedHashSet();
        Set indices14 = new LinkedHashSet();
        TableInfo expected14 = new TableInfo("MaxBattleRatings", maxBattleRatingsColumns, foreignKeys14, indices14);
        TableInfo found14 = FragmentUtils.readTableInfo(connection, "MaxBattleRatings");
        if (!expected14.equals(found14)) {
            return new ValidationResult("MaxBattleRatings(net.brirenex.data_hub.database.entities.MaxBattleRatings).\n Expected:\n" + expected14 + "\n Found:\n" + found14, false);
        }
        Map powerSpotColumns = new LinkedHashMap();
        powerSpotColumns.put("id", new ViewInfoColumn("id", "TEXT", true, 1, null, 1));
        powerSpotColumns.put("city", new ViewInfoColumn("city", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("cityID", new ViewInfoColumn("cityID", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("latitude", new ViewInfoColumn("latitude", "REAL", true, 0, null, 1));
        powerSpotColumns.put("longitude", new ViewInfoColumn("longitude", "REAL", true, 0, null, 1));
        powerSpotColumns.put("name", new ViewInfoColumn("name", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("openTime", new ViewInfoColumn("openTime", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("closedTime", new ViewInfoColumn("closedTime", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("pokemonID", new ViewInfoColumn("pokemonID", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("level", new ViewInfoColumn("level", "INTEGER", true, 0, null, 1));
        powerSpotColumns.put("form", new ViewInfoColumn("form", "INTEGER", true, 0, "0", 1));
        powerSpotColumns.put("costume", new ViewInfoColumn("costume", "INTEGER", true, 0, "0", 1));
        powerSpotColumns.put("type", new ViewInfoColumn("type", "TEXT", true, 0, null, 1));
        powerSpotColumns.put("distanceToCurrentLocation", new ViewInfoColumn("distanceToCurrentLocation", "REAL", false, 0, null, 1));
        Set foreignKeys15 = new LinkedHashSet();
        Set indices15 = new LinkedHashSet();
        TableInfo expected15 = new TableInfo("PowerSpot", powerSpotColumns, foreignKeys15, indices15);
        TableInfo found15 = FragmentUtils.readTableInfo(connection, "PowerSpot");
        if (!expected15.equals(found15)) {
            return new ValidationResult("PowerSpot(net.brirenex.data_hub.database.entities.PowerSpot).\n Expected:\n" + expected15 + "\n Found:\n" + found15, false);
        }
        // This SQL must match the CREATE VIEW text in createAllTables character for character,
        // including newlines and indentation, because it is compared with the view definition read
        // back from the database.
        ViewInfo expected16 = new ViewInfo("Boss", "CREATE VIEW `Boss` AS SELECT \n        rb.pokemonID, \n        rb.ratingTypeID, \n        rb.form, \n        rb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM RaidBoss rb\n    INNER JOIN RaidRatings rr ON rb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON rb.pokemonID = k.id AND (k.formId = 0 OR rb.form = k.formId)");
        ViewInfo found16 = ViewInfoReader.readViewInfo(connection, "Boss");
        if (!expected16.equals(found16)) {
            return new ValidationResult("Boss(net.brirenex.data_hub.database.views.Boss).\n Expected:\n" + expected16 + "\n Found:\n" + found16, false);
        }
        ViewInfo expected17 = new ViewInfo("MaxBoss", "CREATE VIEW `MaxBoss` AS SELECT \n        mb.pokemonID, \n        mb.ratingTypeID, \n        mb.form, \n        mb.selected, \n        rr.icons, \n        k.name AS pokemonName, \n        k.thumbnail AS thumbnails, \n        rr.template\n    FROM MaxBattleBoss mb\n    INNER JOIN MaxBattleRatings rr ON mb.ratingTypeID = rr.ratingTypeID\n    INNER JOIN PokemonMaster k ON mb.pokemonID = k.id AND (k.formId = 0 OR mb.form = k.formId)");
        ViewInfo found17 = ViewInfoReader.readViewInfo(connection, "MaxBoss");
        if (!expected17.equals(found17)) {
            return new ValidationResult("MaxBoss(net.brirenex.data_hub.database.views.MaxBoss).\n Expected:\n" + expected17 + "\n Found:\n" + found17, false);
        }
        return new ValidationResult(null, true);
    }
}
