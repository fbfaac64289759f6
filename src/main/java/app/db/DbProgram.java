/*
 * Binds values to the numbered parameters of a closeable program; bindBlob and bindDouble take the
 * value before the index, unlike the rest.
 */
package app.db;

import java.io.Closeable;

public interface DbProgram extends Closeable {
    void bindBlob(byte[] value, int index);
    void bindLong(int index, long value);
    void clearBindings();
    void bindString(int index, String value);
    void bindDouble(double value, int index);
    void bindNull(int index);
}
