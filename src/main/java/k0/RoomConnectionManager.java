package k0;

/**
 * Room's connection manager as the callers use it: h is the support database handed over once the
 * open helper has opened it.
 */
public class RoomConnectionManager {
    public app.db.SupportSQLiteDatabase h;
}
