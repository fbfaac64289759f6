/*
 * Handles clicks by doing nothing.
 */
package app.floating2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
