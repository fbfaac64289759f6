// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as ChatFragment names it: the target shows the message's text.
package support;

import toast.ToastHandler;
import toast.ToastMessage;

public final class ToastRunner {
    private ToastRunner() {
    }

    public static void post(ToastHandler strategy, Object token, ToastHandler target, ToastMessage message) {
        target.showToast(message.text);
    }
}
