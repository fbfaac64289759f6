/*
 * Defines one open database connection: raw queries and compiled statements, explicit transaction
 * control, open checks with pre- and post-open hooks, a read-only check, a cache flush, and close.
 */
package app.db;

import android.database.Cursor;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public interface DbConnection extends Closeable {
    Cursor query(SupportSQLiteQuery query);

    SupportSQLiteStatement compileStatement(String sql);

    boolean inTransaction();
    void beginTransaction();
    void setTransactionSuccessful();
    void endTransaction();

    boolean isOpen();
    void onPreOpen();
    void onPostOpen();

    boolean isReadOnly();

    void flushCache();
}
