/*
 * Concrete Room database behind AppDatabase. Each DAO is built on first request by a factory
 * picked by a small index. The invalidation tracker learns every table and which tables each view
 * reads, and clearing goes through the Room base class. No auto-migrations or specs are declared,
 * so a schema version change relies on the destructive fallback set in AppDatabase.build.
 */
package net.brirenex.data_hub.base.di;

import app.callbacks.PokeStopDao_Impl;
import app.callbacks.RaidBossDao_Impl;
import app.callbacks.MaxBattleDao_Impl;
import app.callbacks.CityDao_Impl;
import app.callbacks.PokemonDao_Impl;

import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collections;

import androidx.room.InvalidationTracker;

import schema.DaoFactory;
import schema.AppDatabaseSchemaDelegate;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Index 0 goes to DaoFactory and raidBossDao casts the result to RaidBossDao_Impl, so each index
   * here must stay paired with its getter or the cast fails at first use.
   */
  public final Lazy _raidBossDao = LazyKt.lazy(new DaoFactory(this, 0));

  public final Lazy _cityDao = LazyKt.lazy(new DaoFactory(this, 1));

  public final Lazy _pokeStopDao = LazyKt.lazy(new DaoFactory(this, 2));

  public final Lazy _pokemonDao = LazyKt.lazy(new DaoFactory(this, 3));

  public final Lazy _maxBattleDao = LazyKt.lazy(new DaoFactory(this, 4));

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // No table is mapped to a shadow table, so this map stays empty.
    final LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    final LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
    // The boss view reads these three tables; listing them means a write to any one of them
    // notifies observers of the view.
    final Set<String> _tablesView0 = new LinkedHashSet<String>();
    _tablesView0.add("RaidBoss");
    _tablesView0.add("RaidRatings");
    _tablesView0.add("PokemonMaster");
    viewTables.put("boss", _tablesView0);
    // Same for maxboss: changes to the max battle boss, its ratings or PokemonMaster invalidate
    // it.
    final Set<String> _tablesView1 = new LinkedHashSet<String>();
    _tablesView1.add("MaxBattleBoss");
    _tablesView1.add("MaxBattleRatings");
    _tablesView1.add("PokemonMaster");
    viewTables.put("maxboss", _tablesView1);
    // Fifteen tables are tracked here, and clearAllTables empties the same fifteen; a new table
    // has to be added to both lists.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "city","PokeStop","Grunt","SelectedCity","Coordinate","RaidLocations","RaidBoss","Pokemon","RaidRatings","GymTeam","PokemonMaster","MaxBattleLocation","MaxBattleBoss","MaxBattleRatings","PowerSpot");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    // Room uses this delegate to create the schema and react when the database file is opened.
    final RoomOpenDelegate _openDelegate = new AppDatabaseSchemaDelegate(this);
    return _openDelegate;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // The auto-migration spec set and the migration list below are both empty.
    final Set _autoMigrationSpecsSet = new LinkedHashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    // Every DAO gets an entry, and none of them needs a type converter supplied to the builder.
    final LinkedHashMap _daoInterfaces = new LinkedHashMap();
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(RaidBossDao_Impl.class), Collections.emptyList());
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(CityDao_Impl.class), Collections.emptyList());
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(PokeStopDao_Impl.class), Collections.emptyList());
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(PokemonDao_Impl.class), Collections.emptyList());
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(MaxBattleDao_Impl.class), Collections.emptyList());
    return _daoInterfaces;
  }

  @Override
  public final RaidBossDao_Impl raidBossDao() {
    // The first call runs the factory; later calls return the same cached DAO from the Lazy.
    return (RaidBossDao_Impl) _raidBossDao.getValue();
  }

  @Override
  public final CityDao_Impl cityDao() {
    return (CityDao_Impl) _cityDao.getValue();
  }

  @Override
  public final PokeStopDao_Impl pokeStopDao() {
    return (PokeStopDao_Impl) _pokeStopDao.getValue();
  }

  @Override
  public final PokemonDao_Impl pokemonDao() {
    return (PokemonDao_Impl) _pokemonDao.getValue();
  }

  @Override
  public final MaxBattleDao_Impl maxBattleDao() {
    return (MaxBattleDao_Impl) _maxBattleDao.getValue();
  }

  @Override
  public final void clearAllTables() {
    // false tells Room the schema has no foreign keys, so the listed tables are emptied without
    // foreign-key handling.
    performClear(false, "city","PokeStop","Grunt","SelectedCity","Coordinate","RaidLocations","RaidBoss","Pokemon","RaidRatings","GymTeam","PokemonMaster","MaxBattleLocation","MaxBattleBoss","MaxBattleRatings","PowerSpot");
  }

  /**
   * The open delegate's onOpen: starts tracking table changes on the newly opened connection.
   */
  public final void initInvalidationTracker(SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }
}
