package app.permission;

import app.permission2.PermissionFragment;

/**
 * Permission host (framework fragment) whose helper asks for the permissions through the
 * fragment, as the launcher adds it for a primary request.
 */
public final class PrimaryHostFragment extends PermissionFragment {
    public final StandardPermissionRequester helper = new StandardPermissionRequester(this);

    @Override
    public final PermissionRequestHelper getHelper() {
        return helper;
    }
}
