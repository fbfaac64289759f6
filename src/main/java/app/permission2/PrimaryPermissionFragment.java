/*
 * Permission fragment whose lifecycle hooks drive a StandardPermissionRequester created with this
 * fragment as its host.
 */
package app.permission2;

import app.permission.PermissionRequestHelper;
import app.permission.StandardPermissionRequester;

public final class PrimaryPermissionFragment extends PermissionFragment {
    public final StandardPermissionRequester helper = new StandardPermissionRequester(this);

    @Override
    public final PermissionRequestHelper getHelper() {
        return helper;
    }
}
