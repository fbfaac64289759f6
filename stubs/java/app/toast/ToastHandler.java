// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the token of the queued toast as ProfileFlowCoroutine names it.
package app.toast;

public final class ToastHandler {
    public static final Object TOKEN = new Object();

    private ToastHandler() {
    }
}
