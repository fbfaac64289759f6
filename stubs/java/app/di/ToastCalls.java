// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as DailyCheckinCoroutine names it: the target shows the message's text.
package app.di;

import toast.ToastHandler;
import toast.ToastMessage;

public final class ToastCalls {
    private ToastCalls() {
    }

    public static void show(ToastHandler strategy, Object token, ToastHandler target, ToastMessage message) {
        target.showToast(message.text);
    }
}
