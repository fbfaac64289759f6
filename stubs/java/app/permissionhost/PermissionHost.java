// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the permission fragment as a host. Its android.app.Fragment methods
// serve as PermissionHostFragment and ActivityLauncher; cancelling or finishing a request closes
// the fragment.
package app.permissionhost;

import app.permission.PermissionRequestHelper;
import app.permission.host.PermissionHostFragment;
import ui.activity.ActivityLauncher;

public interface PermissionHost extends app.permission.host.PermissionHost, PermissionHostFragment, ActivityLauncher {
    void close();

    PermissionRequestHelper getHelper();

    @Override
    default void cancel() {
        close();
    }

    @Override
    default void onRequestFinished() {
        close();
    }
}
