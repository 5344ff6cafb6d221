/*
 * Builds the UPDATE statement for one of fourteen tables and fills its placeholders from a single
 * entity object. The one piece of state is entityType, fixed by a constructor and read by both
 * bind and createQuery. Room's base adapter prepares the statement from createQuery's SQL and
 * calls bind to fill it for each entity it writes, so the two switches must agree on the table,
 * the column order and the key columns. Each table's SQL sets every column, including the key
 * columns, and then matches the row by key in the WHERE clause.
 */
package app.callbacks;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.SQLiteStatement;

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

/**
 * Binds one entity into an UPDATE statement and supplies that statement's SQL. entityType picks
 * the table in both bind and createQuery, so each case number must mean the same entity in both switches.
 */
public final class UpdateStatementAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {

    // Selects which entity table this adapter builds and binds the UPDATE statement for.
    public final int entityType;

    public UpdateStatementAdapter (int entityType) {
        super();
        this.entityType = entityType;
    }

    /**
     * Placeholder numbers follow createQuery for the same entityType: first the SET columns in order, then
     * the WHERE key columns. The key slots are bound from the same entity, so the row matched is
     * the one whose key equals the entity's current key values. A changed key therefore matches no
     * row and updates nothing.
     */
    @Override
    public final void bind(SQLiteStatement statement, Object value) {


        // Each branch first casts value to the entity class for this entityType, so passing an
        // object of another class throws ClassCastException before anything is bound. A switch
        // matches by value, not by source order, so default runs only when entityType is outside 0
        // to 13.
        switch (entityType){

            default : {
                // For any entityType outside 0 to 13 the statement is the Pokemon UPDATE. A null
                // value passes the cast and is then rejected by the check on the next lines.
                Pokemon entity = (Pokemon) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                // Slots 1 to 14 follow the SET list from id to distanceToCurrentLocation; slot 15
                // is the WHERE id.
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getCity());
                statement.bindText(3, entity.getCityID());
                statement.bindLong(4, entity.getEndTime());
                statement.bindDouble(5, entity.getLatitude());
                statement.bindLong(6, entity.getLevel());
                statement.bindLong(7, entity.getCostume());
                statement.bindLong(8, entity.getForm());
                statement.bindDouble(9, entity.getLongitude());
                statement.bindText(10, entity.getName());
                statement.bindLong(11, entity.getPokemonID());
                statement.bindLong(12, entity.getTeamID());
                statement.bindText(13, entity.getType());
                Float distance = entity.getDistanceToCurrentLocation();
                // The distance is nullable: null is stored as SQL NULL, and otherwise the float is
                // widened to double, so 2.5f binds 2.5.
                if(distance == null) {
                    statement.bindNull(14);
                }
                else {
                    statement.bindDouble(14, distance.floatValue());
                }

                // The key comes from the same getter as slot 1, so the row updated is the one
                // whose id equals the entity's id.
                statement.bindText(15, entity.getId());

            }
                break;
            case 5 : {
                // GymTeam is keyed by value alone, so slot 4 repeats slot 1.
                GymTeam entity = (GymTeam) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getValue());
                statement.bindText(2, entity.getLabel());
                Boolean selectedFlag = entity.getSelected();
                // A nullable Boolean becomes three states: null binds NULL, true binds 1 and false
                // binds 0. For example, selected false stores 0.
                Integer selected = selectedFlag == null ? null : selectedFlag ? 1 : 0;
                if(selected == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindLong(3, selected.intValue());
                }

                statement.bindLong(4, entity.getValue());
            }

                break;
            case 3 : {
                // PokemonMaster has a composite key: id and formId go to slots 1 and 4 in SET and
                // again to slots 5 and 6 in WHERE.
                PokemonMaster entity = (PokemonMaster) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getName());
                statement.bindText(3, entity.getThumbnail());
                statement.bindLong(4, entity.getFormId());
                statement.bindLong(5, entity.getId());
                statement.bindLong(6, entity.getFormId());

