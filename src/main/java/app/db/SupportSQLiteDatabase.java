package app.db;

/**
 * androidx.sqlite's SupportSQLiteDatabase under the name Room's connection manager keeps.
 */
public interface SupportSQLiteDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
}
