/*
 * A TextSource that ignores the context and returns the text it was built with, null included.
 */
package tech.ixtabex.component.widgets.text;

import android.content.Context;

/** Text given as it is. */
public final class PlainText extends TextSource {

    public final CharSequence text;

    public PlainText(CharSequence text) {
        this.text = text;
    }

    @Override
    public CharSequence resolve(Context context) {
        return text;
    }
}
