/*
 * Closeable holder of a DbConnection, its database name and a write-ahead logging switch.
 */
package app.db;

import java.io.Closeable;

public interface DbOpenHelper extends Closeable {
    DbConnection getConnection();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
