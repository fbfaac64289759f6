/*
 * An AppCompat text view whose text can also be set from a TextSource, resolved against the view's
 * own context.
 */
package tech.ixtabex.component.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import tech.ixtabex.component.widgets.text.TextSource;

/** TextView that also takes its text as a TextSource. */
public class TextView extends AppCompatTextView {

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSource(TextSource source) {
        // A null source clears the text; any other source is resolved on each call, so a
        // ResourceText reads the current resources.
        setText(source != null ? source.resolve(getContext()) : null);
    }
}
