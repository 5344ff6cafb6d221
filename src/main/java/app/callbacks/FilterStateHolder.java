package app.callbacks;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

/**
 * Four upsert adapters. Each pairs a binder and an adapter of the same
 * kind, 7 through 10.
 */
public final class FilterStateHolder {

    public final RoomDatabase config;
    public final EntityUpsertAdapter bufferA;
    public final EntityUpsertAdapter bufferB;
    public final EntityUpsertAdapter bufferC;
    public final EntityUpsertAdapter bufferD;

    public FilterStateHolder(RoomDatabase config) {
        this.config = config;
        bufferA =
                new EntityUpsertAdapter(new EntityInsertBinder(7), new UpdateStatementAdapter(7));
        bufferB =
                new EntityUpsertAdapter(new EntityInsertBinder(8), new UpdateStatementAdapter(8));
        bufferC =
                new EntityUpsertAdapter(new EntityInsertBinder(9), new UpdateStatementAdapter(9));
        bufferD =
                new EntityUpsertAdapter(new EntityInsertBinder(10), new UpdateStatementAdapter(10));
    }
}
