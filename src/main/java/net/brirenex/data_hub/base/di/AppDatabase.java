package net.brirenex.data_hub.base.di;

import app.callbacks.CoordinateTables;
import app.callbacks.EntityTables;
import app.callbacks.FilterStateHolder;
import app.callbacks.RepositoryHolder;
import app.callbacks.ServiceHolder;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Each accessor's return type is fixed here, and AppDatabase_Impl casts its lazily held DAO to
 * exactly these types.
 */
abstract public class AppDatabase extends RoomDatabase {
    abstract public EntityTables raidBossDao();
    abstract public CoordinateTables pokeStopDao();
    abstract public FilterStateHolder maxBattleDao();
    abstract public RepositoryHolder cityDao();
    abstract public ServiceHolder pokemonDao();

    /**
     * The app's one database file. Its data is downloaded again at start, so a schema change
     * drops the tables instead of migrating them.
     */
    public static AppDatabase build(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "data_hub.db")
                .fallbackToDestructiveMigration(true)
                .build();
    }
}
