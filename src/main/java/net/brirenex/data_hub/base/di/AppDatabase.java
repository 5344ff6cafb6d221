package net.brirenex.data_hub.base.di;

import app.callbacks.PokeStopDao_Impl;
import app.callbacks.RaidBossDao_Impl;
import app.callbacks.MaxBattleDao_Impl;
import app.callbacks.CityDao_Impl;
import app.callbacks.PokemonDao_Impl;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Each accessor's return type is fixed here, and AppDatabase_Impl casts its lazily held DAO to
 * exactly these types.
 */
abstract public class AppDatabase extends RoomDatabase {
    abstract public RaidBossDao_Impl raidBossDao();
    abstract public PokeStopDao_Impl pokeStopDao();
    abstract public MaxBattleDao_Impl maxBattleDao();
    abstract public CityDao_Impl cityDao();
    abstract public PokemonDao_Impl pokemonDao();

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
