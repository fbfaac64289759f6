package com.ixtabex.carpet.ui.diary;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

@Keep
final class LegacyMessageBridge {
    private final l9.l_2 onMessage;

    public LegacyMessageBridge(l9.l_2 onMessage) {
        this.onMessage = onMessage;
    }

    /**
     * Page JavaScript calls this; the message string goes to onMessage unchanged.
     */
    @JavascriptInterface
    public final void postMessage(String message) {
        this.onMessage.invoke(message);
    }
}
