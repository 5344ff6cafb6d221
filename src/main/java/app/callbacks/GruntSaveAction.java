package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Kind 0 inserts through pokeStops and kind 1 through selectedCities. Any other kind falls
 * back to gruntFilters. All of them insert the whole rows list on the given connection.
 */
public final class GruntSaveAction implements Function1 {

    public final CityDao_Impl dao;
    public final List rows;

    public final int kind;

    public GruntSaveAction(CityDao_Impl dao, List rows, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.rows = rows;
    }

    @Override
    public final Object invoke(Object param) {
        SQLiteConnection _connection;
        switch (kind) {
            case 0: {
                _connection = (SQLiteConnection) param;
                // The connection must be non-null, and it is checked before anything is inserted.
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                dao.pokeStops.upsert(_connection, rows);
                return Unit.INSTANCE;
            }
            case 1: {
                _connection = (SQLiteConnection) param;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                dao.selectedCities.upsert(_connection, rows);
                return Unit.INSTANCE;
            }
            default: {
                _connection = (SQLiteConnection) param;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                dao.gruntFilters.upsert(_connection, rows);
            }
        }
        // The default branch falls through to here, so every kind returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
