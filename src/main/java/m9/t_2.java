package m9;

import java.io.Serializable;

/**
 * A shared mutable object cell (kotlin's Ref.ObjectRef) under the name the callers use; a holds the value.
 */
public final class t_2<T> implements Serializable {
    public T a;

    public t_2() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.a);
    }
}
