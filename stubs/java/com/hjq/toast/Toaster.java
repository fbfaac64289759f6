// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// its entry point. The app sets the library up itself (com.bumptech.glide.f_2.a/.b and
// toast.ToastManager in CarpetApplication); show goes through the same strategy class.
package com.hjq.toast;

import toast.ToastHandler;

public final class Toaster {
    private static final ToastHandler STRATEGY = new ToastHandler();

    private Toaster() {
    }

    public static void show(CharSequence text) {
        STRATEGY.showToast(text);
    }
}
