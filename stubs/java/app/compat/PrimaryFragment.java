// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the androidx flavour of app.permission2.PrimaryPermissionFragment, a
// host whose helper asks for the permissions through the fragment.
package app.compat;

import app.permission.PermissionRequestHelper;
import app.permission.StandardPermissionRequester;

public final class PrimaryFragment extends HostFragment {
    public final StandardPermissionRequester helper = new StandardPermissionRequester(this);

    @Override
    public PermissionRequestHelper getHelper() {
        return helper;
    }
}
