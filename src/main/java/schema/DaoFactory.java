/*
 * Builds one of five DAO implementations over the given database, chosen by an index fixed at
 * construction. Each invoke call constructs a new instance, so any reuse is up to whoever holds
 * this factory.
 */
package schema;

import app.callbacks.PokeStopDao_Impl;
import app.callbacks.RaidBossDao_Impl;
import app.callbacks.MaxBattleDao_Impl;
import app.callbacks.CityDao_Impl;
import app.callbacks.PokemonDao_Impl;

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
        // Index 0 gives raid bosses, 1 cities, 2 pokestops and 3 pokemon; any other value,
        // including a negative one, falls through to the max-battle DAO.
        switch (index) {
            case 0:
                return new RaidBossDao_Impl(database);
            case 1:
                return new CityDao_Impl(database);
            case 2:
                return new PokeStopDao_Impl(database);
            case 3:
                return new PokemonDao_Impl(database);
            default:
                return new MaxBattleDao_Impl(database);
        }
    }
}
