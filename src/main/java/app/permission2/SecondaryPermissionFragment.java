/*
 * Permission fragment whose lifecycle hooks drive a SettingsFallbackRequester created with this
 * fragment as its host.
 */
package app.permission2;

import app.permission.PermissionRequestHelper;
import app.permission.SettingsFallbackRequester;

public final class SecondaryPermissionFragment extends PermissionFragment {
    public final SettingsFallbackRequester helper = new SettingsFallbackRequester(this);

    @Override
    public final PermissionRequestHelper getHelper() {
        return helper;
    }
}
