// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): remembers the names of the permissions that have been asked for.
package app.permission.record;

import app.permission.item.PermissionItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RequestRecorder {
    private static final Set<String> requested = new HashSet<>();

    private RequestRecorder() {
    }

    public static synchronized void record(List<? extends PermissionItem> permissions) {
        for (PermissionItem permission : permissions) {
            requested.add(permission.getPermissionName());
        }
    }
}
