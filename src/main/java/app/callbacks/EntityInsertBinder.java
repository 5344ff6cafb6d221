/*
 * Maps fourteen entity classes, plus Pokemon as the fallback, onto INSERT statements for a Room
 * database, with one table per binder instance. The type fixed at construction picks the same
 * table in createQuery and in bind. RaidBossDao_Impl and PokeStopDao_Impl wrap binders with update
 * adapters inside EntityUpsertAdapter. While binding, nullable fields become SQL NULL and booleans
 * become 0 or 1. Floats are widened to double, and the Grunt table's map and list are written as
 * Gson JSON text.
 */
package app.callbacks;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import net.brirenex.data_hub.database.entities.City;
import net.brirenex.data_hub.database.entities.Coordinate;
import net.brirenex.data_hub.database.entities.GymTeam;
import net.brirenex.data_hub.database.entities.MaxBattleBoss;
import net.brirenex.data_hub.database.entities.MaxBattleLocation;
import net.brirenex.data_hub.database.entities.MaxBattleRatings;
import net.brirenex.data_hub.database.entities.PokeStop;
import net.brirenex.data_hub.database.entities.Pokemon;
import net.brirenex.data_hub.database.entities.PokemonMaster;
import net.brirenex.data_hub.database.entities.PowerSpot;
import net.brirenex.data_hub.database.entities.RaidBoss;
import net.brirenex.data_hub.database.entities.RaidLocations;
import net.brirenex.data_hub.database.entities.RaidRatings;
import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Grunt;

import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * One binder per entity table, selected by type. createQuery() gives the INSERT text and bind() binds one
 * entity's fields to its placeholders. Types 0 to 13 each name a table, and any other value falls
 * through to the Pokemon insert.
 */
public final class EntityInsertBinder extends androidx.room.EntityInsertAdapter {
    /**
     * Both switches read this value, so bind() and createQuery() must keep the same numbering. If they drift
     * apart, one entity's fields are bound against another table's column list.
     */
    public final int type;

    /**
     * Nothing checks type here. Because of the Pokemon fallback, a wrong number shows up later as
     * a ClassCastException in bind, or as rows written to the Pokemon table.
     */
    public EntityInsertBinder(int type) {
        super();
        this.type = type;
    }

    public EntityInsertBinder(CityDao_Impl dao) {
        super();
        // Always binds Grunt rows
        this.type = 13;
    }

