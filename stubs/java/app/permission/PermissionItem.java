// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): a permission as NotificationServiceHolder names it.
package app.permission;

public abstract class PermissionItem extends app.permission.item.PermissionItem {
}
