/*
 * Checks a script result string and reports DIARY_SCRIPT_UNAVAILABLE through the renderer unless
 * the result is exactly "true".
 */
package com.ixtabex.carpet.ui.diary;

import android.webkit.ValueCallback;

public final class ScriptReadyCallback implements ValueCallback {

    public final DiaryWebRenderer renderer;

    public ScriptReadyCallback(DiaryWebRenderer renderer) {
        this.renderer = renderer;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        // Results that arrive after the renderer is destroyed are dropped, so no error is reported
        // then.
        if (this.renderer.isDestroyed) {
            return;
        }
        // null, "false" or any other text counts as failure.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(result, "true")) {
            this.renderer.reportError("DIARY_SCRIPT_UNAVAILABLE", "The diary JavaScript did not initialize.");
        }
    }
}
