/*
 * A TextSource that looks its string resource up on every resolve, so the text follows the
 * context's resources and keeps any styling.
 */
package tech.ixtabex.component.widgets.text;

import android.content.Context;

/** Text read from a string resource. */
public final class ResourceText extends TextSource {

    public final int resId;

    public ResourceText(int resId) {
        this.resId = resId;
    }

    @Override
    public CharSequence resolve(Context context) {
        return context.getText(resId);
    }
}
