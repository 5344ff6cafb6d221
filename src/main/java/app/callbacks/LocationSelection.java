/*
 * Holds one string and a kind fixed at construction. Kinds 0 and 1 treat the string as a city ID
 * and, on the given connection, set the selected flag to 0 for that city in MaxBattleLocation or
 * RaidLocations. Any other kind treats the string as a prefix to apply to the line it receives.
 */
package app.callbacks;

import checks.NullChecks;
import core.UnitResult;
import dbapi.DbConnection;
import dbapi.DbStatement;
import functions.Callback;
import strings.StringMerger;
import text.StringChecks;

public final class LocationSelection implements Callback {

    /**
     * Holds the city ID for kinds 0 and 1, and the prefix for every other kind.
     */
    public final String value;
    public final int kind;

    public LocationSelection(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object param) {
        switch (kind) {
            case 0: {
                String cityId = value;
                DbConnection _connection = (DbConnection) param;
                NullChecks.checkParameterNotNull(_connection, "_connection");
                StringBuilder sb = new StringBuilder("update MaxBattleLocation set selected = ? where cityID = ?");
                String sqlQuery = sb.toString();
                // The statement is closed in the finally block even if binding or stepping throws.
                DbStatement _stmt = _connection.prepare(sqlQuery);
                try {
                    int _argIndex = 1;
                    // Binds a constant 0, so this update only clears the flag and never sets it.
                    _stmt.bindLong(_argIndex, (long) 0);
                    _argIndex = 2;
                    _stmt.bindText(_argIndex, cityId);
                    // A single step runs the update; a city ID that matches no rows changes
                    // nothing and raises no error.
                    _stmt.step();
                    return UnitResult.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            case 1: {
                String cityId = value;
                DbConnection _connection = (DbConnection) param;
                NullChecks.checkParameterNotNull(_connection, "_connection");
                StringBuilder sb = new StringBuilder("update RaidLocations set selected = ? where cityID = ?");
                String sqlQuery = sb.toString();
                DbStatement _stmt = _connection.prepare(sqlQuery);
                try {
                    int _argIndex = 1;
                    _stmt.bindLong(_argIndex, (long) 0);
                    _argIndex = 2;
                    _stmt.bindText(_argIndex, cityId);
                    _stmt.step();
                    return UnitResult.INSTANCE;
                } finally {
                    _stmt.close();
                }
            }
            default: {
                // Non-blank lines get the prefix; blank lines are padded up to the prefix.
                String p = (String) param;
                NullChecks.checkParameterNotNull(p, "it");
                // With a two-space prefix, "abc" becomes "  abc", an empty line becomes the two
                // spaces, and a four-space line is returned unchanged.
                if (!StringChecks.isBlank(p)) {
                    return StringMerger.concat(value, p);
                } else if (p.length() < value.length()){
                    return value;
                } else {
                    return p;
                }
            }
        }
    }
}
