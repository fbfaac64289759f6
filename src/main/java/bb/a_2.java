package bb;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup window under the name the click listeners cast to; f() dismisses it.
 */
public class a_2 extends PopupWindow {
    public a_2(Context context) {
        super(context);
    }

    public void f() {
        dismiss();
    }
}
