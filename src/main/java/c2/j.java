package c2;

/**
 * A navigation back stack entry under the short name the navigator state uses; the same as
 * c2.NavBackStackEntry.
 */
public final class j extends NavBackStackEntry {
    public j(androidx.navigation.NavBackStackEntry entry) {
        super(entry);
    }
}
