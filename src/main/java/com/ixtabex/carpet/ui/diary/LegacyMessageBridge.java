/*
 * Forwards each string that page JavaScript posts through postMessage to the onMessage function.
 */
package com.ixtabex.carpet.ui.diary;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

@Keep
final class LegacyMessageBridge {
    private final kotlin.jvm.functions.Function1 onMessage;

    public LegacyMessageBridge(kotlin.jvm.functions.Function1 onMessage) {
        this.onMessage = onMessage;
    }

    /**
     * WebView invokes this on a background thread, not the main thread.
     */
    @JavascriptInterface
    public final void postMessage(String message) {
        this.onMessage.invoke(message);
    }
}
