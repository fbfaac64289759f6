package sql;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared SQLite statement (androidx.sqlite's SQLiteStatement).
 */
public interface SqlStatement extends SQLiteStatement {
}
