/*
 * Adds no behaviour: the three constructors pass straight to Material's CircularProgressIndicator,
 * so the indicator can be built from code or inflated from layout XML.
 */
package tech.ixtabex.component.widgets.progressbar;

import android.content.Context;
import android.util.AttributeSet;

/** The library's circular progress, a Material CircularProgressIndicator. */
public class CircularProgressIndicator extends com.google.android.material.progressindicator.CircularProgressIndicator {

    public CircularProgressIndicator(Context context) {
        super(context);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
