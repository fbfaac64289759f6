package m9;

import java.io.Serializable;

/**
 * A shared mutable int cell (kotlin's Ref.IntRef) under the name the callers use; a holds the value.
 */
public final class r_2 implements Serializable {
    public int a;

    public r_2() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
