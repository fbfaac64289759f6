package s0;

/**
 * A sheet behavior that settles into a state under the name the deferred actions call: g(state).
 */
public interface b_2 {
    void g(int state);
}
