/*
 * Stores, clears and reads rows of the Pokemon table over a SQLiteConnection that the caller
 * supplies. upsert hands a list to the single EntityUpsertAdapter built in the constructor, and
 * deleteAll removes every row. The three readers differ only in their SQL and all share
 * readPokemon, which maps each result row to a Pokemon. No method opens a transaction; each
 * returns either Unit.INSTANCE or a new list.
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

import net.brirenex.data_hub.database.entities.Pokemon;

public final class PokemonDao_Impl {
    public final RoomDatabase repository;
    public final EntityUpsertAdapter upsertAdapter;

    public PokemonDao_Impl(RoomDatabase repository) {
        this.repository = repository;
        this.upsertAdapter = new EntityUpsertAdapter(new EntityInsertBinder(14), new UpdateStatementAdapter(14));
    }

    // The raid spawn queries (the Pokemon cases of the former ActionDispatcher and DaoAction).

    public final Unit upsert(SQLiteConnection connection, List<Pokemon> pokemons) {
        // How each row is inserted or updated is left entirely to the adapter built with selector
        // 14.
        upsertAdapter.upsert(connection, pokemons);
        return Unit.INSTANCE;
    }

    public final Unit deleteAll(SQLiteConnection connection) {
        SQLite.execSQL(connection, "delete from Pokemon");
        return Unit.INSTANCE;
    }

    /** Nearest first (observed on "Pokemon"). */
    public final List<Pokemon> byDistance(SQLiteConnection connection) {
        // SQLite sorts NULL first under ascending order, so rows without a distance come before
        // the nearest one.
        return readPokemon(connection, "select * from Pokemon order by distanceToCurrentLocation");
    }

    public final List<Pokemon> all(SQLiteConnection connection) {
        // With no ORDER BY, the row order is whatever SQLite produces and is not guaranteed.
        return readPokemon(connection, "select * from Pokemon");
    }

    /** Latest end time first. */
    public final List<Pokemon> byEndTime(SQLiteConnection connection) {
        return readPokemon(connection, "select * from Pokemon order by endTime desc");
    }

    private static List<Pokemon> readPokemon(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Every index is resolved before stepping. A missing column throws here, so no partial
            // list is ever returned.
            int id = getColumnIndexOrThrow(statement, "id");
            int city = getColumnIndexOrThrow(statement, "city");
            int cityId = getColumnIndexOrThrow(statement, "cityID");
            int endTime = getColumnIndexOrThrow(statement, "endTime");
            int latitude = getColumnIndexOrThrow(statement, "latitude");
            int level = getColumnIndexOrThrow(statement, "level");
            int costume = getColumnIndexOrThrow(statement, "costume");
            int form = getColumnIndexOrThrow(statement, "form");
            int longitude = getColumnIndexOrThrow(statement, "longitude");
            int name = getColumnIndexOrThrow(statement, "name");
            int pokemonId = getColumnIndexOrThrow(statement, "pokemonID");
            int teamId = getColumnIndexOrThrow(statement, "teamID");
            int type = getColumnIndexOrThrow(statement, "type");
            int distance = getColumnIndexOrThrow(statement, "distanceToCurrentLocation");
            List<Pokemon> pokemons = new ArrayList<>();
            while (statement.step()) {
                // Integer columns are narrowed from long to int, keeping only the low 32 bits.
                // Coordinates and distance are narrowed to float. Only distance keeps NULL as
                // null.
                pokemons.add(new Pokemon(statement.getText(id), statement.getText(city), statement.getText(cityId),
                        statement.getLong(endTime), (float) statement.getDouble(latitude), (int) statement.getLong(level),
                        (int) statement.getLong(costume), (int) statement.getLong(form),
                        (float) statement.getDouble(longitude), statement.getText(name),
                        (int) statement.getLong(pokemonId), (int) statement.getLong(teamId), statement.getText(type),
                        statement.isNull(distance) ? null : (float) statement.getDouble(distance)));
            }
            // A query that matches no rows gives an empty list, not null.
            return pokemons;
        } finally {
            // The statement is closed on both the return path and the exception path.
            statement.close();
        }
    }
}
