// Stand-in for a piece of the XXPermissions library (com.github.getActivity:XXPermissions on
// JitPack, not reachable): marks an activity that must not make permission requests itself.
package app.ui;

public interface HostActivity {
}
