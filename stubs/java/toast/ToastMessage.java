// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the parameters of one toast.
package toast;

public final class ToastMessage {
    public final CharSequence text;

    public ToastMessage(CharSequence text) {
        this.text = text;
    }
}
