/*
 * Adds no behaviour: the three constructors pass straight to AppCompatSeekBar, so the bar can be
 * built from code or inflated from layout XML.
 */
package tech.ixtabex.component.widgets.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The library's seek bar, an AppCompatSeekBar. */
public class SeekBar extends AppCompatSeekBar {

    public SeekBar(Context context) {
        super(context);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
