/*
 * Runs one of thirty fixed SQL statements against a SQLite connection passed in at call time,
 * chosen by the integer given when the object is built. Cases 0 to 28 and the default branch each
 * prepare one statement. Each either clears or resets a table and returns Kotlin's Unit, reads
 * rows into a new ArrayList of entity or model objects, or returns a single count as an Integer.
 * The only state is the immutable selector, so one instance can be invoked repeatedly and always
 * repeats the same statement. Every branch closes its statement before returning and again on the
 * exception path before rethrowing.
 */
package app.callbacks;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.brirenex.data_hub.database.views.MaxBoss;
import net.brirenex.data_hub.database.entities.GymTeam;
import net.brirenex.data_hub.database.entities.MaxBattleBoss;
import net.brirenex.data_hub.database.entities.PokeStop;
import net.brirenex.data_hub.database.entities.PowerSpot;
import net.brirenex.data_hub.database.entities.RaidBoss;
import net.brirenex.data_hub.database.entities.RaidLocations;
import net.brirenex.data_hub.database.entities.SelectedCity;
import net.brirenex.data_hub.model.Location;

/**
 * Database callbacks run on a connection; {@code queryId} selects which query is executed.
 */
public final class DataHubQueries implements Function1<Object, Object> {
    /**
     * Read on every invoke to pick the branch; because it is final, an instance is bound to one
     * statement for its whole life. Values 0 through 28 select a specific case, and any other int,
     * including negatives or 29 and above, falls through to the default branch.
     */
    public final int queryId;

    /**
     * Only records the selector; no database work happens until invoke is called with a
     * connection, so building instances has no side effects.
     */
    public DataHubQueries(int queryId) {
        this.queryId = queryId;
    }

