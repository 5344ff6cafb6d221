package app.callbacks;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteConnection;

/**
 * Upserts the list into one of four buffers chosen by type, and any type other than 0 to 2 goes to
 * bufferA. Every branch upserts and none deletes rows.
 */
public final class TableClearTask implements Function1 {
    public final int type;
    public final FilterStateHolder tables;
    public final List values;

    public TableClearTask(FilterStateHolder tables, List values, int type) {
        this.type = type;
        this.tables = tables;
        this.values = values;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = this.values;
        FilterStateHolder filterStateHolder = this.tables;
        // The cast happens before the switch, so a wrong argument type fails for every type.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                filterStateHolder.bufferB.upsert(connection, list);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                filterStateHolder.bufferC.upsert(connection, list);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                filterStateHolder.bufferD.upsert(connection, list);
                break;
            default:
                Intrinsics.checkNotNullParameter(connection, "_connection");
                filterStateHolder.bufferA.upsert(connection, list);
                break;
        }
        return Unit.INSTANCE;
    }
}
