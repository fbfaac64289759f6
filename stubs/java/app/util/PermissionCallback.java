// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): hears that every requested permission is granted.
package app.util;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> permissions);
}
