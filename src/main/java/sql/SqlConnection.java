package sql;

import androidx.sqlite.SQLiteConnection;

/**
 * A SQLite connection whose statements are SqlStatements (androidx.sqlite's SQLiteConnection).
 */
public interface SqlConnection extends SQLiteConnection {

    @Override
    SqlStatement prepare(String sql);
}
