package app.db;

import android.database.Cursor;

import java.io.Closeable;

import sqlquery.DbQuery;
import sqlstatement.DbStatement;

/**
 * Database connection. It extends Closeable, so it works with try-with-resources.
 */
public interface DbConnection extends Closeable {
    Cursor query(DbQuery query);

    DbStatement compileStatement(String sql);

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
