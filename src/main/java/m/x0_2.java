package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The AppCompat text view that the app's text views build on.
 */
public class x0_2 extends AppCompatTextView {

    public x0_2(Context context) {
        super(context);
    }

    public x0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public x0_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
