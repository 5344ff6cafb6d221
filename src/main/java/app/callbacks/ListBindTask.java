/*
 * Runs caller-supplied SQL once, binding 1 at the first placeholder and each string of the list at
 * the following ones in list order. Both type branches run the same steps, so type does not change
 * what happens. For the values ["a","b"], placeholder 1 gets 1, placeholder 2 gets "a" and
 * placeholder 3 gets "b". Failures leave invoke unchanged through rethrow.
 */
package app.callbacks;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ListBindTask implements Function1 {
    public final List values;
    public final int type;
    public final String updateStatement;

    public ListBindTask(int type, String updateStatement, List values) {
        this.type = type;
        this.updateStatement = updateStatement;
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            List list = this.values;
            String sql = this.updateStatement;
            switch (this.type) {
                case 0:
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The SQL needs at least 1 + values.size() placeholders. With an empty list,
                    // only position 1 is bound.
                    SQLiteStatement statement = connection.prepare(sql);
                    try {
                        statement.bindLong(1, 1);
                        Iterator it = list.iterator();
                        int index = 2;
                        while (it.hasNext()) {
                            // Each element is cast to String, so a non-String element throws
                            // ClassCastException part way through the binding.
                            statement.bindText(index, (String) it.next());
                            index++;
                        }
                        // A single step runs the statement, and no rows are read back.
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                default:
                    SQLiteConnection connection2 = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection2, "_connection");
                    SQLiteStatement statement2 = connection2.prepare(sql);
                    try {
                        statement2.bindLong(1, 1);
                        Iterator it2 = list.iterator();
                        int index2 = 2;
                        while (it2.hasNext()) {
                            statement2.bindText(index2, (String) it2.next());
                            index2++;
                        }
                        statement2.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement2.close();
                    }
            }
        } catch (Throwable throwable) {
            // Any failure, including one thrown by close, leaves here as the same throwable.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
