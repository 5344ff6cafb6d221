package net.brirenex.data_hub.base.di;

import app.callbacks.CoordinateTables;
import app.callbacks.EntityTables;
import app.callbacks.FilterStateHolder;
import app.callbacks.RepositoryHolder;
import app.callbacks.ServiceHolder;

import y1.AppConfig;

/**
 * Each accessor's return type is fixed here, and AppDatabase_Impl casts its lazily held DAO to
 * exactly these types.
 */
abstract public class AppDatabase extends AppConfig {
    abstract public EntityTables raidBossDao();
    abstract public CoordinateTables pokeStopDao();
    abstract public FilterStateHolder pokemonDao();
    abstract public RepositoryHolder cityDao();
    abstract public ServiceHolder maxBattleDao();
}
