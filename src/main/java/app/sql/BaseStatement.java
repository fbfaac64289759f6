/*
 * Base for statements over a SupportSQLiteDatabase with a closed flag. clearBindings and reset
 * only run the closed check.
 */
package app.sql;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class BaseStatement implements SQLiteStatement {
    public final SupportSQLiteDatabase connection;
    public final String sql;
    /**
     * Once true, checkNotClosed throws on every later call.
     */
    public boolean closed;

    public BaseStatement(SupportSQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            // does not return
            SQLite.throwSQLiteException(21, "statement is closed");
        }
    }

    @Override
    public void clearBindings() {
        checkNotClosed();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }
}
