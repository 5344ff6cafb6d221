/*
 * Keeps the given RoomDatabase and builds all four final upsert adapters once in the constructor,
 * so every later use of this object shares the same adapter instances.
 */
package app.callbacks;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

/**
 * Four upsert adapters. Each pairs a binder and an adapter of the same
 * kind, 7 through 10.
 */
public final class MaxBattleDao_Impl {

    public final RoomDatabase config;
    public final EntityUpsertAdapter powerSpots;
    public final EntityUpsertAdapter maxBattleLocations;
    public final EntityUpsertAdapter maxBattleBosses;
    public final EntityUpsertAdapter maxBattleRatings;

    /**
     * The adapters are created without the database, which is only stored in the config field.
     */
    public MaxBattleDao_Impl(RoomDatabase config) {
        this.config = config;
        powerSpots =
                new EntityUpsertAdapter(new EntityInsertBinder(7), new UpdateStatementAdapter(7));
        maxBattleLocations =
                new EntityUpsertAdapter(new EntityInsertBinder(8), new UpdateStatementAdapter(8));
        maxBattleBosses =
                new EntityUpsertAdapter(new EntityInsertBinder(9), new UpdateStatementAdapter(9));
        maxBattleRatings =
                new EntityUpsertAdapter(new EntityInsertBinder(10), new UpdateStatementAdapter(10));
    }
}