    /**
     * The argument must be a SQLiteConnection: any other non-null type fails at the cast with
     * ClassCastException, while null passes the cast and is rejected by the not-null check. The
     * result type depends on the branch: Unit for deletes and updates, an ArrayList for row reads,
     * an Integer for the count in case 27.
     */
    @Override
    public final Object invoke(Object obj) {
        // Each case is self-contained and returns from inside its own try block, so no branch
        // falls through into the next one.
        switch (this.queryId) {
            case 0: {
                // The cast happens before the check, so a null argument reaches this call and
                // makes it throw before prepare is attempted.
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                // The prepared statement is owned by this branch and must be closed on every path;
                // both the success path and the catch below do so.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from raidratings");
                try {
                    // A DELETE with no RETURNING clause yields no rows, so one step runs the whole
                    // statement and the boolean result can be ignored. With no WHERE clause every
                    // row of the table is removed, and an already empty table is not an error.
                    statement.step();
                    // Unit.INSTANCE is Kotlin's single "no value" result, returned so callers
                    // typed on Function1 get a non-null object from write-only branches.
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    // Closing here as well as on the success path keeps the statement from staying
                    // open when prepare succeeded but step or a column read failed; the original
                    // throwable is then rethrown unchanged so the caller still sees the failure.
                    statement.close();
                    throw th;
                }
            }
            // Same prepare, step, close sequence as case 0, applied to a different table; a change
            // to the cleanup pattern must be repeated in every delete and update case, because
            // each one carries its own copy.
            case 1: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from pokemonmaster");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Another full-table delete using the case 0 pattern; it leaves the table's structure
            // in place and only removes rows.
            case 2: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from gymteam");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Full-table delete for the raid boss table; it removes every row, whatever its
            // selected value.
            case 3: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from raidboss");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Full-table delete for the raid location table, again with the single-step pattern
            // from case 0.
            case 4: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from raidlocations");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            case 5: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                // Only rows whose selected column equals exactly 1 are returned; a row storing 2
                // or NULL is excluded by SQL here, even though the Java mapping below would turn 2
                // into true.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from RaidLocations where selected = 1");
                try {
                    // Column positions are looked up by name once, before the loop, so the result
                    // does not depend on the column order that "select *" produces; if a named
                    // column is missing, this lookup throws and the catch closes the statement.
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int countryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                    int countryCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryCode");
                    int countryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryID");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    // A new list is built per call and returned even when no row matches, so the
                    // caller gets an empty list rather than null.
                    ArrayList list = new ArrayList();
                    // step advances one row per call and returns false after the last row, which
                    // ends the loop; all column reads for a row must happen before the next step.
                    while (statement.step()) {
                        // Arguments go in constructor order cityId, city, country, countryCode,
                        // countryId, selected, which differs from the lookup order above. The flag
                        // is the int value compared with zero, and with the WHERE filter every row
                        // here yields true.
                        list.add(new RaidLocations(statement.getText(cityIdIndex), statement.getText(cityIndex), statement.getText(countryIndex), statement.getText(countryCodeIndex), statement.getText(countryIdIndex), ((int) statement.getLong(selectedIndex)) != 0));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads the chosen raid bosses; unlike case 5, the selected flag is treated as
            // nullable before it becomes a Boolean.
            case 6: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from RaidBoss where selected = 1");
                try {
                    // Four integer columns plus the flag are mapped; index lookups again run once,
                    // outside the row loop.
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int ratingTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingTypeID");
                    int costumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costume");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // Each integer column is read as a long and narrowed with an int cast,
                        // which keeps only the low 32 bits: a stored 4294967297 would become 1.
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int ratingTypeId = (int) statement.getLong(ratingTypeIdIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        int form = (int) statement.getLong(formIndex);
                        // The flag becomes a three-state Boolean: NULL gives null, 0 gives false,
                        // and any other value such as 1 or 5 gives true. Because the WHERE clause
                        // requires selected = 1, rows from this query always map to true.
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        // Constructor order is pokemonId, ratingTypeId, costume, form, selected,
                        // matching the local variables above.
                        list.add(new RaidBoss(pokemonId, ratingTypeId, costume, form, selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads chosen gym teams; the row shape is an int value, a text label, and the same
            // nullable flag conversion used in case 6.
            case 7: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from GymTeam where selected = 1");
                try {
                    int valueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "value");
                    int labelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "label");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        int value = (int) statement.getLong(valueIndex);
                        // The label is read as text with no null check, unlike the optional text
                        // columns handled in case 28.
                        String label = statement.getText(labelIndex);
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        // Under the selected = 1 filter the Boolean passed here is always true; a
                        // null would only arise if the filter were removed.
                        list.add(new GymTeam(value, label, selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads every city ordered by country name; rows that share a country come back in no
            // order fixed by the SQL.
            case 8: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from city order by country");
                try {
                    // The country id column is looked up before the country column here, but the
                    // constructor call below still receives country before countryCode and
                    // countryId.
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int countryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryID");
                    int countryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                    int countryCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryCode");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        // The last Location argument is an explicit null Boolean because this
                        // table's selected state is not read, so callers see "unknown" rather than
                        // false.
                        list.add(new Location(statement.getText(cityIdIndex), statement.getText(cityIndex), statement.getText(countryIndex), statement.getText(countryCodeIndex), statement.getText(countryIdIndex), (Boolean) null));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Clears the city table with the case 0 single-step delete pattern.
            case 9: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from city");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads the selected rows of the boss view, mapping eight columns including three text
            // columns and a nullable icons value.
            case 10: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from MaxBoss where selected = 1");
                try {
                    // Lookup order puts selected fourth, but the constructor call below takes it
                    // last; keep both lists in step if a column is added.
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int ratingTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingTypeID");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    int iconsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icons");
                    int pokemonNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonName");
                    int thumbnailsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnails");
                    int templateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "template");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int ratingTypeId = (int) statement.getLong(ratingTypeIdIndex);
                        int form = (int) statement.getLong(formIndex);
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        // Same three-state conversion as case 6; with the filter, rows reaching
                        // here yield true.
                        Boolean selected = selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null;
                        // A NULL icons column stays null rather than becoming 0, so callers can
                        // tell a missing count from a zero.
                        Integer icons = statement.isNull(iconsIndex) ? null : Integer.valueOf((int) statement.getLong(iconsIndex));
                        String pokemonName = statement.getText(pokemonNameIndex);
                        String thumbnails = statement.getText(thumbnailsIndex);
                        String template = statement.getText(templateIndex);
                        // Constructor order is pokemonId, ratingTypeId, form, icons, pokemonName,
                        // thumbnails, template, selected.
                        list.add(new MaxBoss(pokemonId, ratingTypeId, form, icons, pokemonName, thumbnails, template, selected));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Removes all max battle rating rows using the single-step delete pattern.
            case 11: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from MaxBattleRatings");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Resets the flag on every MaxBattleBoss row to 0 without deleting rows; an UPDATE
            // yields no rows, so one step completes it.
            case 12: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                // The literal 0 is written into the SQL, whereas case 14 performs the same kind of
                // reset through a bound parameter.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("update MaxBattleBoss set selected = 0");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Deletes every MaxBattleBoss row, unlike case 12, which keeps rows and only clears
            // their flag.
            case 13: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from MaxBattleBoss");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Clears the selected flag on every MaxBattleLocation row by binding 0 into the
            // placeholder.
            case 14: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("update MaxBattleLocation set selected = ?");
                try {
                    // Parameter positions are 1-based, so index 1 is the only "?" in the
                    // statement; binding must happen after prepare and before step.
                    statement.bindLong(1, 0);
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads all max battle locations, chosen or not, so the nullable flag here can really
            // yield false or null as well as true.
            case 15: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Select * from MaxBattleLocation");
                try {
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int countryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                    int countryCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryCode");
                    int countryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryID");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        String cityId = statement.getText(cityIdIndex);
                        String city = statement.getText(cityIndex);
                        String country = statement.getText(countryIndex);
                        String countryCode = statement.getText(countryCodeIndex);
                        String countryId = statement.getText(countryIdIndex);
                        // NULL maps to null, 0 to false, and any other value to true; for example
                        // a row with selected 0 becomes Location(..., false).
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        // Same Location argument order as case 8, but here the real flag is passed
                        // instead of null.
                        list.add(new Location(cityId, city, country, countryCode, countryId, selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Same mapping as case 15, but filtered to rows whose flag is exactly 1, so every
            // returned Location carries true.
            case 16: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Select * from MaxBattleLocation where selected = 1");
                try {
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int countryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                    int countryCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryCode");
                    int countryIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryID");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        String cityId = statement.getText(cityIdIndex);
                        String city = statement.getText(cityIndex);
                        String country = statement.getText(countryIndex);
                        String countryCode = statement.getText(countryCodeIndex);
                        String countryId = statement.getText(countryIdIndex);
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        list.add(new Location(cityId, city, country, countryCode, countryId, selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Returns every boss row sorted by icons descending, then ratingTypeID descending,
            // then pokemonID and form ascending. SQLite treats NULL as smaller than any value, so
            // rows with NULL icons sort after all numbered rows under DESC.
            case 17: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                // Ties are broken step by step: two rows with icons 3 and ratingTypeID 2 are
                // ordered by pokemonID, and then by form if pokemonID is also equal.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from MaxBoss order by icons desc, ratingTypeID desc, pokemonID, form");
                try {
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int ratingTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingTypeID");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    int iconsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icons");
                    int pokemonNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonName");
                    int thumbnailsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnails");
                    int templateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "template");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int ratingTypeId = (int) statement.getLong(ratingTypeIdIndex);
                        int form = (int) statement.getLong(formIndex);
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        // There is no WHERE filter here, so this flag can be null, false or true
                        // depending on the stored value.
                        Boolean selected = selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null;
                        Integer icons = statement.isNull(iconsIndex) ? null : Integer.valueOf((int) statement.getLong(iconsIndex));
                        String pokemonName = statement.getText(pokemonNameIndex);
                        String thumbnails = statement.getText(thumbnailsIndex);
                        String template = statement.getText(templateIndex);
                        list.add(new MaxBoss(pokemonId, ratingTypeId, form, icons, pokemonName, thumbnails, template, selected));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Removes every PowerSpot row with the single-step delete pattern.
            case 18: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("delete from PowerSpot");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads every PowerSpot row with no ORDER BY, so row order is whatever SQLite
            // produces; cases 20 and 21 read the same columns with a defined order.
            case 19: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from PowerSpot");
                try {
                    // Fourteen column indexes are resolved up front; the constructor call below
                    // takes its fourteen arguments in this same order.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int openTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "openTime");
                    int closedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closedTime");
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int levelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "level");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int costumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costume");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distanceToCurrentLocation");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        String city = statement.getText(cityIndex);
                        String cityId = statement.getText(cityIdIndex);
                        // Coordinates are stored as doubles but narrowed to float, which keeps
                        // about seven significant digits, so 12.3456789 becomes roughly 12.345679.
                        float latitude = (float) statement.getDouble(latitudeIndex);
                        float longitude = (float) statement.getDouble(longitudeIndex);
                        String name = statement.getText(nameIndex);
                        // The open and closed times are kept as full longs, with no narrowing,
                        // unlike the integer columns that follow.
                        long openTime = statement.getLong(openTimeIndex);
                        long closedTime = statement.getLong(closedTimeIndex);
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int level = (int) statement.getLong(levelIndex);
                        int form = (int) statement.getLong(formIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        String type = statement.getText(typeIndex);
                        // Distance is the only nullable column here; NULL stays null rather than
                        // becoming 0, and any other value is narrowed to float.
                        Float distance = null;
                        if (!statement.isNull(distanceIndex)) {
                            distance = Float.valueOf((float) statement.getDouble(distanceIndex));
                        }
                        list.add(new PowerSpot(id, city, cityId, latitude, longitude, name, openTime, closedTime, pokemonId, level, form, costume, type, distance));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Same mapping as case 19, sorted by distance ascending; SQLite places NULL first in
            // ascending order, so spots with no computed distance come before every measured one.
            case 20: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from PowerSpot order by distanceToCurrentLocation");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int openTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "openTime");
                    int closedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closedTime");
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int levelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "level");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int costumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costume");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distanceToCurrentLocation");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        String city = statement.getText(cityIndex);
                        String cityId = statement.getText(cityIdIndex);
                        float latitude = (float) statement.getDouble(latitudeIndex);
                        float longitude = (float) statement.getDouble(longitudeIndex);
                        String name = statement.getText(nameIndex);
                        long openTime = statement.getLong(openTimeIndex);
                        long closedTime = statement.getLong(closedTimeIndex);
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int level = (int) statement.getLong(levelIndex);
                        int form = (int) statement.getLong(formIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        String type = statement.getText(typeIndex);
                        Float distance = null;
                        if (!statement.isNull(distanceIndex)) {
                            distance = Float.valueOf((float) statement.getDouble(distanceIndex));
                        }
                        list.add(new PowerSpot(id, city, cityId, latitude, longitude, name, openTime, closedTime, pokemonId, level, form, costume, type, distance));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Same mapping as case 19, sorted so the latest closedTime comes first; for example
            // values 500, 900 and 700 are returned as 900, 700, 500.
            case 21: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from PowerSpot order by closedTime desc");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int cityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int latitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                    int longitudeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int openTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "openTime");
                    int closedTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "closedTime");
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int levelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "level");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int costumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costume");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int distanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distanceToCurrentLocation");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        String city = statement.getText(cityIndex);
                        String cityId = statement.getText(cityIdIndex);
                        float latitude = (float) statement.getDouble(latitudeIndex);
                        float longitude = (float) statement.getDouble(longitudeIndex);
                        String name = statement.getText(nameIndex);
                        long openTime = statement.getLong(openTimeIndex);
                        long closedTime = statement.getLong(closedTimeIndex);
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int level = (int) statement.getLong(levelIndex);
                        int form = (int) statement.getLong(formIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        String type = statement.getText(typeIndex);
                        Float distance = null;
                        if (!statement.isNull(distanceIndex)) {
                            distance = Float.valueOf((float) statement.getDouble(distanceIndex));
                        }
                        list.add(new PowerSpot(id, city, cityId, latitude, longitude, name, openTime, closedTime, pokemonId, level, form, costume, type, distance));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Deletes every MaxBattleLocation row, whereas case 14 keeps rows and only clears
            // their flag.
            case 22: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("Delete from MaxBattleLocation");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads chosen MaxBattleBoss rows with the same five-column shape and flag handling as
            // the raid boss read in case 6.
            case 23: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM MaxBattleBoss WHERE selected = 1");
                try {
                    int pokemonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pokemonID");
                    int ratingTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ratingTypeID");
                    int costumeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "costume");
                    int formIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "form");
                    int selectedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "selected");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int ratingTypeId = (int) statement.getLong(ratingTypeIdIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        int form = (int) statement.getLong(formIndex);
                        Integer selectedValue = null;
                        if (!statement.isNull(selectedIndex)) {
                            selectedValue = Integer.valueOf((int) statement.getLong(selectedIndex));
                        }
                        // With selected = 1 in the WHERE clause, each object built here receives
                        // true.
                        list.add(new MaxBattleBoss(pokemonId, ratingTypeId, costume, form, selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Deletes every grunt row; the leader count in case 27 reads from this table, so it
            // returns 0 after this runs.
            case 24: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("delete from grunt");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Deletes every pokestop row, which empties the results of both case 28 and the
            // default branch.
            case 25: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("delete from pokestop");
                try {
                    statement.step();
                    Unit unit = Unit.INSTANCE;
                    statement.close();
                    return unit;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads every SelectedCity row as a pair of texts with no ordering; an empty table
            // gives an empty list.
            case 26: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from selectedcity");
                try {
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityName");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        list.add(new SelectedCity(statement.getText(cityIdIndex), statement.getText(cityNameIndex)));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Counts grunt rows whose isLeader equals 1 and returns the total as an Integer.
            case 27: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select count(*) from grunt where isLeader = 1");
                try {
                    // Starts at 0 so the result is still defined if step yields no row; count(*)
                    // normally returns exactly one row, even for an empty table.
                    int count = 0;
                    if (statement.step()) {
                        // Column 0 is the only result column; the value is narrowed from long to
                        // int.
                        count = (int) statement.getLong(0);
                    }
                    statement.close();
                    return Integer.valueOf(count);
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Reads pokestops with forLeader equal to 0, earliest invasionStart first; the default
            // branch reads the complementary rows where forLeader is 1.
            case 28: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from pokestop where forLeader = 0 order by invasionStart");
                try {
                    int gruntTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gruntType");
                    int extraTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "extraType");
                    int invasionEndIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invasionEnd");
                    int invasionStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invasionStart");
                    // Coordinate columns here are named lat and lng and, as in PowerSpot, are
                    // narrowed from double to float.
                    int latIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat");
                    int lngIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lng");
                    int genderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gender");
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityName");
                    int forLeaderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forLeader");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        int gruntType = (int) statement.getLong(gruntTypeIndex);
                        int extraType = (int) statement.getLong(extraTypeIndex);
                        long invasionEnd = statement.getLong(invasionEndIndex);
                        long invasionStart = statement.getLong(invasionStartIndex);
                        float lat = (float) statement.getDouble(latIndex);
                        float lng = (float) statement.getDouble(lngIndex);
                        // The three text columns for gender, city id and city name are
                        // null-checked, so a NULL column becomes a Java null instead of being read
                        // as text.
                        String gender = statement.isNull(genderIndex) ? null : statement.getText(genderIndex);
                        String cityId = statement.isNull(cityIdIndex) ? null : statement.getText(cityIdIndex);
                        String cityName = statement.isNull(cityNameIndex) ? null : statement.getText(cityNameIndex);
                        // forLeader is turned into a plain boolean with no null case; under this
                        // WHERE clause it is always false.
                        boolean forLeader = ((int) statement.getLong(forLeaderIndex)) != 0;
                        // Constructor order is gruntType, extraType, invasionEnd, invasionStart,
                        // lat, lng, gender, cityId, cityName, forLeader, with the end time passed
                        // before the start time.
                        list.add(new PokeStop(gruntType, extraType, invasionEnd, invasionStart, lat, lng, gender, cityId, cityName, forLeader));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
            // Any selector not matched above, such as 29, 100 or -1, runs this leader pokestop
            // query.
            default: {
                Intrinsics.checkNotNullParameter((SQLiteConnection) obj, "_connection");
                // Mirrors case 28 with forLeader = 1, so every PokeStop built below has forLeader
                // true; the sort is again by invasionStart, earliest first.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("select * from pokestop where forLeader = 1 order by invasionStart");
                try {
                    int gruntTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gruntType");
                    int extraTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "extraType");
                    int invasionEndIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invasionEnd");
                    int invasionStartIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "invasionStart");
                    int latIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat");
                    int lngIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lng");
                    int genderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gender");
                    int cityIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityID");
                    int cityNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityName");
                    int forLeaderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "forLeader");
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        int gruntType = (int) statement.getLong(gruntTypeIndex);
                        int extraType = (int) statement.getLong(extraTypeIndex);
                        long invasionEnd = statement.getLong(invasionEndIndex);
                        long invasionStart = statement.getLong(invasionStartIndex);
                        float lat = (float) statement.getDouble(latIndex);
                        float lng = (float) statement.getDouble(lngIndex);
                        String gender = statement.isNull(genderIndex) ? null : statement.getText(genderIndex);
                        String cityId = statement.isNull(cityIdIndex) ? null : statement.getText(cityIdIndex);
                        String cityName = statement.isNull(cityNameIndex) ? null : statement.getText(cityNameIndex);
                        // The same int narrowing and non-zero test as case 28; with this filter
                        // the value is always true.
                        boolean forLeader = ((int) statement.getLong(forLeaderIndex)) != 0;
                        list.add(new PokeStop(gruntType, extraType, invasionEnd, invasionStart, lat, lng, gender, cityId, cityName, forLeader));
                    }
                    statement.close();
                    return list;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            }
        }
    }
}
