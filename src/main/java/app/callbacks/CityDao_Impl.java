/*
 * Reads and clears city-related rows through Room, working on a SQLiteConnection that the caller
 * passes in. The constructor builds three EntityUpsertAdapter instances from binder and
 * statement-adapter pairs. grunts maps every row of the grunt table into a Grunt, decoding two
 * text columns with the shared MyConverter. deleteSelectedCities empties the selectedcity table.
 * Neither method opens a transaction.
 */
package app.callbacks;

import static androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import net.brirenex.data_hub.database.MyConverter;
import net.brirenex.data_hub.model.Grunt;

public final class CityDao_Impl {
    public final RoomDatabase repository;

    public final MyConverter converter;
    public final EntityUpsertAdapter pokeStops;
    public final EntityUpsertAdapter selectedCities;
    public final EntityUpsertAdapter gruntFilters;

    public CityDao_Impl(RoomDatabase repository) {
        this.repository = repository;
        this.converter = new MyConverter();
        this.pokeStops = new EntityUpsertAdapter(new EntityInsertBinder(11), new UpdateStatementAdapter(11));
        this.selectedCities = new EntityUpsertAdapter(new EntityInsertBinder(12), new UpdateStatementAdapter(12));
        // gruntFilters takes this DAO rather than a selector number, after repository and
        // converter are already assigned.
        this.gruntFilters = new EntityUpsertAdapter(new EntityInsertBinder(this), new UpdateStatementAdapter(this));
    }

    /** The stored grunt filters; mapsGender and ids are read back through the converter. */
    public final List<Grunt> grunts(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("select * from grunt");
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails
            // before any row is read.
            int name = getColumnIndexOrThrow(statement, "name");
            int isLeader = getColumnIndexOrThrow(statement, "isLeader");
            int mapsGender = getColumnIndexOrThrow(statement, "mapsGender");
            int ids = getColumnIndexOrThrow(statement, "ids");
            int extraType = getColumnIndexOrThrow(statement, "extraType");
            int genderSelect = getColumnIndexOrThrow(statement, "genderSelect");
            List<Grunt> grunts = new ArrayList<>();
            while (statement.step()) {
                // isLeader is true for any nonzero value, so 2 and 1 both give true and only 0
                // gives false.
                grunts.add(new Grunt(statement.getText(name), statement.getLong(isLeader) != 0,
                        converter.fromStringToMap(statement.getText(mapsGender)),
                        converter.fromStringToMutableList(statement.getText(ids)),
                        (int) statement.getLong(extraType), (int) statement.getLong(genderSelect)));
            }
            return grunts;
        } finally {
            // The statement is closed whether the loop finishes or throws.
            statement.close();
        }
    }

    public final Unit deleteSelectedCities(SQLiteConnection connection) {
        // execSQL runs the statement and discards any result. There is no WHERE clause, so every
        // row goes.
        SQLite.execSQL(connection, "delete from selectedcity");
        return Unit.INSTANCE;
    }
}
