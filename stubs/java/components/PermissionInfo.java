// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): a parsed uses-permission entry of the manifest.
package components;

public final class PermissionInfo {
    public String name;
    public int maxSdkVersion;
}
