package app.callbacks;

import common.SeriesBuffer;
import storage.AppConfig;

/**
 * The same insert and update pairing as EntityTables, with type 6 on both sides for coordinates.
 */
public final class CoordinateTables {
    public final AppConfig database;
    public final SeriesBuffer coordinates;

    public CoordinateTables(AppConfig database) {
        this.database = database;
        this.coordinates = new SeriesBuffer(26, new EntityInsertBinder(6), new UpdateStatementAdapter(6));
    }
}
