/*
 * Gathers many unrelated one-argument callbacks behind the single method j, which picks one by the
 * selector fixed at construction. Explicit cases cover selectors 0 through 28, and any other value
 * runs the default branch, which repeats case 28. Cases 0–10 take a database connection, run one
 * fixed SQL string and close the statement in a finally block, returning either a list of mapped
 * rows or the shared o7.n_2.a value. The remaining cases test a list's size or a null, unwrap a
 * Context, climb a View's parents, read fields of q1.w_2 destinations, or build a new object.
 * Nothing is shared between calls: each result depends only on the selector and the receiver.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.q0_2;

import boss.BossEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import coroutines.w_2;

import net.brirenex.data_hub.database.entities.Pokemon;
import net.brirenex.data_hub.model.Location;
import net.brirenex.gps_wrapper.R;

import q1.x_2;
import q1.z_2;

/**
 * Instances carry only the final selector, so an instance behaves the same for its whole lifetime,
 * and two instances with equal selectors behave alike.
 */
public final class ActionDispatcher implements c8.l_2 {
    // Chooses which of the callbacks below this instance runs.
    public final int selector;

    public ActionDispatcher(int selector) {
        this.selector = selector;
    }

    /**
     * The receiver's required type depends on the selector: a connection for 0–10, a List for 11,
     * 12 and 14, a Context for 17, 18, 20 and 21, a View for 24 and 25, a q1.w_2 for 22, 23, 28
     * and the default. A receiver of another type fails at the cast with ClassCastException before
     * any other work is done.
     */
    @Override
    public final Object j(Object receiver) {
        // Holds each branch's result, not an exception. The database branches set it inside try,
        // so the finally block can close the statement before the value is returned.
        Object thrown;
        switch (this.selector) {
            case 0: {
                h2.a_2 _connection = (h2.a_2) receiver;
                d8.j_2.e(_connection, "_connection");
                // There is no WHERE clause, so every row of selectedcity is removed.
                String _sql = "delete from selectedcity";
                h2.c_2 _stmt = _connection.X(_sql);
                try {
                    _stmt.P();
                    // The non-query database cases (0, 3, 6 and 10) and case 14 all return this
                    // same static value rather than a row count.
                    thrown = (Object) o7.n_2.a;
                } catch (Throwable e) {
                    throw e;
                } finally {
                    _stmt.close();
                }
                return thrown;
            }
            case 1: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // The SQL keeps only rows whose selected value is exactly 1. A row holding 2 is
                // left out here, even though the mapping below would read 2 as true, and case 4
                // does return it as true.
                String sql = "select * from boss where selected = 1";
                h2.c_2 statement = connection.X(sql);
                ArrayList<BossEntity> bosses;
                try {
                    // Each index is computed once, before the row loop, and reused for every row.
                    int pokemonIdIndex = com.bumptech.glide.d_2.r(statement, "pokemonID");
                    int ratingTypeIdIndex = com.bumptech.glide.d_2.r(statement, "ratingTypeID");
                    int formIndex = com.bumptech.glide.d_2.r(statement, "form");
                    int selectedIndex = com.bumptech.glide.d_2.r(statement, "selected");
                    int iconsIndex = com.bumptech.glide.d_2.r(statement, "icons");
                    int pokemonNameIndex = com.bumptech.glide.d_2.r(statement, "pokemonName");
                    int thumbnailsIndex = com.bumptech.glide.d_2.r(statement, "thumbnails");
                    int templateIndex = com.bumptech.glide.d_2.r(statement, "template");
                    bosses = new ArrayList<>();

                    // Each time P returns true, one more BossEntity is added. If the first call
                    // returns false, the result is an empty list, never null.
                    while (statement.P()) {
                        // Casting a long to int keeps only its low 32 bits, so a stored 4294967297
                        // would arrive as 1.
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int ratingTypeId = (int) statement.getLong(ratingTypeIdIndex);
                        int form = (int) statement.getLong(formIndex);
                        // selected has three states: NULL stays null, 0 becomes false, and any
                        // other value, such as 2 or -1, becomes true.
                        Integer selectedValue = statement.isNull(selectedIndex) ? null : (int) statement.getLong(selectedIndex);
                        Boolean selected = selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null;
                        // A NULL icons value stays null rather than becoming 0, so the entity can
                        // tell "no value" apart from zero.
                        Integer icons = statement.isNull(iconsIndex) ? null : Integer.valueOf((int) statement.getLong(iconsIndex));
                        String pokemonName = statement.l(pokemonNameIndex);
                        String thumbnails = statement.l(thumbnailsIndex);
                        String template = statement.l(templateIndex);
                        // The constructor takes icons before the text fields and selected last,
                        // which is not the order the columns are read in.
                        bosses.add(new BossEntity(pokemonId, ratingTypeId, form, icons, pokemonName, thumbnails, template, selected));
                    }

                    thrown = (Object) bosses;
                } finally {
                    statement.close();
                }

                return thrown;
            }
            case 2: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // With no filter, every RaidLocations row is returned, whatever its selected
                // value.
                String sql = "Select * from RaidLocations";
                h2.c_2 statement = connection.X(sql);
                ArrayList<Location> locations;
                try {
                    int cityIdIndex = com.bumptech.glide.d_2.r(statement, "cityID");
                    int cityIndex = com.bumptech.glide.d_2.r(statement, "city");
                    int countryIndex = com.bumptech.glide.d_2.r(statement, "country");
                    int countryCodeIndex = com.bumptech.glide.d_2.r(statement, "countryCode");
                    int countryIdIndex = com.bumptech.glide.d_2.r(statement, "countryID");
                    int selectedIndex = com.bumptech.glide.d_2.r(statement, "selected");
                    locations = new ArrayList<>();

                    while (statement.P()) {
                        String cityId = statement.l(cityIdIndex);
                        String city = statement.l(cityIndex);
                        String country = statement.l(countryIndex);
                        String countryCode = statement.l(countryCodeIndex);
                        String countryId = statement.l(countryIdIndex);
                        // Same three-state mapping as for bosses: NULL gives null, 0 gives false,
                        // anything else gives true.
                        Integer selectedValue = statement.isNull(selectedIndex) ? null : (int) statement.getLong(selectedIndex);
                        Boolean selected = selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null;
                        locations.add(new Location(cityId, city, country, countryCode, countryId, selected));
                    }

                    thrown = (Object) locations;
                } finally {
                    statement.close();
                }

                return thrown;
            }
            case 3: {
                h2.a_2 _connection = (h2.a_2) receiver;
                d8.j_2.e(_connection, "_connection");
                // The SQL holds a single placeholder, and the e call with 1 and 0L comes before P.
                // The statement has no WHERE clause, so it reaches every row.
                String _sql = "update RaidLocations set selected = ?";
                h2.c_2 _stmt = _connection.X(_sql);
                try {
                    _stmt.e(1, 0L);
                    _stmt.P();
                    thrown = (Object) o7.n_2.a;
                } catch (Throwable e) {
                    throw e;
                } finally {
                    _stmt.close();
                }
                return thrown;
            }
            case 4: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // In SQLite, NULL sorts last under DESC. Icons 5, 2 and NULL therefore come out in
                // that order. Equal icons are ordered by higher ratingTypeID first, then by
                // pokemonID and form ascending.
                String sql = "select * from boss order by icons desc, ratingTypeID desc, pokemonID, form";
                h2.c_2 statement = connection.X(sql);
                ArrayList<BossEntity> bosses;
                try {
                    int pokemonIdIndex = com.bumptech.glide.d_2.r(statement, "pokemonID");
                    int ratingTypeIdIndex = com.bumptech.glide.d_2.r(statement, "ratingTypeID");
                    int formIndex = com.bumptech.glide.d_2.r(statement, "form");
                    int selectedIndex = com.bumptech.glide.d_2.r(statement, "selected");
                    int iconsIndex = com.bumptech.glide.d_2.r(statement, "icons");
                    int pokemonNameIndex = com.bumptech.glide.d_2.r(statement, "pokemonName");
                    int thumbnailsIndex = com.bumptech.glide.d_2.r(statement, "thumbnails");
                    int templateIndex = com.bumptech.glide.d_2.r(statement, "template");
                    bosses = new ArrayList<>();

                    while (statement.P()) {
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int ratingTypeId = (int) statement.getLong(ratingTypeIdIndex);
                        int form = (int) statement.getLong(formIndex);
                        Integer selectedValue = statement.isNull(selectedIndex) ? null : (int) statement.getLong(selectedIndex);
                        Boolean selected = selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null;
                        Integer icons = statement.isNull(iconsIndex) ? null : Integer.valueOf((int) statement.getLong(iconsIndex));
                        String pokemonName = statement.l(pokemonNameIndex);
                        String thumbnails = statement.l(thumbnailsIndex);
                        String template = statement.l(templateIndex);
                        bosses.add(new BossEntity(pokemonId, ratingTypeId, form, icons, pokemonName, thumbnails, template, selected));
                    }

                    thrown = (Object) bosses;
                } finally {
                    statement.close();
                }

