/*
 * Writes a list of entities through one of the upsert adapters held by a MaxBattleDao_Impl, on the
 * connection it is invoked with. The dao and the list are captured at construction, and the whole
 * list goes to the chosen adapter in a single call before Unit is returned.
 */
package app.callbacks;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;

/**
 * Upserts the list into one of four tables chosen by type, and any type other than 0 to 2 goes to
 * powerSpots. Every branch upserts and none deletes rows.
 */
public final class MaxBattleSaveAction implements Function1 {
    public final int type;
    public final MaxBattleDao_Impl dao;
    public final List values;

    /**
     * The parameter order is dao, list, type, unlike the order of the fields.
     */
    public MaxBattleSaveAction(MaxBattleDao_Impl dao, List values, int type) {
        this.type = type;
        this.dao = dao;
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = this.values;
        MaxBattleDao_Impl dao = this.dao;
        // The cast happens before the switch, so a non-connection argument throws
        // ClassCastException, while null gets past the cast and fails the null check in its
        // branch.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.maxBattleLocations.upsert(connection, list);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.maxBattleBosses.upsert(connection, list);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.maxBattleRatings.upsert(connection, list);
                break;
            default:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.powerSpots.upsert(connection, list);
                break;
        }
        return Unit.INSTANCE;
    }
}
