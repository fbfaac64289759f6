package androidx.car.app.activity.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The error screen of a car app host (as the car app library's ErrorMessageView); its action
 * button closes the activity that shows it.
 */
public class ErrorMessageView extends LinearLayout {

    public ErrorMessageView(Context context) {
        super(context);
    }

    public ErrorMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The action button's click. */
    public static void a(ErrorMessageView view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
