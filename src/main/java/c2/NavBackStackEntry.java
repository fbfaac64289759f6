package c2;

/**
 * A navigation back stack entry (androidx.navigation.NavBackStackEntry, a final class) under the
 * name the callers use; a is the entry.
 */
public class NavBackStackEntry {
    public final androidx.navigation.NavBackStackEntry a;

    public NavBackStackEntry(androidx.navigation.NavBackStackEntry entry) {
        this.a = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NavBackStackEntry && this.a.equals(((NavBackStackEntry) other).a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return this.a.toString();
    }
}
