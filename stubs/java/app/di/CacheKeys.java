// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// the strategy's showToast call as the dialogs and MyFragment name it: the target shows the
// message's text. (The data-class hash helpers under this name are a2.Strings.)
package app.di;

import hc.e_2;
import hc.f_2;
import toast.ToastMessage;

public final class CacheKeys {
    private CacheKeys() {
    }

    public static void dispatch(f_2 strategy, Object token, f_2 target, e_2 message) {
        target.showToast(message.a);
    }

    public static void dispatch(f_2 strategy, Object token, f_2 target, ToastMessage message) {
        target.showToast(message.text);
    }
}
