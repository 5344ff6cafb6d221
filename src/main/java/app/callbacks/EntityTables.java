package app.callbacks;

import common.SeriesBuffer;
import storage.AppConfig;

/**
 * Pairs an insert binder with an update adapter for each table. The two type numbers differ for
 * the same table (cities pairs binder 1 with update adapter 2), so keep each pair exactly as
 * written.
 */
public final class EntityTables {
    public final AppConfig database;
    public final SeriesBuffer cities;
    public final SeriesBuffer pokemonMasters;
    public final SeriesBuffer raidRatings;
    public final SeriesBuffer gymTeams;
    public final SeriesBuffer raidLocations;
    public final SeriesBuffer raidBosses;

    public EntityTables(AppConfig database) {
        this.database = database;
        this.cities = new SeriesBuffer(26, new EntityInsertBinder(1), new UpdateStatementAdapter(2));
        this.pokemonMasters = new SeriesBuffer(26, new EntityInsertBinder(2), new UpdateStatementAdapter(3));
        this.raidRatings = new SeriesBuffer(26, new EntityInsertBinder(3), new UpdateStatementAdapter(4));
        this.gymTeams = new SeriesBuffer(26, new EntityInsertBinder(4), new UpdateStatementAdapter(5));
        this.raidLocations = new SeriesBuffer(26, new EntityInsertBinder(5), new UpdateStatementAdapter(0));
        this.raidBosses = new SeriesBuffer(26, new EntityInsertBinder(0), new UpdateStatementAdapter(1));
    }
}
