// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the request dispatcher. request asks the activity for one group's
// permissions (the answer reaches the activity's onRequestPermissionsResult); update reports a
// request whose groups are all granted to its callback.
package app.dress;

import android.app.Activity;

import app.animation.AnimationState;
import app.permission.PermissionCheckTask;
import app.permission.item.PermissionItem;
import app.util.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public final class DressBinding {
    private static final int REQUEST_CODE = 1025;

    private final List<PermissionItem> permissions;
    private final PermissionCallback callback;

    public DressBinding(List<PermissionItem> permissions, PermissionCallback callback) {
        this.permissions = permissions;
        this.callback = callback;
    }

    public static void request(Activity activity, List<PermissionItem> group, AnimationState resultSink, PermissionCallback callback, PermissionCheckTask task) {
        activity.requestPermissions(names(group).toArray(new String[0]), REQUEST_CODE);
    }

    public void update() {
        if (callback != null) {
            callback.onGranted(names(permissions));
        }
    }

    private static List<String> names(List<PermissionItem> permissions) {
        List<String> names = new ArrayList<>();
        for (PermissionItem permission : permissions) {
            names.add(permission.getPermissionName());
        }
        return names;
    }
}
