// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): the sink a permission check hands on with each group it requests.
package app.animation;

public interface AnimationState {
}
