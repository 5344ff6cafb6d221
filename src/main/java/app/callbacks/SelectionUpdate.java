/*
 * Marks one boss as selected by setting its selected flag to 1. Type 0 updates MaxBattleBoss, and
 * every other type updates RaidBoss. The row is matched on pokemonID, ratingTypeID and form
 * together, all bound as longs. Failures leave invoke unchanged through rethrow.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class SelectionUpdate implements Function1 {
    public final int type;
    public final int pokemonId;
    public final int ratingTypeId;
    public final int formId;

    /**
     * All four parameters are ints, so swapped arguments still compile and simply match different
     * rows or the other table.
     */
    public SelectionUpdate(int pokemonId, int ratingTypeId, int formId, int type) {
        this.type = type;
        this.pokemonId = pokemonId;
        this.ratingTypeId = ratingTypeId;
        this.formId = formId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String raidSql;
            String maxBattleSql;
            switch (this.type) {
                case 0:
                    int pokemonId = this.pokemonId;
                    int ratingTypeId = this.ratingTypeId;
                    int formId = this.formId;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Only matching rows change; other bosses keep whatever selected value they
                    // had, so this adds to a selection rather than replacing it. For RaidBoss,
                    // unselectRaidBosses in RaidBossDao_Impl is the method that clears every flag.
                    maxBattleSql = "update MaxBattleBoss set selected = 1 where pokemonID = ? AND ratingTypeID = ? AND form = ?";
                    SQLiteStatement statement = connection.prepare(maxBattleSql);
                    try {
                        statement.bindLong(1, (long) pokemonId);
                        statement.bindLong(2, (long) ratingTypeId);
                        statement.bindLong(3, (long) formId);
                        // If no row matches all three values, the update changes nothing and
                        // raises no error.
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                default:
                    int pokemonId2 = this.pokemonId;
                    int ratingTypeId2 = this.ratingTypeId;
                    int formId2 = this.formId;
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection2, "_connection");
                    // The same update runs against RaidBoss, whose rows EntityInsertBinder type 0
                    // fills with the same three key columns.
                    raidSql = "update RaidBoss set selected = 1 where pokemonID = ? AND ratingTypeID = ? AND form = ?";
                    SQLiteStatement statement2 = connection2.prepare(raidSql);
                    try {
                        statement2.bindLong(1, (long) pokemonId2);
                        statement2.bindLong(2, (long) ratingTypeId2);
                        statement2.bindLong(3, (long) formId2);
                        statement2.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw only marks the end of this path for
            // the compiler.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
