/*
 * Recovers from failed page loads for two hosts chosen by kind: the web-view dialog and the
 * settings page fragment. Network errors and HTTP error responses go through the same checks. Only
 * a main-frame request for the page the host asked for triggers anything, and the view is then
 * pointed at a bundled local page. Subresource failures, a null request or a null view leave the
 * view as it is.
 */
package app.dialog;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtabex.carpet.ui.settings.SettingsUAPPFragment;

import com.ixtabex.carpet.ui.settings.SettingsUAPPFragmentArgs;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewErrorClient extends WebViewClient {
    // 0 serves WebViewDialogFragment, any other value SettingsUAPPFragment.
    public final int kind;
    /**
     * Cast to the host type the kind selects; a mismatched pair fails with ClassCastException on
     * the first error.
     */
    public final Fragment fragment;

    public WebViewErrorClient(int i, Fragment baseFragment) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String str;
        switch (this.kind) {
            case 0:
                WebViewDialogFragment webViewDialogFragment = (WebViewDialogFragment) this.fragment;
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Failures of the fallback page itself are ignored, because their URL is not the
                // start URI. Requiring fallback and start to differ stops a failing start page
                // from reloading its own address, which would fire this callback again and again.
                if (webResourceRequest == null || !webResourceRequest.isForMainFrame() || !Intrinsics.areEqual(webResourceRequest.getUrl().toString(), webViewDialogFragment.getStartUri()) || WebViewDialogFragment.getFallbackUri(webViewDialogFragment).equals(webViewDialogFragment.getStartUri()) || webView == null) {
                    return;
                }
                webView.loadUrl(WebViewDialogFragment.getFallbackUri(webViewDialogFragment));
                return;
            default:
                SettingsUAPPFragment settingsUAPPFragment = (SettingsUAPPFragment) this.fragment;
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Compares against the fragment's own URL, so a replacement page at a different
                // address that also fails does not trigger another reload.
                if (webResourceRequest == null || !webResourceRequest.isForMainFrame() || !Intrinsics.areEqual(webResourceRequest.getUrl().toString(), settingsUAPPFragment.getUrl()) || webView == null) {
                    return;
                }
                // The page type in the fragment's arguments picks the local copy: ordinal 0 the
                // user agreement, 1 the privacy policy, any other a blank page.
                int iOrdinal = ((SettingsUAPPFragmentArgs) settingsUAPPFragment.viewModel.getValue()).type.ordinal();
                if (iOrdinal == 0) {
                    str = "file:///android_asset/webview/user_agreement.html";
                } else if (iOrdinal != 1) {
                    str = "about:blank";
                } else {
                    str = "file:///android_asset/webview/privacy_policy.html";
                }
                webView.loadUrl(str);
                return;
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        String str;
        switch (this.kind) {
            case 0:
                WebViewDialogFragment webViewDialogFragment = (WebViewDialogFragment) this.fragment;
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                // Same rule as onReceivedError, here applied when the server answers with an error
                // status instead of the load failing outright.
                if (webResourceRequest == null || !webResourceRequest.isForMainFrame() || !Intrinsics.areEqual(webResourceRequest.getUrl().toString(), webViewDialogFragment.getStartUri()) || WebViewDialogFragment.getFallbackUri(webViewDialogFragment).equals(webViewDialogFragment.getStartUri()) || webView == null) {
                    return;
                }
                webView.loadUrl(WebViewDialogFragment.getFallbackUri(webViewDialogFragment));
                return;
            default:
                SettingsUAPPFragment settingsUAPPFragment = (SettingsUAPPFragment) this.fragment;
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (webResourceRequest == null || !webResourceRequest.isForMainFrame() || !Intrinsics.areEqual(webResourceRequest.getUrl().toString(), settingsUAPPFragment.getUrl()) || webView == null) {
                    return;
                }
                // Same page-type mapping as onReceivedError, used when the settings page's URL
                // returns an HTTP error status.
                int iOrdinal = ((SettingsUAPPFragmentArgs) settingsUAPPFragment.viewModel.getValue()).type.ordinal();
                if (iOrdinal == 0) {
                    str = "file:///android_asset/webview/user_agreement.html";
                } else if (iOrdinal != 1) {
                    str = "about:blank";
                } else {
                    str = "file:///android_asset/webview/privacy_policy.html";
                }
                webView.loadUrl(str);
                return;
        }
    }
}
