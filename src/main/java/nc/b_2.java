package nc;

/**
 * A writable delegated property under its short name: w(thisRef, property, value) is setValue.
 */
public interface b_2 {
    void w(Object thisRef, t9.d_2 property, Object value);
}
