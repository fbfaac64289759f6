// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as MainShellActionHandler names it: the target shows the message's text.
package app.di;

import hc.e_2;
import hc.f_2;

public final class ToastRelay {
    private ToastRelay() {
    }

    public static void post(f_2 strategy, Object token, f_2 target, e_2 message) {
        target.showToast(message.a);
    }
}
