/*
 * Every method passes its arguments unchanged to the wrapped statement a and returns its result.
 * The wrapper keeps no state of its own, so binding, stepping, reading, reset and close all act on
 * one underlying statement. r2.SQLiteConnection makes one of these around each statement that its
 * connection prepares.
 */
package r2;

/**
 * androidx.sqlite's SQLiteStatement under the name the callers use, over the statement it hands
 * every call to; R() is step().
 */
public final class SQLiteStatement implements androidx.sqlite.SQLiteStatement {
    /**
     * This is the only statement these calls reach, and it is fixed at construction, so closing
     * this wrapper closes it.
     */
    public final androidx.sqlite.SQLiteStatement a;

    public SQLiteStatement(androidx.sqlite.SQLiteStatement statement) {
        this.a = statement;
    }

    /**
     * Returns true while a result row is ready to read, and false once the statement has run to
     * completion.
     */
    public boolean R() {
        return this.a.step();
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        // Bind indices start at 1, following SQLite's parameter numbering.
        this.a.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.a.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.a.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        this.a.bindText(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.a.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        // Column indices start at 0, unlike the bind indices.
        return this.a.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return this.a.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return this.a.getLong(index);
    }

    @Override
    public String getText(int index) {
        return this.a.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return this.a.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return this.a.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return this.a.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return this.a.getColumnType(index);
    }

    @Override
    public boolean step() {
        return this.a.step();
    }

    @Override
    public void reset() {
        // Rewinds the wrapped statement so it can be stepped again, and leaves its bound values in
        // place until clearBindings.
        this.a.reset();
    }

    @Override
    public void clearBindings() {
        this.a.clearBindings();
    }

    @Override
    public void close() {
        this.a.close();
    }
}
