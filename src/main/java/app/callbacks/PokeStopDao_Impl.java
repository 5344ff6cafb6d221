package app.callbacks;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;

import net.brirenex.data_hub.database.entities.Coordinate;

/**
 * The same insert and update pairing as RaidBossDao_Impl, with type 6 on both sides for coordinates.
 */
public final class PokeStopDao_Impl {
    public final RoomDatabase database;
    public final EntityUpsertAdapter coordinates;

    public PokeStopDao_Impl(RoomDatabase database) {
        this.database = database;
        // Binder and adapter both use selector 6.
        this.coordinates = new EntityUpsertAdapter(new EntityInsertBinder(6), new UpdateStatementAdapter(6));
    }

    /** Inserts the coordinate, or updates its expiredTime when the point is already stored. */
    public final Unit upsert(SQLiteConnection connection, Coordinate coordinate) {
        // Room tries the insert first and falls back to the update when it hits a unique-key
        // conflict.
        coordinates.upsert(connection, coordinate);
        return Unit.INSTANCE;
    }
}
