/*
 * Holds Room upsert adapters for six raid-related tables and runs the raid queries on a connection
 * it is given. The read methods share two helpers that prepare the SQL, look up column positions
 * by name and turn each row into a Boss or a Location, closing the statement in finally. The two
 * unselect methods clear the selected flag on every row of their table, since neither has a WHERE
 * clause.
 */
package app.callbacks;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.brirenex.data_hub.database.views.Boss;
import net.brirenex.data_hub.model.Location;

public final class RaidBossDao_Impl {
    public final RoomDatabase database;
    public final EntityUpsertAdapter cities;
    public final EntityUpsertAdapter pokemonMasters;
    public final EntityUpsertAdapter raidRatings;
    public final EntityUpsertAdapter gymTeams;
    public final EntityUpsertAdapter raidLocations;
    public final EntityUpsertAdapter raidBosses;

    public RaidBossDao_Impl(RoomDatabase database) {
        this.database = database;
        // In each pair the update adapter's number differs from the insert binder's: 1 with 2, 2
        // with 3, 3 with 4, 4 with 5, 5 with 0 and 0 with 1. Renumbering either switch therefore
        // means revisiting every pair here.
        this.cities = new EntityUpsertAdapter(new EntityInsertBinder(1), new UpdateStatementAdapter(2));
        this.pokemonMasters = new EntityUpsertAdapter(new EntityInsertBinder(2), new UpdateStatementAdapter(3));
        this.raidRatings = new EntityUpsertAdapter(new EntityInsertBinder(3), new UpdateStatementAdapter(4));
        this.gymTeams = new EntityUpsertAdapter(new EntityInsertBinder(4), new UpdateStatementAdapter(5));
        this.raidLocations = new EntityUpsertAdapter(new EntityInsertBinder(5), new UpdateStatementAdapter(0));
        this.raidBosses = new EntityUpsertAdapter(new EntityInsertBinder(0), new UpdateStatementAdapter(1));
    }

    // The queries below run on a connection that DBUtil.performSuspending or FlowUtil.createFlow
    // hands them (the raid cases of the former ActionDispatcher).

    /** The raid bosses the user picked. */
    public final List<Boss> selectedBosses(SQLiteConnection connection) {
        // Only rows whose selected equals 1 match, so rows holding NULL or 0 are both left out.
        return readBosses(connection, "select * from boss where selected = 1");
    }

    /** Every raid boss, most icons and highest rating first (observed on "boss"). */
    public final List<Boss> bosses(SQLiteConnection connection) {
        // SQLite sorts NULL lowest, so bosses with no icons come last under icons desc. Ties fall
        // to ratingTypeID descending, then to pokemonID and form ascending.
        return readBosses(connection, "select * from boss order by icons desc, ratingTypeID desc, pokemonID, form");
    }

    /** Every raid location (observed on "RaidLocations"). */
    public final List<Location> raidLocations(SQLiteConnection connection) {
        return readLocations(connection, "Select * from RaidLocations");
    }

    public final List<Location> selectedRaidLocations(SQLiteConnection connection) {
        // Returns only rows whose selected is 1, read through the same helper as raidLocations.
        return readLocations(connection, "Select * from RaidLocations where selected = 1");
    }

    public final Unit unselectRaidLocations(SQLiteConnection connection) {
        // Updates every row. The 0 is bound through the placeholder here, while unselectRaidBosses
        // writes its 0 into the SQL text instead.
        SQLiteStatement statement = connection.prepare("update RaidLocations set selected = ?");
        try {
            statement.bindLong(1, 0L);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    public final Unit unselectRaidBosses(SQLiteConnection connection) {
        // Clears the flag on every RaidBoss row, including rows whose selected was NULL.
        SQLite.execSQL(connection, "update RaidBoss set selected = 0");
        return Unit.INSTANCE;
    }

    private static List<Boss> readBosses(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Column positions are looked up by name once before stepping, so a missing column
            // throws before any row is read.
            int pokemonId = getColumnIndexOrThrow(statement, "pokemonID");
            int ratingTypeId = getColumnIndexOrThrow(statement, "ratingTypeID");
            int form = getColumnIndexOrThrow(statement, "form");
            int selected = getColumnIndexOrThrow(statement, "selected");
            int icons = getColumnIndexOrThrow(statement, "icons");
            int pokemonName = getColumnIndexOrThrow(statement, "pokemonName");
            int thumbnails = getColumnIndexOrThrow(statement, "thumbnails");
            int template = getColumnIndexOrThrow(statement, "template");
            List<Boss> bosses = new ArrayList<>();
            while (statement.step()) {
                // Boss takes its arguments in a different order from the lookups above: form comes
                // before icons, and selected is last. icons and selected stay null when their
                // column is NULL, and any nonzero selected reads as true.
                bosses.add(new Boss((int) statement.getLong(pokemonId), (int) statement.getLong(ratingTypeId),
                        (int) statement.getLong(form),
                        statement.isNull(icons) ? null : (int) statement.getLong(icons),
                        statement.getText(pokemonName), statement.getText(thumbnails), statement.getText(template),
                        statement.isNull(selected) ? null : statement.getLong(selected) != 0));
            }
            return bosses;
        } finally {
            statement.close();
        }
    }

    private static List<Location> readLocations(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int cityId = getColumnIndexOrThrow(statement, "cityID");
            int city = getColumnIndexOrThrow(statement, "city");
            int country = getColumnIndexOrThrow(statement, "country");
            int countryCode = getColumnIndexOrThrow(statement, "countryCode");
            int countryId = getColumnIndexOrThrow(statement, "countryID");
            // selected is read without a NULL check, unlike in readBosses, and any nonzero value
            // counts as selected.
            int selected = getColumnIndexOrThrow(statement, "selected");
            List<Location> locations = new ArrayList<>();
            while (statement.step()) {
                locations.add(new Location(statement.getText(cityId), statement.getText(city), statement.getText(country),
                        statement.getText(countryCode), statement.getText(countryId), statement.getLong(selected) != 0));
            }
            return locations;
        } finally {
            statement.close();
        }
    }
}
