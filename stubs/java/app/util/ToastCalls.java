// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as ProfileFlowCoroutine names it: the target shows the message's text.
package app.util;

import app.toast.ToastMessage;
import app.toast.ToastStrategy;

public final class ToastCalls {
    private ToastCalls() {
    }

    public static void show(ToastStrategy strategy, Object token, ToastStrategy target, ToastMessage message) {
        target.showToast(message.text);
    }
}
