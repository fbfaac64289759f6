// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): marks a permission the system restricts.
package restricted;

public interface RestrictedItem {
}
