package tech.ixtabex.component.widgets.text;

import android.content.Context;

/**
 * Text given to a widget of this library before it knows its context: a resource id or plain
 * text, resolved when it is shown.
 */
public abstract class TextSource {

    public abstract CharSequence resolve(Context context);
}
