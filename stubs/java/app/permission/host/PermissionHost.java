// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable; the rest of it is copied into app.permission*): what the request helper
// asks of the fragment that hosts a request.
package app.permission.host;

public interface PermissionHost {
    /**
     * Gives up the request before it was sent.
     */
    void cancel();

    /**
     * The request has been answered.
     */
    void onRequestFinished();
}
