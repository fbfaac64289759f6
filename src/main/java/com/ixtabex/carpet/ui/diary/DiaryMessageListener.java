package com.ixtabex.carpet.ui.diary;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

/**
 * Origin-scoped bridge of DiaryWebRenderer: each message posted to buluDiaryBridge goes to
 * handleLegacyMessage, the same path as the legacy JavaScript interface.
 */
final class DiaryMessageListener implements WebViewCompat.WebMessageListener {
    private final DiaryWebRenderer renderer;

    DiaryMessageListener(DiaryWebRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        String data = message.getData();
        if (data != null) {
            this.renderer.handleLegacyMessage(data);
        }
    }
}
