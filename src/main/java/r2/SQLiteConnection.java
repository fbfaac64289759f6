package r2;

/**
 * androidx.sqlite's SQLiteConnection under the name the callers use, over the connection it hands
 * every call to; a0(sql) prepares a statement (r2.SQLiteStatement).
 */
public final class SQLiteConnection implements androidx.sqlite.SQLiteConnection {
    public final androidx.sqlite.SQLiteConnection a;

    public SQLiteConnection(androidx.sqlite.SQLiteConnection connection) {
        this.a = connection;
    }

    public SQLiteStatement a0(String sql) {
        return new SQLiteStatement(this.a.prepare(sql));
    }

    @Override
    public androidx.sqlite.SQLiteStatement prepare(String sql) {
        return a0(sql);
    }

    @Override
    public void close() {
        this.a.close();
    }
}