                return thrown;
            }
            case 5: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // Because only selected = 1 passes the filter, each Location built here gets
                // selected true from the mapping below.
                String sql = "Select * from RaidLocations where selected = 1";
                h2.c_2 statement = connection.X(sql);
                ArrayList<Location> locations;
                try {
                    int cityIdIndex = com.bumptech.glide.d_2.r(statement, "cityID");
                    int cityIndex = com.bumptech.glide.d_2.r(statement, "city");
                    int countryIndex = com.bumptech.glide.d_2.r(statement, "country");
                    int countryCodeIndex = com.bumptech.glide.d_2.r(statement, "countryCode");
                    int countryIdIndex = com.bumptech.glide.d_2.r(statement, "countryID");
                    int selectedIndex = com.bumptech.glide.d_2.r(statement, "selected");
                    locations = new ArrayList<>();

                    while (statement.P()) {
                        String cityId = statement.l(cityIdIndex);
                        String city = statement.l(cityIndex);
                        String country = statement.l(countryIndex);
                        String countryCode = statement.l(countryCodeIndex);
                        String countryId = statement.l(countryIdIndex);
                        Integer selectedValue = statement.isNull(selectedIndex) ? null : (int) statement.getLong(selectedIndex);
                        Boolean selected = selectedValue != null ? Boolean.valueOf(selectedValue.intValue() != 0) : null;
                        locations.add(new Location(cityId, city, country, countryCode, countryId, selected));
                    }

                    thrown = (Object) locations;
                } finally {
                    statement.close();
                }

                return thrown;
            }
            case 6: {
                h2.a_2 _connection = (h2.a_2) receiver;
                d8.j_2.e(_connection, "_connection");
                // With no WHERE clause, every row of the Pokemon table is deleted.
                String _sql = "delete from Pokemon";
                h2.c_2 _stmt = _connection.X(_sql);
                try {
                    _stmt.P();
                    thrown = (Object) o7.n_2.a;
                } catch (Throwable e) {
                    throw e;
                } finally {
                    _stmt.close();
                }
                return thrown;
            }
            case 7: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // In SQLite, NULL sorts first under ascending order, so rows with no distance come
                // before those with a distance. For example: NULL, then 0.4, then 2.5.
                String sql = "select * from Pokemon order by distanceToCurrentLocation";
                h2.c_2 statement = connection.X(sql);
                ArrayList<Pokemon> pokemons;
                try {
                    int idIndex = com.bumptech.glide.d_2.r(statement, "id");
                    int cityIndex = com.bumptech.glide.d_2.r(statement, "city");
                    int cityIdIndex = com.bumptech.glide.d_2.r(statement, "cityID");
                    int endTimeIndex = com.bumptech.glide.d_2.r(statement, "endTime");
                    int latitudeIndex = com.bumptech.glide.d_2.r(statement, "latitude");
                    int levelIndex = com.bumptech.glide.d_2.r(statement, "level");
                    int costumeIndex = com.bumptech.glide.d_2.r(statement, "costume");
                    int formIndex = com.bumptech.glide.d_2.r(statement, "form");
                    int longitudeIndex = com.bumptech.glide.d_2.r(statement, "longitude");
                    int nameIndex = com.bumptech.glide.d_2.r(statement, "name");
                    int pokemonIdIndex = com.bumptech.glide.d_2.r(statement, "pokemonID");
                    int teamIdIndex = com.bumptech.glide.d_2.r(statement, "teamID");
                    int typeIndex = com.bumptech.glide.d_2.r(statement, "type");
                    int distanceIndex = com.bumptech.glide.d_2.r(statement, "distanceToCurrentLocation");
                    pokemons = new ArrayList<>();

                    while (statement.P()) {
                        String id = statement.l(idIndex);
                        String city = statement.l(cityIndex);
                        String cityId = statement.l(cityIdIndex);
                        // endTime stays a long, unlike the other integer columns, which are
                        // narrowed to int.
                        long endTime = statement.getLong(endTimeIndex);
                        // Narrowing double to float loses precision. Near 52 the float step is
                        // about 0.0000038, so a latitude such as 52.5200066 cannot be held
                        // exactly.
                        float latitude = (float) statement.getDouble(latitudeIndex);
                        int level = (int) statement.getLong(levelIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        int form = (int) statement.getLong(formIndex);
                        float longitude = (float) statement.getDouble(longitudeIndex);
                        String name = statement.l(nameIndex);
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int teamId = (int) statement.getLong(teamIdIndex);
                        String type = statement.l(typeIndex);
                        // A NULL distance stays null. The other numeric columns have no such
                        // check.
                        Float distance = statement.isNull(distanceIndex) ? null : (float) statement.getDouble(distanceIndex);
                        // Here the argument order follows the order in which the columns were
                        // read.
                        pokemons.add(new Pokemon(id, city, cityId, endTime, latitude, level, costume, form, longitude, name, pokemonId, teamId, type, distance));
                    }

                    thrown = (Object) pokemons;
                } finally {
                    statement.close();
                }

                return thrown;
            }
            case 8: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // With no ORDER BY, SQL gives no guarantee about the order of the rows.
                String sql = "select * from Pokemon";
                h2.c_2 statement = connection.X(sql);
                ArrayList<Pokemon> pokemons;
                try {
                    int idIndex = com.bumptech.glide.d_2.r(statement, "id");
                    int cityIndex = com.bumptech.glide.d_2.r(statement, "city");
                    int cityIdIndex = com.bumptech.glide.d_2.r(statement, "cityID");
                    int endTimeIndex = com.bumptech.glide.d_2.r(statement, "endTime");
                    int latitudeIndex = com.bumptech.glide.d_2.r(statement, "latitude");
                    int levelIndex = com.bumptech.glide.d_2.r(statement, "level");
                    int costumeIndex = com.bumptech.glide.d_2.r(statement, "costume");
                    int formIndex = com.bumptech.glide.d_2.r(statement, "form");
                    int longitudeIndex = com.bumptech.glide.d_2.r(statement, "longitude");
                    int nameIndex = com.bumptech.glide.d_2.r(statement, "name");
                    int pokemonIdIndex = com.bumptech.glide.d_2.r(statement, "pokemonID");
                    int teamIdIndex = com.bumptech.glide.d_2.r(statement, "teamID");
                    int typeIndex = com.bumptech.glide.d_2.r(statement, "type");
                    int distanceIndex = com.bumptech.glide.d_2.r(statement, "distanceToCurrentLocation");
                    pokemons = new ArrayList<>();

                    while (statement.P()) {
                        String id = statement.l(idIndex);
                        String city = statement.l(cityIndex);
                        String cityId = statement.l(cityIdIndex);
                        long endTime = statement.getLong(endTimeIndex);
                        float latitude = (float) statement.getDouble(latitudeIndex);
                        int level = (int) statement.getLong(levelIndex);
                        int costume = (int) statement.getLong(costumeIndex);
                        int form = (int) statement.getLong(formIndex);
                        float longitude = (float) statement.getDouble(longitudeIndex);
                        String name = statement.l(nameIndex);
                        int pokemonId = (int) statement.getLong(pokemonIdIndex);
                        int teamId = (int) statement.getLong(teamIdIndex);
                        String type = statement.l(typeIndex);
                        Float distance = statement.isNull(distanceIndex) ? null : (float) statement.getDouble(distanceIndex);
                        pokemons.add(new Pokemon(id, city, cityId, endTime, latitude, level, costume, form, longitude, name, pokemonId, teamId, type, distance));
                    }

                    thrown = (Object) pokemons;
                } finally {
                    statement.close();
                }

                return thrown;
            }
            case 9: {
                h2.a_2 connection = (h2.a_2) receiver;
                d8.j_2.e(connection, "_connection");
                // The latest endTime comes first. Rows with equal endTime have no set order among
                // themselves.
                String sql = "select * from Pokemon order by endTime desc";
                h2.c_2 _stmt = connection.X(sql);
                ArrayList<Pokemon> pokemons;
                try {
                    int idIndex = com.bumptech.glide.d_2.r(_stmt, "id");
                    int cityIndex = com.bumptech.glide.d_2.r(_stmt, "city");
                    int cityIdIndex = com.bumptech.glide.d_2.r(_stmt, "cityID");
                    int endTimeIndex = com.bumptech.glide.d_2.r(_stmt, "endTime");
                    int latitudeIndex = com.bumptech.glide.d_2.r(_stmt, "latitude");
                    int levelIndex = com.bumptech.glide.d_2.r(_stmt, "level");
                    int costumeIndex = com.bumptech.glide.d_2.r(_stmt, "costume");
                    int formIndex = com.bumptech.glide.d_2.r(_stmt, "form");
                    int longitudeIndex = com.bumptech.glide.d_2.r(_stmt, "longitude");
                    int nameIndex = com.bumptech.glide.d_2.r(_stmt, "name");
                    int pokemonIdIndex = com.bumptech.glide.d_2.r(_stmt, "pokemonID");
                    int teamIdIndex = com.bumptech.glide.d_2.r(_stmt, "teamID");
                    int typeIndex = com.bumptech.glide.d_2.r(_stmt, "type");
                    int distanceIndex = com.bumptech.glide.d_2.r(_stmt, "distanceToCurrentLocation");
                    pokemons = new ArrayList<>();

                    while (_stmt.P()) {
                        String id = _stmt.l(idIndex);
                        String city = _stmt.l(cityIndex);
                        String cityId = _stmt.l(cityIdIndex);
                        long endTime = _stmt.getLong(endTimeIndex);
                        float latitude = (float) _stmt.getDouble(latitudeIndex);
                        int level = (int) _stmt.getLong(levelIndex);
                        int costume = (int) _stmt.getLong(costumeIndex);
                        int form = (int) _stmt.getLong(formIndex);
                        float longitude = (float) _stmt.getDouble(longitudeIndex);
                        String name = _stmt.l(nameIndex);
                        int pokemonId = (int) _stmt.getLong(pokemonIdIndex);
                        int teamId = (int) _stmt.getLong(teamIdIndex);
                        String type = _stmt.l(typeIndex);
                        Float distance = _stmt.isNull(distanceIndex) ? null : (float) _stmt.getDouble(distanceIndex);
                        pokemons.add(new Pokemon(id, city, cityId, endTime, latitude, level, costume, form, longitude, name, pokemonId, teamId, type, distance));
                    }

                    thrown = (Object) pokemons;
                } finally {
                    _stmt.close();
                }

                return thrown;
            }
            case 10: {
                h2.a_2 _connection = (h2.a_2) receiver;
                d8.j_2.e(_connection, "_connection");
                // This writes the literal 0 into every RaidBoss row, with no placeholder and no
                // WHERE clause.
                String _sql = "update RaidBoss set selected = 0";
                h2.c_2 _stmt = _connection.X(_sql);
                try {
                    _stmt.P();
                    thrown = (Object) o7.n_2.a;
                } catch (Throwable e) {
                    throw e;
                } finally {
                    _stmt.close();
                }
                return thrown;
            }
            case 11: {
                List items = (List) receiver;
                // True from 100 items upward: 99 gives false, and 100 or 150 gives true. The
                // boolean is autoboxed into the Object result.
                return items.size() >= 100;
            }
            case 12: {
                List items = (List) receiver;
                // Behaves the same as selector 11.
                return items.size() >= 100;
            }
            case 13: {
                k8.g_2 match = (k8.g_2) receiver;
                d8.j_2.e(match, "it");
                String group = match.a.group();
                d8.j_2.d(group, "group(...)");
                return group;
            }
            case 14: {
                List items = (List) receiver;
                d8.j_2.e(items, "it");
                // The list's contents are ignored; any list yields the shared static value.
                return (Object) o7.n_2.a;
            }
            case 15:
                // True only for null. Any object, including an empty list, gives false.
                return receiver == null;
            case 16: {
                s7.f_2 element = (s7.f_2) receiver;
                Object result;
                // A null receiver fails the instanceof test, so it yields null just as a non-w_2
                // element does.
                if (element instanceof w_2) {
                    result = element;
                } else {
                    result = null;
                }

                return (w_2) result;
            }
            case 17: {
                Context context = (Context) receiver;
                d8.j_2.e(context, "it");
                // Only one wrapper layer is removed. Applying this again to each result steps down
                // the chain of base contexts until a context that is not a ContextWrapper yields
                // null. An Activity is itself a ContextWrapper, so it gives its base context here.
                if (context instanceof ContextWrapper) {
                    thrown = ((ContextWrapper) context).getBaseContext();
                } else {
                    thrown = null;
                }

                return thrown;
            }
            case 18: {
                Context context = (Context) receiver;
                d8.j_2.e(context, "it");
                // The same single-layer unwrap as case 17, written as one expression.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            }
            case 19:
                d8.j_2.e((n1.c_2) receiver, "$this$initializer");
                // A new q1.o_2 is built on every call; the receiver is not used beyond the check.
                return new q1.o_2();
            case 20: {
                Context context = (Context) receiver;
                d8.j_2.e(context, "it");
                ContextWrapper wrapper;
                // The same result as cases 17 and 18, reached in two steps: cast first, then read
                // the base context.
                if (context instanceof ContextWrapper) {
                    wrapper = (ContextWrapper) context;
                } else {
                    wrapper = null;
                }

                if (wrapper != null) {
                    thrown = wrapper.getBaseContext();
                } else {
                    thrown = null;
                }

                return thrown;
            }
            case 21: {
                Context context = (Context) receiver;
                d8.j_2.e(context, "it");
                // No unwrapping is done: a ContextWrapper that wraps an Activity, but is not one
                // itself, gives null.
                return context instanceof Activity ? (Activity) context : null;
            }
            case 22: {
                q1.w_2 destination = (q1.w_2) receiver;
                d8.j_2.e(destination, "it");
                // k is returned as is and may be null; case 28 checks the same field for null.
                return destination.k;
            }
            case 23: {
                q1.w_2 destination = (q1.w_2) receiver;
                d8.j_2.e(destination, "it");
                // For a graph, look up its start destination; anything else yields null.
                q1.w_2 startDestination;
                if (destination instanceof x_2) {
                    x_2 graph = (x_2) destination;
                    startDestination = graph.h(graph.o.a_3);
                } else {
                    startDestination = null;
                }

                return startDestination;
            }
            case 24: {
                View view = (View) receiver;
                d8.j_2.e(view, "it");
                ViewParent parent = view.getParent();
                // A root view's parent is not a View, so it gives null. Applying this again to
                // each result climbs the hierarchy until that null.
                return parent instanceof View ? (View) parent : null;
            }
            case 25: {
                View view = (View) receiver;
                d8.j_2.e(view, "it");
                // The tag holds the controller either directly or through a weak reference.
                Object tag = view.getTag(R.id.nav_controller_view_tag);
                // A weak reference that has been cleared yields null. A referent that is not a z_2
                // would throw ClassCastException at the cast.
                if (tag instanceof WeakReference) {
                    return (z_2) ((WeakReference) tag).get();
                } else if (tag instanceof z_2) {
                    return (z_2) tag;
                } else {
                    // A missing tag, or a tag of any other type, yields null.
                    return null;
                }
            }
            case 26:
                d8.j_2.e((n1.c_2) receiver, "$this$initializer");
                // A new object is built on every call; the receiver is not used beyond the check.
                return new s1.g_2.a_2();
            case 27: {
                n1.c_2 extras = (n1.c_2) receiver;
                d8.j_2.e(extras, "$this$initializer");
                // The extras are passed through q0_2.b, and the result is handed to a new t1.b_2.
                return new t1.b_2(q0_2.b(extras));
            }
            case 28: {
                q1.w_2 destination = (q1.w_2) receiver;
                d8.j_2.e(destination, "destination");
                x_2 parent = destination.k;
                // The parent is returned only when it exists and its o.a_3 compares equal to the
                // destination's own j.a; in every other case the result is null.
                return parent == null || parent.o.a_3 != destination.j.a ? null : parent;
            }
            // Reached by any selector other than 0–28. Its body repeats case 28, so those
            // selectors behave exactly as 28 does.
            default: {
                q1.w_2 destination = (q1.w_2) receiver;
                d8.j_2.e(destination, "destination");
                x_2 parent = destination.k;
                return parent == null || parent.o.a_3 != destination.j.a ? null : parent;
            }
        }
    }
}
