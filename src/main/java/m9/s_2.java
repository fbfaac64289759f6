package m9;

import java.io.Serializable;

/**
 * A shared mutable long cell (kotlin's Ref.LongRef) under the name the callers use; a holds the value.
 */
public final class s_2 implements Serializable {
    public long a;

    public s_2() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
