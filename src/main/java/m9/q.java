package m9;

import java.io.Serializable;

/**
 * A shared mutable boolean cell (kotlin's Ref.BooleanRef) under the name the callers use; a holds the value.
 */
public final class q implements Serializable {
    public boolean a;

    public q() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