                break;
            }
            case 9 : {
                Integer selected;
                // costume is set in slot 3 but is not part of the key. An entity whose costume
                // changed still updates its row, while one whose form changed matches no row.
                MaxBattleBoss entity = (MaxBattleBoss) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getPokemonID());
                statement.bindLong(2, entity.getRatingTypeID());
                statement.bindLong(3, entity.getCostume());
                statement.bindLong(4, entity.getForm());
                Boolean selectedFlag = entity.getSelected();
                // This is the same null, 1 and 0 mapping as for GymTeam, written in two steps.
                if(selectedFlag == null) {
                    selected = null;
                }
                else {
                    selected = selectedFlag.booleanValue() ? 1 : 0;
                }

                if(selected == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, selected.intValue());
                }

                statement.bindLong(6, entity.getPokemonID());
                statement.bindLong(7, entity.getRatingTypeID());
                statement.bindLong(8, entity.getForm());
            }
                break;
            case 1 : {
                Integer selected;
                // RaidBoss uses the same slot layout as MaxBattleBoss: five SET columns, then
                // pokemonID, ratingTypeID and form as the key in slots 6 to 8.
                RaidBoss entity = (RaidBoss) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getPokemonID());
                statement.bindLong(2, entity.getRatingTypeID());
                statement.bindLong(3, entity.getCostume());
                statement.bindLong(4, entity.getForm());
                Boolean selectedFlag = entity.getSelected();
                if(selectedFlag == null) {
                    selected = null;
                }
                else {
                    selected = selectedFlag.booleanValue() ? 1 : 0;
                }

                if(selected == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, selected.intValue());
                }

                statement.bindLong(6, entity.getPokemonID());
                statement.bindLong(7, entity.getRatingTypeID());
                statement.bindLong(8, entity.getForm());
            }
                break;
            case 8 : {
                // selected is read as a plain flag with no null branch, so slot 6 is always 1 or
                // 0, never NULL.
                MaxBattleLocation entity = (MaxBattleLocation) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.getCityID());
                statement.bindText(2, entity.getCity());
                statement.bindText(3, entity.getCountry());
                statement.bindText(4, entity.getCountryCode());
                statement.bindText(5, entity.getCountryID());
                int selected = 1;
                if(!entity.getSelected()) {
                    selected = 0;
                }

                statement.bindLong(6, ((long)selected));
                // The key is cityID only; countryID is an ordinary column here, unlike in the city
                // table.
                statement.bindText(7, entity.getCityID());


            }
                break;
            case 10 : {
                // icons is the only nullable column; a null Integer binds SQL NULL in slot 4.
                MaxBattleRatings entity = (MaxBattleRatings) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getRatingTypeID());
                statement.bindText(2, entity.getKey());
                statement.bindText(3, entity.getTemplate());
                Integer icons = entity.getIcons();
                if(icons == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindLong(4, icons.intValue());
                }

                // The key is ratingTypeID, repeated from slot 1.
                statement.bindLong(5, entity.getRatingTypeID());
            }
                break;
            case 7 : {
                // PowerSpot binds fifteen slots like Pokemon, but openTime and closedTime come
                // after name and form precedes costume, so the slot numbers must follow this
                // table's own SET order.
                PowerSpot entity = (PowerSpot) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.getId());
                statement.bindText(2, entity.getCity());
                statement.bindText(3, entity.getCityID());
                statement.bindDouble(4, entity.getLatitude());
                statement.bindDouble(5, entity.getLongitude());
                statement.bindText(6, entity.getName());
                statement.bindLong(7, entity.getOpenTime());
                statement.bindLong(8, entity.getClosedTime());
                statement.bindLong(9, entity.getPokemonID());
                statement.bindLong(10, entity.getLevel());
                statement.bindLong(11, entity.getForm());
                statement.bindLong(12, entity.getCostume());
                statement.bindText(13, entity.getType());
                // The same nullable distance rule applies: null binds NULL, otherwise the float is
                // widened to double.
                Float distance = entity.getDistanceToCurrentLocation();
                if(distance == null) {
                    statement.bindNull(14);
                }
                else {
                    statement.bindDouble(14, distance.floatValue());
                }

                statement.bindText(15, entity.getId());
            }
                break;
            case 6 : {
                // Coordinate is keyed by its lat and lng pair, so only expiredTime can change an
                // existing row. WHERE uses = on doubles, so only a row holding exactly these two
                // values matches.
                Coordinate entity = (Coordinate) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindDouble(1, entity.getLat());
                statement.bindDouble(2, entity.getLng());
                statement.bindLong(3, entity.getExpiredTime());
                statement.bindDouble(4, entity.getLat());
                statement.bindDouble(5, entity.getLng());
            }
                break;
            case 4 : {
                // RaidRatings has the same four columns and the same single ratingTypeID key as
                // MaxBattleRatings.
                RaidRatings entity = (RaidRatings) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getRatingTypeID());
                statement.bindText(2, entity.getKey());
                statement.bindText(3, entity.getTemplate());
                Integer icons = entity.getIcons();
                if(icons == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindLong(4, icons.intValue());
                }

                statement.bindLong(5, entity.getRatingTypeID());
            }
                break;
            case 11 : {
                String gender;
                String cityID;
                String cityName;
                // PokeStop is keyed by lat, lng and invasionStart in slots 11 to 13, so a stop
                // whose invasionStart changed matches no row.
                PokeStop entity = (PokeStop) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindLong(1, entity.getGruntType());
                statement.bindLong(2, entity.getExtraType());
                statement.bindLong(3, entity.getInvasionEnd());
                statement.bindLong(4, entity.getInvasionStart());
                statement.bindDouble(5, entity.getLat());
                statement.bindDouble(6, entity.getLng());
                gender = entity.getGender();
                // gender, cityID and cityName are each nullable and are checked on their own, so
                // any mix of them can be NULL.
                if(gender == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindText(7, gender);
                }

                cityID = entity.getCityID();
                if(cityID == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindText(8, cityID);
                }

                cityName = entity.getCityName();
                if(cityName == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindText(9, cityName);
                }

                // forLeader is stored as 1 for true and 0 for false.
                statement.bindLong(10, ((long)(entity.getForLeader() ? 1 : 0)));
                statement.bindDouble(11, entity.getLat());
                statement.bindDouble(12, entity.getLng());
                statement.bindLong(13, entity.getInvasionStart());
            }
                break;
            case 0 : {
                // RaidLocations binds in exactly the same order as MaxBattleLocation, with cityID
                // as the only key.
                RaidLocations entity = (RaidLocations) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.getCityID());
                statement.bindText(2, entity.getCity());
                statement.bindText(3, entity.getCountry());
                statement.bindText(4, entity.getCountryCode());
                statement.bindText(5, entity.getCountryID());
                int selected = 1;
                if(!entity.getSelected()) {
                    selected = 0;
                }

                statement.bindLong(6, ((long)selected));
                statement.bindText(7, entity.getCityID());
            }
                break;
            case 2 : {
                // City orders its columns cityID, city, countryID, country, countryCode, which
                // differs from the location tables. Its key is the pair cityID and countryID, in
                // slots 6 and 7.
                City entity = (City) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.getCityID());
                statement.bindText(2, entity.getCity());
                statement.bindText(3, entity.getCountryID());
                statement.bindText(4, entity.getCountry());
                statement.bindText(5, entity.getCountryCode());
                statement.bindText(6, entity.getCityID());
                statement.bindText(7, entity.getCountryID());
            }
                break;
            case 12 : {
                // SelectedCity is keyed by cityID, repeated in slot 3.
                SelectedCity entity = (SelectedCity) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.getCityID());
                statement.bindText(2, entity.getCityName());
                statement.bindText(3, entity.getCityID());
            }
                break;
            case 13 : {
                String mapsGenderJson;
                String idsJson;
                // Grunt is keyed by name and genderSelect in slots 7 and 8; its map and list
                // columns are stored as JSON text.
                Grunt entity = (Grunt) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(entity, "entity");
                statement.bindText(1, entity.getName());
                int leader = 1;
                if(!entity.isLeader()) {
                    leader = 0;
                }

                statement.bindLong(2, ((long)leader));
                Map<Integer, String> mapsGender = entity.getMapsGender();
                // The map must not be null. Gson writes Integer keys as JSON strings, so a map of
                // 1 to "m" becomes {"1":"m"}.
                Intrinsics.checkNotNullParameter(mapsGender, "map");
                mapsGenderJson = new Gson().toJson(mapsGender);
                Intrinsics.checkNotNullExpressionValue(mapsGenderJson, "toJson(...)");
                statement.bindText(3, mapsGenderJson);
                List<Integer> ids = entity.getIds();
                Intrinsics.checkNotNullParameter(ids, "list");
                // A list of 3 and 7 is stored as the text [3,7].
                idsJson = new Gson().toJson(ids);
                Intrinsics.checkNotNullExpressionValue(idsJson, "toJson(...)");
                statement.bindText(4, idsJson);
                statement.bindLong(5, entity.getExtraType());
                statement.bindLong(6, entity.getGenderSelect());
                statement.bindText(7, entity.getName());
                // Slot 8 repeats genderSelect from slot 6, completing the two-column key.
                statement.bindLong(8, entity.getGenderSelect());
            }

        }
    }

    @Override
    public final String createQuery() {
        // Every path assigns s, because default covers every value the cases do not; without that,
        // return s would not compile.
        String s;
        switch (entityType){

            // This is the same Pokemon fallback as in bind, so any entityType outside 0 to 13
            // pairs this SQL with the Pokemon binding.
            default : {
                s = "UPDATE `Pokemon` SET `id` = ?,`city` = ?,`cityID` = ?,`endTime` = ?,`latitude` = ?,`level` = ?,`costume` = ?,`form` = ?,`longitude` = ?,`name` = ?,`pokemonID` = ?,`teamID` = ?,`type` = ?,`distanceToCurrentLocation` = ? WHERE `id` = ?";
                break;
            }
            case 5 : {
                s = "UPDATE `GymTeam` SET `value` = ?,`label` = ?,`selected` = ? WHERE `value` = ?";
                break;
            }
            case 3 : {
                // Both id and formId form the key here, matching the six slots bound for
                // PokemonMaster.
                s = "UPDATE `PokemonMaster` SET `id` = ?,`name` = ?,`thumbnail` = ?,`formId` = ? WHERE `id` = ? AND `formId` = ?";
                break;
            }
            case 9 : {
                // The WHERE clause leaves out costume, so costume can change without losing the
                // row, but pokemonID, ratingTypeID and form cannot.
                s = "UPDATE `MaxBattleBoss` SET `pokemonID` = ?,`ratingTypeID` = ?,`costume` = ?,`form` = ?,`selected` = ? WHERE `pokemonID` = ? AND `ratingTypeID` = ? AND `form` = ?";
                break;
            }
            case 1 : {
                s = "UPDATE `RaidBoss` SET `pokemonID` = ?,`ratingTypeID` = ?,`costume` = ?,`form` = ?,`selected` = ? WHERE `pokemonID` = ? AND `ratingTypeID` = ? AND `form` = ?";
                break;
            }
            case 8 : {
                s = "UPDATE `MaxBattleLocation` SET `cityID` = ?,`city` = ?,`country` = ?,`countryCode` = ?,`countryID` = ?,`selected` = ? WHERE `cityID` = ?";
                break;
            }
            case 10 : {
                s = "UPDATE `MaxBattleRatings` SET `ratingTypeID` = ?,`key` = ?,`template` = ?,`icons` = ? WHERE `ratingTypeID` = ?";
                break;
            }
            case 7 : {
                s = "UPDATE `PowerSpot` SET `id` = ?,`city` = ?,`cityID` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`openTime` = ?,`closedTime` = ?,`pokemonID` = ?,`level` = ?,`form` = ?,`costume` = ?,`type` = ?,`distanceToCurrentLocation` = ? WHERE `id` = ?";
                break;
            }
            case 6 : {
                // Coordinate's SET repeats the two key columns, so binding the same lat and lng in
                // slots 1 and 4 and in 2 and 5 leaves them unchanged.
                s = "UPDATE `Coordinate` SET `lat` = ?,`lng` = ?,`expiredTime` = ? WHERE `lat` = ? AND `lng` = ?";
                break;
            }
            case 4 : {
                s = "UPDATE `RaidRatings` SET `ratingTypeID` = ?,`key` = ?,`template` = ?,`icons` = ? WHERE `ratingTypeID` = ?";
                break;
            }
            case 11 : {
                // Ten SET columns and three key columns give the thirteen slots that bind fills
                // for PokeStop.
                s = "UPDATE `PokeStop` SET `gruntType` = ?,`extraType` = ?,`invasionEnd` = ?,`invasionStart` = ?,`lat` = ?,`lng` = ?,`gender` = ?,`cityID` = ?,`cityName` = ?,`forLeader` = ? WHERE `lat` = ? AND `lng` = ? AND `invasionStart` = ?";
                break;
            }
            case 0 : {
                s = "UPDATE `RaidLocations` SET `cityID` = ?,`city` = ?,`country` = ?,`countryCode` = ?,`countryID` = ?,`selected` = ? WHERE `cityID` = ?";
                break;
            }
            case 2 : {
                // The table name here is lowercase `city`, unlike the capitalised names the other
                // tables use.
                s = "UPDATE `city` SET `cityID` = ?,`city` = ?,`countryID` = ?,`country` = ?,`countryCode` = ? WHERE `cityID` = ? AND `countryID` = ?";
                break;
            }
            case 12 : {
                s = "UPDATE `SelectedCity` SET `cityID` = ?,`cityName` = ? WHERE `cityID` = ?";
                break;
            }
            case 13 : {
                // This is the last case and has no break, so control simply leaves the switch with
                // s set.
                s = "UPDATE `Grunt` SET `name` = ?,`isLeader` = ?,`mapsGender` = ?,`ids` = ?,`extraType` = ?,`genderSelect` = ? WHERE `name` = ? AND `genderSelect` = ?";
            }
        }

        return s;
    }

    // Adapter for the Grunt table.
    public UpdateStatementAdapter(CityDao_Impl dao) {
        // The dao argument is not stored, and entityType is fixed to 13 below.
        super();
        // This fixes entityType to 13, so bind and createQuery both take the Grunt branches for this adapter.
        this.entityType = 13;
    }
}
