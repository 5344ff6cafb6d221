/*
 * Runs one of two SQL operations on the coordinate table against a cutoff timestamp that is
 * captured at construction. The type also fixed at construction picks the operation when the
 * object is invoked with a connection. Type 0 reads back every coordinate whose expiredTime is
 * past the cutoff, and any other type deletes the rest. The two WHERE clauses split the rows
 * exactly: with a cutoff of 1000, a row at 1001 is returned and a row at 1000 is deleted. Failures
 * leave invoke unchanged through rethrow.
 */
package app.callbacks;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import net.brirenex.data_hub.database.entities.Coordinate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CoordinateQuery implements Function1 {
    public final int type;
    public final long timestamp;

    public CoordinateQuery(int type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type) {
                case 0:
                    long time = this.timestamp;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The comparison is strictly greater, so a row expiring exactly at the cutoff
                    // is not returned.
                    SQLiteStatement statement = connection.prepare("Select * from coordinate where expiredTime > ?");
                    try {
                        statement.bindLong(1, time);
                        int latIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat");
                        int lngIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lng");
                        int expiredTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expiredTime");
                        ArrayList arrayList = new ArrayList();
                        while (statement.step()) {
                            // lat and lng come back as REAL and are narrowed to float here,
                            // reversing the widening that EntityInsertBinder's type 6 applies.
                            // Since they began as floats, the round trip loses nothing.
                            arrayList.add(new Coordinate((float) statement.getDouble(latIndex), (float) statement.getDouble(lngIndex), statement.getLong(expiredTimeIndex)));
                        }
                        return arrayList;
                    } finally {
                        // Closing in finally releases the statement even when a bind, a column
                        // lookup or a step throws.
                        statement.close();
                    }
                default:
                    long time2 = this.timestamp;
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection2, "_connection");
                    SQLiteStatement statement2 = connection2.prepare("Delete from coordinate where expiredTime <= ?");
                    try {
                        statement2.bindLong(1, time2);
                        statement2.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
