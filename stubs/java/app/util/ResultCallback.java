// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the callback a request helper keeps until the request is answered.
package app.util;

public interface ResultCallback {
}
