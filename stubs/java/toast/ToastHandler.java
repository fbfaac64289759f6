// Stand-in for the hjq Toaster library (com.github.getActivity:Toaster on JitPack, not reachable):
// its toast strategy, held in com.bumptech.glide.f_2.b. It shows the text as a short Android
// Toast on the main thread, with the context ToastManager keeps (nothing is shown before the
// first activity exists).
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastHandler implements hc.f_2, app.toast.ToastStrategy {
    /**
     * The call sites pass one of these, by different names, as the token of the queued toast.
     */
    public static final Object TOKEN = new Object();
    public static final Object DEFAULT = TOKEN;
    public static final Object HANDLER = TOKEN;
    public static final Object mainHandler = TOKEN;
    public static final Object handler = TOKEN;

    @Override
    public void showToast(CharSequence text) {
        Context context = ToastManager.getInstance().getApplicationContext();
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
