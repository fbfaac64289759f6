package app.permission;

import app.permission2.PermissionFragment;

/**
 * Permission host (framework fragment) whose helper opens the settings screens for the
 * permissions, as the launcher adds it for any other request.
 */
public final class SecondaryHostFragment extends PermissionFragment {
    public final SettingsFallbackRequester helper = new SettingsFallbackRequester(this);

    @Override
    public final PermissionRequestHelper getHelper() {
        return helper;
    }
}