    /**
     * Binds positions 1..n in the same order as the column list createQuery() returns for this type, so
     * reordering either side shifts values into the wrong columns. Statement and entity must be
     * non-null, and obj must be this type's entity or the cast throws ClassCastException.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object obj) {
        String str;
        switch (this.type) {
            case 0:
                RaidBoss raidBoss = (RaidBoss) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(raidBoss, "entity");
                statement.bindLong(1, (long) raidBoss.getPokemonID());
                statement.bindLong(2, (long) raidBoss.getRatingTypeID());
                statement.bindLong(3, (long) raidBoss.getCostume());
                statement.bindLong(4, (long) raidBoss.getForm());
                // selected is a nullable Boolean mapped three ways: true binds 1, false binds 0
                // and null binds SQL NULL. A NULL row therefore fails both selected = 1 and
                // selected = 0 tests, so RaidBossDao_Impl.selectedBosses leaves it out.
                Boolean selected = raidBoss.getSelected();
                Integer selectedFlag = selected != null ? Integer.valueOf(selected.booleanValue() ? 1 : 0) : null;
                if (selectedFlag == null) {
                    statement.bindNull(5);
                    // Every case ends in a return, so no case falls through into the next one.
                    return;
                } else {
                    statement.bindLong(5, (long) selectedFlag.intValue());
                    return;
                }
            case 1:
                City city = (City) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(city, "entity");
                // The five texts follow city's column list, where countryID (position 3) comes
                // before country (4). In RaidLocations, by contrast, countryID is bound last.
                statement.bindText(1, city.getCityID());
                statement.bindText(2, city.getCity());
                statement.bindText(3, city.getCountryID());
                statement.bindText(4, city.getCountry());
                statement.bindText(5, city.getCountryCode());
                return;
            case 2:
                PokemonMaster pokemonMaster = (PokemonMaster) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(pokemonMaster, "entity");
                statement.bindLong(1, (long) pokemonMaster.getId());
                statement.bindText(2, pokemonMaster.getName());
                statement.bindText(3, pokemonMaster.getThumbnail());
                statement.bindLong(4, (long) pokemonMaster.getFormId());
                return;
            case 3:
                RaidRatings raidRatings = (RaidRatings) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(raidRatings, "entity");
                statement.bindLong(1, (long) raidRatings.getRatingTypeID());
                statement.bindText(2, raidRatings.getKey());
                statement.bindText(3, raidRatings.getTemplate());
                // icons is the only nullable field of RaidRatings; a missing value is stored as
                // SQL NULL, not as 0.
                Integer icons = raidRatings.getIcons();
                if (icons == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindLong(4, (long) icons.intValue());
                    return;
                }
            case 4:
                GymTeam gymTeam = (GymTeam) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(gymTeam, "entity");
                statement.bindLong(1, (long) gymTeam.getValue());
                statement.bindText(2, gymTeam.getLabel());
                // This is the same three-way mapping as RaidBoss: a null selected binds NULL at
                // position 3, not 0.
                Boolean selected2 = gymTeam.getSelected();
                Integer selectedFlag2 = selected2 != null ? Integer.valueOf(selected2.booleanValue() ? 1 : 0) : null;
                if (selectedFlag2 == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindLong(3, (long) selectedFlag2.intValue());
                    return;
                }
            case 5:
                RaidLocations raidLocations = (RaidLocations) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(raidLocations, "entity");
                statement.bindText(1, raidLocations.getCityID());
                statement.bindText(2, raidLocations.getCity());
                statement.bindText(3, raidLocations.getCountry());
                statement.bindText(4, raidLocations.getCountryCode());
                statement.bindText(5, raidLocations.getCountryID());
                // Here selected is a primitive boolean, so it is always 0 or 1 and never NULL.
                // RaidBossDao_Impl.readLocations reads it back as getLong != 0.
                statement.bindLong(6, raidLocations.getSelected() ? 1 : 0);
                return;
            case 6:
                Coordinate coordinate = (Coordinate) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(coordinate, "entity");
                // lat and lng are floats widened to double, which keeps their exact float value.
                // CoordinateQuery narrows them back, so the stored point round-trips unchanged.
                statement.bindDouble(1, (double) coordinate.getLat());
                statement.bindDouble(2, (double) coordinate.getLng());
                // expiredTime is the value that CoordinateQuery compares against its cutoff, both
                // when reading and when deleting.
                statement.bindLong(3, coordinate.getExpiredTime());
                return;
            case 7:
                PowerSpot powerSpot = (PowerSpot) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(powerSpot, "entity");
                statement.bindText(1, powerSpot.getId());
                statement.bindText(2, powerSpot.getCity());
                statement.bindText(3, powerSpot.getCityID());
                statement.bindDouble(4, powerSpot.getLatitude());
                statement.bindDouble(5, powerSpot.getLongitude());
                statement.bindText(6, powerSpot.getName());
                statement.bindLong(7, powerSpot.getOpenTime());
                statement.bindLong(8, (long) powerSpot.getClosedTime());
                statement.bindLong(9, (long) powerSpot.getPokemonID());
                statement.bindLong(10, (long) powerSpot.getLevel());
                statement.bindLong(11, (long) powerSpot.getForm());
                statement.bindLong(12, (long) powerSpot.getCostume());
                statement.bindText(13, powerSpot.getType());
                // distanceToCurrentLocation is a nullable Float. It binds NULL when unknown, or
                // else the value widened to double at position 14, the last placeholder.
                Float distanceToCurrentLocation = powerSpot.getDistanceToCurrentLocation();
                if (distanceToCurrentLocation == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindDouble(14, (double) distanceToCurrentLocation.floatValue());
                    return;
                }
            case 8:
                MaxBattleLocation maxBattleLocation = (MaxBattleLocation) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(maxBattleLocation, "entity");
                // MaxBattleLocation uses the same six columns in the same order as RaidLocations.
                // The two branches therefore bind identically apart from the entity type.
                statement.bindText(1, maxBattleLocation.getCityID());
                statement.bindText(2, maxBattleLocation.getCity());
                statement.bindText(3, maxBattleLocation.getCountry());
                statement.bindText(4, maxBattleLocation.getCountryCode());
                statement.bindText(5, maxBattleLocation.getCountryID());
                statement.bindLong(6, maxBattleLocation.getSelected() ? 1 : 0);
                return;
            case 9:
                MaxBattleBoss maxBattleBoss = (MaxBattleBoss) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(maxBattleBoss, "entity");
                statement.bindLong(1, (long) maxBattleBoss.getPokemonID());
                statement.bindLong(2, (long) maxBattleBoss.getRatingTypeID());
                statement.bindLong(3, (long) maxBattleBoss.getCostume());
                statement.bindLong(4, (long) maxBattleBoss.getForm());
                // This is the same nullable selected mapping as RaidBoss. SelectionUpdate type 0
                // later sets this column to 1 for a single boss.
                Boolean selected3 = maxBattleBoss.getSelected();
                Integer selectedFlag3 = selected3 != null ? Integer.valueOf(selected3.booleanValue() ? 1 : 0) : null;
                if (selectedFlag3 == null) {
                    statement.bindNull(5);
                    return;
                } else {
                    statement.bindLong(5, (long) selectedFlag3.intValue());
                    return;
                }
            case 10:
                MaxBattleRatings maxBattleRatings = (MaxBattleRatings) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(maxBattleRatings, "entity");
                statement.bindLong(1, (long) maxBattleRatings.getRatingTypeID());
                statement.bindText(2, maxBattleRatings.getKey());
                statement.bindText(3, maxBattleRatings.getTemplate());
                // As in RaidRatings, a missing icons value binds NULL rather than 0.
                Integer icons2 = maxBattleRatings.getIcons();
                if (icons2 == null) {
                    statement.bindNull(4);
                    return;
                } else {
                    statement.bindLong(4, (long) icons2.intValue());
                    return;
                }
            case 11:
                PokeStop pokeStop = (PokeStop) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(pokeStop, "entity");
                // PokeStop fills ten positions. gender, cityID and cityName are the nullable ones,
                // and each binds NULL when missing, so a partly known stop is still inserted.
                statement.bindLong(1, (long) pokeStop.getGruntType());
                statement.bindLong(2, (long) pokeStop.getExtraType());
                statement.bindLong(3, pokeStop.getInvasionEnd());
                statement.bindLong(4, pokeStop.getInvasionStart());
                statement.bindDouble(5, pokeStop.getLat());
                statement.bindDouble(6, pokeStop.getLng());
                String gender = pokeStop.getGender();
                if (gender == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, gender);
                }
                String cityID = pokeStop.getCityID();
                if (cityID == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, cityID);
                }
                String cityName = pokeStop.getCityName();
                if (cityName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, cityName);
                }
                // forLeader is a primitive boolean stored as 0 or 1.
                statement.bindLong(10, pokeStop.getForLeader() ? 1 : 0);
                return;
            case 12:
                SelectedCity selectedCity = (SelectedCity) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(selectedCity, "entity");
                statement.bindText(1, selectedCity.getCityID());
                statement.bindText(2, selectedCity.getCityName());
                return;
            case 13:
                Grunt grunt = (Grunt) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(grunt, "entity");
                // isLeader goes in as 0 or 1 at position 2.
                statement.bindText(1, grunt.getName());
                statement.bindLong(2, grunt.isLeader() ? 1 : 0);
                Map<Integer, String> mapsGender = grunt.getMapsGender();
                // str holds the message Intrinsics reports if toJson ever returns null, and both
                // JSON conversions below share it.
                str = "toJson(...)";
                Intrinsics.checkNotNullParameter(mapsGender, "map");
                // A new Gson instance serializes the gender map. Gson writes map keys as JSON
                // strings, so an entry 1 -> "a" is stored as {"1":"a"}, and reading it back needs
                // an Integer-keyed type to restore the keys.
                String json = new Gson().toJson(mapsGender);
                Intrinsics.checkNotNullExpressionValue(json, str);
                statement.bindText(3, json);
                List<Integer> ids = grunt.getIds();
                Intrinsics.checkNotNullParameter(ids, "list");
                // The id list becomes a JSON array, so the list [3, 7] is stored as the text
                // [3,7].
                String json2 = new Gson().toJson(ids);
                Intrinsics.checkNotNullExpressionValue(json2, str);
                statement.bindText(4, json2);
                // The two int settings fill positions 5 and 6, closing the six columns in
                // createQuery's order.
                statement.bindLong(5, (long) grunt.getExtraType());
                statement.bindLong(6, (long) grunt.getGenderSelect());
                return;
            // Every type outside 0 to 13 lands here and binds a Pokemon; createQuery() uses the same
            // default.
            default:
                Pokemon pokemon = (Pokemon) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(pokemon, "entity");
                // Pokemon's bind order follows the column list rather than grouping related
                // fields. latitude sits at position 5 and longitude at 9, with level, costume and
                // form between them.
                statement.bindText(1, pokemon.getId());
                statement.bindText(2, pokemon.getCity());
                statement.bindText(3, pokemon.getCityID());
                statement.bindLong(4, pokemon.getEndTime());
                statement.bindDouble(5, pokemon.getLatitude());
                statement.bindLong(6, (long) pokemon.getLevel());
                statement.bindLong(7, (long) pokemon.getCostume());
                statement.bindLong(8, (long) pokemon.getForm());
                statement.bindDouble(9, pokemon.getLongitude());
                statement.bindText(10, pokemon.getName());
                statement.bindLong(11, (long) pokemon.getPokemonID());
                statement.bindLong(12, (long) pokemon.getTeamID());
                statement.bindText(13, pokemon.getType());
                // The nullable distance binds NULL, or the float widened to double at position 14,
                // the same as in PowerSpot.
                Float distanceToCurrentLocation2 = pokemon.getDistanceToCurrentLocation();
                if (distanceToCurrentLocation2 == null) {
                    statement.bindNull(14);
                    return;
                } else {
                    statement.bindDouble(14, (double) distanceToCurrentLocation2.floatValue());
                    return;
                }
        }
    }

    /**
     * The INSERT for this binder's type. Its column order fixes the placeholder positions bind()
     * binds, and the placeholder count matches bind()'s bind count (14 for PowerSpot and Pokemon).
     * These are plain INSERTs with no conflict clause, so a duplicate key surfaces as an SQL
     * error; DaoAction catches that and falls back to an update.
     */
    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // RaidBoss and MaxBattleBoss (type 9) use the same five columns in the same order,
                // as do RaidRatings (3) and MaxBattleRatings (10).
                return "INSERT INTO `RaidBoss` (`pokemonID`,`ratingTypeID`,`costume`,`form`,`selected`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT INTO `city` (`cityID`,`city`,`countryID`,`country`,`countryCode`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT INTO `PokemonMaster` (`id`,`name`,`thumbnail`,`formId`) VALUES (?,?,?,?)";
            case 3:
                return "INSERT INTO `RaidRatings` (`ratingTypeID`,`key`,`template`,`icons`) VALUES (?,?,?,?)";
            case 4:
                return "INSERT INTO `GymTeam` (`value`,`label`,`selected`) VALUES (?,?,?)";
            case 5:
                // RaidLocations and MaxBattleLocation (8) share this column order with countryID
                // last, which differs from city's order at type 1.
                return "INSERT INTO `RaidLocations` (`cityID`,`city`,`country`,`countryCode`,`countryID`,`selected`) VALUES (?,?,?,?,?,?)";
            case 6:
                // The table is written `Coordinate` here, but CoordinateQuery uses lowercase
                // coordinate. SQLite matches table names without regard to case, so both refer to
                // the same table.
                return "INSERT INTO `Coordinate` (`lat`,`lng`,`expiredTime`) VALUES (?,?,?)";
            case 7:
                return "INSERT INTO `PowerSpot` (`id`,`city`,`cityID`,`latitude`,`longitude`,`name`,`openTime`,`closedTime`,`pokemonID`,`level`,`form`,`costume`,`type`,`distanceToCurrentLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 8:
                return "INSERT INTO `MaxBattleLocation` (`cityID`,`city`,`country`,`countryCode`,`countryID`,`selected`) VALUES (?,?,?,?,?,?)";
            case 9:
                return "INSERT INTO `MaxBattleBoss` (`pokemonID`,`ratingTypeID`,`costume`,`form`,`selected`) VALUES (?,?,?,?,?)";
            case 10:
                return "INSERT INTO `MaxBattleRatings` (`ratingTypeID`,`key`,`template`,`icons`) VALUES (?,?,?,?)";
            case 11:
                // The ten columns line up with bind's ten positions, and the nullable text columns
                // gender, cityID and cityName sit at 7 to 9.
                return "INSERT INTO `PokeStop` (`gruntType`,`extraType`,`invasionEnd`,`invasionStart`,`lat`,`lng`,`gender`,`cityID`,`cityName`,`forLeader`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 12:
                return "INSERT INTO `SelectedCity` (`cityID`,`cityName`) VALUES (?,?)";
            case 13:
                // mapsGender and ids receive the JSON text that bind produces with Gson.
                return "INSERT INTO `Grunt` (`name`,`isLeader`,`mapsGender`,`ids`,`extraType`,`genderSelect`) VALUES (?,?,?,?,?,?)";
            // This default mirrors bind()'s default, which binds a Pokemon.
            default:
                return "INSERT INTO `Pokemon` (`id`,`city`,`cityID`,`endTime`,`latitude`,`level`,`costume`,`form`,`longitude`,`name`,`pokemonID`,`teamID`,`type`,`distanceToCurrentLocation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}
