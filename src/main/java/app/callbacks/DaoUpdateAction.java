/*
 * Writes a list of rows through one of six table objects held by dao, using the connection passed
 * to invoke. invoke casts its argument to SQLiteConnection, rejects null, then hands that
 * connection and the same items list to one upsert call. The three fields are set once by the
 * constructor and never change, so each instance always performs the same write.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;

/**
 * Runs a table write with the connection it is given. The type fixed at construction picks which
 * member of dao receives the whole items list. It always returns Unit.INSTANCE, so callers get
 * no result from the write.
 */
public final class DaoUpdateAction implements Function1 {
    /**
     * Values 0 to 4 pick raidRatings, raidLocations, pokemonMasters, cities and raidBosses in that
     * order; any other value, such as 5 or -1, falls to gymTeams.
     */
    public final int type;
    public final List items;
    public final RaidBossDao_Impl dao;

    public DaoUpdateAction(RaidBossDao_Impl dao, List items, int type) {
        this.type = type;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object connection) {
        switch(this.type) {
            case 0: {
                // The cast runs before the check, so an argument of another class throws
                // ClassCastException, while null gets through the cast and is rejected here before
                // upsert runs.
                Intrinsics.checkNotNullParameter(((SQLiteConnection)connection), "_connection");
                this.dao.raidRatings.upsert(((SQLiteConnection)connection), this.items);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(((SQLiteConnection)connection), "_connection");
                this.dao.raidLocations.upsert(((SQLiteConnection)connection), this.items);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(((SQLiteConnection)connection), "_connection");
                this.dao.pokemonMasters.upsert(((SQLiteConnection)connection), this.items);
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(((SQLiteConnection)connection), "_connection");
                this.dao.cities.upsert(((SQLiteConnection)connection), this.items);
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(((SQLiteConnection)connection), "_connection");
                this.dao.raidBosses.upsert(((SQLiteConnection)connection), this.items);
                return Unit.INSTANCE;
            }
            // Every type outside 0 to 4 reaches this branch, so a mistyped value still writes, but
            // to gymTeams.
            default: {
                Intrinsics.checkNotNullParameter(((SQLiteConnection)connection), "_connection");
                this.dao.gymTeams.upsert(((SQLiteConnection)connection), this.items);
                return Unit.INSTANCE;
            }
        }
    }
}
