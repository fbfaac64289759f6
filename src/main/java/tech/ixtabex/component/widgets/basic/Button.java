/*
 * A Material button whose text can also be set from a TextSource, resolved against the button's
 * own context.
 */
package tech.ixtabex.component.widgets.basic;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import tech.ixtabex.component.widgets.text.TextSource;

/** MaterialButton that also takes its text as a TextSource. */
public class Button extends MaterialButton {

    public Button(Context context) {
        super(context);
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextSource(TextSource source) {
        // A null source clears the text; any other source is resolved on each call, so a
        // ResourceText reads the current resources.
        setText(source != null ? source.resolve(getContext()) : null);
    }
}
