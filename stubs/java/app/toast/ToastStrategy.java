// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the toast strategy as AvatarDialog names it; toast.ToastHandler implements it.
package app.toast;

public interface ToastStrategy {
    /**
     * Token of the queued toast.
     */
    Object QUEUE = new Object();

    void showToast(CharSequence text);
}
