// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): holds the callback a request helper keeps until it has run.
package app.common;

public final class Holder extends pair.ValuePair {
    public Object value;
}
