package schema;

import app.callbacks.CoordinateTables;
import app.callbacks.EntityTables;
import app.callbacks.FilterStateHolder;
import app.callbacks.RepositoryHolder;
import app.callbacks.ServiceHolder;

import kotlin.jvm.functions.Function0;

import net.brirenex.data_hub.base.di.AppDatabase_Impl;

/**
 * Builds the DAO that AppDatabase_Impl holds lazily under the given index.
 */
public final class DaoFactory implements Function0<Object> {
    public final AppDatabase_Impl database;
    public final int index;

    public DaoFactory(AppDatabase_Impl database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new EntityTables(database);
            case 1:
                return new RepositoryHolder(database);
            case 2:
                return new CoordinateTables(database);
            case 3:
                return new ServiceHolder(database);
            default:
                return new FilterStateHolder(database);
        }
    }
}
