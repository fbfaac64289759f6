/*
 * Holds one eagerly created shared instance of a class that has no other members.
 */
package app.room;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
