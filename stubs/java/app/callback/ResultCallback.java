// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the callback FragmentLauncher hands to the request helper it starts; the
// same callback as app.util.ResultCallback under the name FragmentLauncher uses.
package app.callback;

public interface ResultCallback extends app.util.ResultCallback {
}
