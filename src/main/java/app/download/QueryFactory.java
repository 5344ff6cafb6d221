package app.download;

import kotlin.jvm.functions.Function0;
import o0.q0_2;

/**
 * Opens fileName through database. Kind 0 gives a connection limited to queries; any other kind
 * gives the plain connection.
 */
public final class QueryFactory implements Function0 {
    public final int kind;
    public final q0_2 database;
    public final String fileName;

    public QueryFactory(q0_2 database, String fileName, int kind) {
        this.kind = kind;
        this.database = database;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            return database.a(fileName);
        }
        // Kind 0 opens a connection restricted to queries.
        h2.a_2 connection = database.a(fileName);
        // Set before the connection is returned, so no caller ever holds it writable.
        com.bumptech.glide.f_2.t(connection, "PRAGMA query_only = 1");
        return connection;
    }
}
