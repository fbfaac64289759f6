// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the parsed manifest, with its package, uses-permission entries,
// queried packages, application element and components.
package manifest;

import java.util.ArrayList;
import java.util.List;

import components.ApplicationInfoData;
import components.ComponentInfo;
import components.PermissionInfo;

public final class ManifestInfo {
    public String packageName;
    public final List<PermissionInfo> permissions = new ArrayList<>();
    public final List<String> queries = new ArrayList<>();
    public ApplicationInfoData application;
    public final List<ComponentInfo> activities = new ArrayList<>();
    public final List<ComponentInfo> services = new ArrayList<>();
    public final List<ComponentInfo> receivers = new ArrayList<>();
}
