package app.callbacks;

import checks.NullChecks;
import core.UnitResult;
import dbapi.DbConnection;
import functions.Callback;

import java.util.List;

/**
 * Kind 0 inserts through firstProvider and kind 1 through secondProvider. Any other kind falls
 * back to thirdProvider. All of them insert the whole grunts list on the given connection.
 */
public final class GruntSaveAction implements Callback {

    public final RepositoryHolder dao;
    public final List grunts;

    public final int kind;

    public GruntSaveAction(RepositoryHolder dao, List locations, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.grunts = locations;
    }

    @Override
    public final Object invoke(Object param) {
        DbConnection _connection;
        switch (kind) {
            case 0: {
                _connection = (DbConnection) param;
                // The connection must be non-null, and it is checked before anything is inserted.
                NullChecks.checkParameterNotNull(_connection, "_connection");
                dao.firstProvider.insert(_connection, grunts);
                return UnitResult.INSTANCE;
            }
            case 1: {
                _connection = (DbConnection) param;
                NullChecks.checkParameterNotNull(_connection, "_connection");
                dao.secondProvider.insert(_connection, grunts);
                return UnitResult.INSTANCE;
            }
            default: {
                _connection = (DbConnection) param;
                NullChecks.checkParameterNotNull(_connection, "_connection");
                dao.thirdProvider.insert(_connection, grunts);
            }
        }
        // The default branch falls through to here, so every kind returns UnitResult.INSTANCE.
        return UnitResult.INSTANCE;
    }
}
