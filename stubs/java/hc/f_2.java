// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the toast strategy as MainShellActionHandler names it; toast.ToastHandler implements it.
package hc;

public interface f_2 {
    /**
     * Token of the queued toast.
     */
    Object b = new Object();

    void showToast(CharSequence text);
}
