// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the token of the queued toast as SwitchCollector names it.
package app.dialog;

public final class ToastHandler {
    public static final Object DEFAULT = new Object();

    private ToastHandler() {
    }
}
