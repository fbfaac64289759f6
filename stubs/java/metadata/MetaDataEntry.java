// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): a parsed meta-data element of the manifest.
package metadata;

public final class MetaDataEntry {
    public String name;
    public String value;
    public int resource;

    public MetaDataEntry(int kind) {
    }
}
