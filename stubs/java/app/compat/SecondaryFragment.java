// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the androidx flavour of app.permission2.SecondaryPermissionFragment, a
// host whose helper opens the settings screens for the permissions.
package app.compat;

import app.permission.PermissionRequestHelper;
import app.permission.SettingsFallbackRequester;

public final class SecondaryFragment extends HostFragment {
    public final SettingsFallbackRequester helper = new SettingsFallbackRequester(this);

    @Override
    public PermissionRequestHelper getHelper() {
        return helper;
    }
}
