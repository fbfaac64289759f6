// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): a permission as compat.CompatActivityBase names it. computeTopInset is
// the delay before the request and requiredSdk the lowest API level that has the permission.
package permission;

import android.app.Activity;

public abstract class PermissionItem extends app.permission.item.PermissionItem {
    public boolean isRestricted() {
        return false;
    }

    public int computeTopInset(Activity activity) {
        return 0;
    }

    public int requiredSdk() {
        return 1;
    }

    @Override
    public final int getDelayMillis(Activity activity) {
        return computeTopInset(activity);
    }

    @Override
    public final int getMinSdkVersion() {
        return requiredSdk();
    }
}
