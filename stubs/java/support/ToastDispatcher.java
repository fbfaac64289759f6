// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as FloatingModeLauncher names it: the target shows the message's text.
package support;

import toast.ToastHandler;
import toast.ToastMessage;

public final class ToastDispatcher {
    private ToastDispatcher() {
    }

    public static void dispatch(ToastHandler strategy, Object token, ToastHandler target, ToastMessage message) {
        target.showToast(message.text);
    }
}
