// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the parsed application element of the manifest with its meta-data.
package components;

import java.util.List;

public final class ApplicationInfoData {
    public List<Object> metaData;
}
