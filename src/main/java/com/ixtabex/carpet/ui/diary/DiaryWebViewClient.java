/*
 * Keeps the diary WebView on its one bundled page: every resource request goes through the
 * renderer's asset loader, and any main-frame navigation to another URL is cancelled. Main-frame
 * load failures and renderer process loss are reported through reportError. When the diary page
 * finishes loading, the client checks for window.BuluDiary.applyPayload and hands the boolean
 * result to ScriptReadyCallback.
 */
package com.ixtabex.carpet.ui.diary;

import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebResourceErrorCompat;
import androidx.webkit.WebViewClientCompat;
import androidx.webkit.WebViewFeature;

public final class DiaryWebViewClient extends WebViewClientCompat {
    public final DiaryWebRenderer renderer;

    public DiaryWebViewClient(DiaryWebRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceErrorCompat errorCompat) {
        // Failures of subresources such as images are ignored, so only a failed page load is
        // reported.
        if (!request.isForMainFrame()) return;
        String description = "Web resource failed to load";
        // Without this feature the generic description is kept, and a null description becomes an
        // empty string.
        if (WebViewFeature.isFeatureSupported("WEB_RESOURCE_ERROR_GET_DESCRIPTION")) {
            CharSequence charSequenceDescription = null;
            charSequenceDescription = errorCompat.getDescription();
            description = charSequenceDescription != null ? charSequenceDescription.toString() : null;
            if (description == null) {
                description = "";
            }
        }
        renderer.reportError("PAGE_LOAD_FAILED", description);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Other URLs, such as an error page, do not trigger the readiness check.
        if (!url.equals("https://appassets.androidplatform.net/assets/diary_flip/index.html") || renderer.isDestroyed) {
            return;
        }
        view.evaluateJavascript("Boolean(window.BuluDiary && typeof window.BuluDiary.applyPayload === 'function')", new ScriptReadyCallback(renderer));
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        renderer.reportError("RENDER_PROCESS_GONE", detail.didCrash() ? "WebView renderer crashed" : "WebView renderer exited");
        // Returning true tells WebView the app has handled the loss, so the app process keeps
        // running. This WebView instance cannot be used again.
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true cancels the load. Only main-frame navigation to a URL other than the
        // diary page is blocked, and subframe loads go ahead.
        return request.isForMainFrame() && !request.getUrl().toString().equals("https://appassets.androidplatform.net/assets/diary_flip/index.html");
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The asset loader returns null for URLs outside its paths, which lets WebView load them
        // normally.
        return renderer.webResourceLoader.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return renderer.webResourceLoader.shouldInterceptRequest(Uri.parse(url));
    }
}
