// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as SwitchCollector names it: the target shows the message's text.
package app.util;

import app.dialog.ToastMessage;
import app.toast.ToastStrategy;

public final class ToastPoster {
    private ToastPoster() {
    }

    public static void post(ToastStrategy strategy, Object token, ToastStrategy target, ToastMessage message) {
        target.showToast(message.text);
    }
}
