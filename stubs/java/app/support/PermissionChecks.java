// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): whether every permission of a group is granted.
package app.support;

import android.app.Activity;
import android.content.pm.PackageManager;

import app.permission.item.PermissionItem;

import java.util.List;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static boolean areGranted(Activity activity, List<PermissionItem> permissions) {
        for (PermissionItem permission : permissions) {
            if (activity.checkSelfPermission(permission.getPermissionName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
