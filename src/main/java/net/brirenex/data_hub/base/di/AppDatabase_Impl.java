package net.brirenex.data_hub.base.di;

import app.callbacks.CoordinateTables;
import app.callbacks.EntityTables;
import app.callbacks.FilterStateHolder;
import app.callbacks.RepositoryHolder;
import app.callbacks.ServiceHolder;

import d8.Reflection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import o7.LazyValue;

import p7.DaoMarker;

import y1.AppDatabaseRoom;

import schema.DaoFactory;
import schema.MigrationStep;
import schema.AppDatabaseSchemaDelegate;

import e1.RoomOpenDelegate;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DaoFactory number must stay paired with its field, because the getter casts the built
   * object to one fixed type. A swap fails with ClassCastException on first access.
   */
  public final LazyValue _raidBossDao = new LazyValue(new DaoFactory(this, 0));

  public final LazyValue _cityDao = new LazyValue(new DaoFactory(this, 1));

  public final LazyValue _pokeStopDao = new LazyValue(new DaoFactory(this, 2));

  public final LazyValue _maxBattleDao = new LazyValue(new DaoFactory(this, 3));

  public final LazyValue _pokemonDao = new LazyValue(new DaoFactory(this, 4));

  @Override
  public final AppDatabaseRoom createInvalidationTracker() {
    final LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    // Views map to the tables they read, so a write to RaidBoss, RaidRatings or PokemonMaster also
    // invalidates queries on "boss". The same holds for "maxboss".
    final LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
    final Set<String> _tablesView0 = new LinkedHashSet<String>();
    _tablesView0.add("RaidBoss");
    _tablesView0.add("RaidRatings");
    _tablesView0.add("PokemonMaster");
    viewTables.put("boss", _tablesView0);
    final Set<String> _tablesView1 = new LinkedHashSet<String>();
    _tablesView1.add("MaxBattleBoss");
    _tablesView1.add("MaxBattleRatings");
    _tablesView1.add("PokemonMaster");
    viewTables.put("maxboss", _tablesView1);
    // Every entity table must be listed here, or changes to it are not reported to observers.
    return new AppDatabaseRoom(this, shadowTablesMap, viewTables, "city","PokeStop","Grunt","SelectedCity","Coordinate","RaidLocations","RaidBoss","Pokemon","RaidRatings","GymTeam","PokemonMaster","MaxBattleLocation","MaxBattleBoss","MaxBattleRatings","PowerSpot");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new AppDatabaseSchemaDelegate(this);
    return _openDelegate;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new LinkedHashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList();
    // Auto migrations are returned in step order. None needs a spec, so the required spec set
    // stays empty.
    _autoMigrations.add(new MigrationStep(0));
    _autoMigrations.add(new MigrationStep(1));
    return _autoMigrations;
  }

  @Override
  public final LinkedHashMap getDaoInterfaces() {
    // Every DAO accessor interface gets an entry, and all of them share DaoMarker.INSTANCE.
    final LinkedHashMap _daoInterfaces = new LinkedHashMap();
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(EntityTables.class), DaoMarker.INSTANCE);
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(RepositoryHolder.class), DaoMarker.INSTANCE);
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(CoordinateTables.class), DaoMarker.INSTANCE);
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(ServiceHolder.class), DaoMarker.INSTANCE);
    _daoInterfaces.put(Reflection.getOrCreateKotlinClass(FilterStateHolder.class), DaoMarker.INSTANCE);
    return _daoInterfaces;
  }

  @Override
  public final EntityTables raidBossDao() {
    return (EntityTables) _raidBossDao.getValue();
  }

  @Override
  public final RepositoryHolder cityDao() {
    return (RepositoryHolder) _cityDao.getValue();
  }

  @Override
  public final CoordinateTables pokeStopDao() {
    return (CoordinateTables) _pokeStopDao.getValue();
  }

  @Override
  public final ServiceHolder maxBattleDao() {
    return (ServiceHolder) _maxBattleDao.getValue();
  }

  @Override
  public final FilterStateHolder pokemonDao() {
    return (FilterStateHolder) _pokemonDao.getValue();
  }
}
