package tech.ixtabex.component.widgets.wheel.picker.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The library's hour/minute wheel. The app only asks whether it shows 12-hour time, and nothing in
 * the app switches it out of 24-hour time.
 */
public class TimeWheelLayout extends LinearLayout {

    public TimeWheelLayout(Context context) {
        super(context);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isHour12Mode() {
        return false;
    }

    /** isHour12Mode under the short name the hour formatter calls. */
    public boolean i() {
        return isHour12Mode();
    }
}
