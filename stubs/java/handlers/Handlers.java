// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as MultiClickListener names it: the target shows the message's text.
package handlers;

import toast.ToastHandler;
import toast.ToastMessage;

public final class Handlers {
    private Handlers() {
    }

    public static void post(ToastHandler strategy, Object token, ToastHandler target, ToastMessage message) {
        target.showToast(message.text);
    }
}
