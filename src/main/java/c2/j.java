package c2;

/**
 * A navigation back stack entry under the short name the navigator state uses; the same as
 * c2.NavBackStackEntry's entry a.
 */
public final class j {
    public final androidx.navigation.NavBackStackEntry a;

    public j(androidx.navigation.NavBackStackEntry entry) {
        this.a = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && this.a.equals(((j) other).a);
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
