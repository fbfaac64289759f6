/*
 * Starts the main activity with consent cleared or already given and checks the privacy consent
 * dialog. Back and outside taps cannot close it. Confirming it records consent, raises the
 * analytics init stage from 0 to 1 and completes the activity's start gate. Its agreement link
 * opens a web viewer that falls back to a bundled page when the main frame fails to load.
 * closeScreen tears the activity down after each test.
 */
package app.dialog;

import static app.dialog.DialogTestSupport.await;
import static app.dialog.DialogTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import app.carpet.UserSessionStore;
import com.ixtabex.carpet.ui.MainActivity;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowWebView;
import testsupport.AppTestRunner;
import umeng.init.UmengInitializer;

/** Job 1, the privacy consent on a first start, and job 31, the document viewer its links open. */
@RunWith(AppTestRunner.class)
public class ConsentDialogTest {
    @After
    public void tearDown() {
        DialogTestSupport.closeScreen();
    }

    @Test(timeout = 60000)
    public void firstStartAsksConsentAndConfirmKeepsItAndStartsAnalytics() {
        // The stage is static and carries over between tests, so it is reset here. That way, the
        // value seen later can only have been raised by this confirm.
        UmengInitializer.initStage = 0;
        MainActivity activity = DialogTestSupport.startMain(false);
        UappPrivacyDialogFragment dialog = await(() -> find(activity, UappPrivacyDialogFragment.class));
        // neither Back nor a tap outside closes it
        assertFalse(shadowOf(dialog.requireDialog()).isCancelable());
        assertFalse(shadowOf(dialog.requireDialog()).isCancelableOnTouchOutside());
        // Showing the dialog does not, by itself, start analytics.
        assertEquals(0, UmengInitializer.initStage);
        DialogTestSupport.settle();
        // The cancel-side button carries the confirm action.
        dialog.requireBinding().cancelButton.performClick();
        // The confirm moves the stage to exactly 1.
        await(() -> UmengInitializer.initStage == 1);
        // await returns the flag only once it is true, so the assertion never sees null.
        assertTrue(await(() -> UserSessionStore.INSTANCE.getUappConfirmed()));
        await(() -> find(activity, UappPrivacyDialogFragment.class) == null);
        // the start goes on: the gate the start's loaders wait on is open
        assertTrue(activity.coroutineScope.isCompleted());
    }

    @Test(timeout = 60000)
    public void consentGivenBeforeIsNotAskedAgain() {
        MainActivity activity = DialogTestSupport.startMain(true);
        // With consent stored beforehand, the start gate completes without any dialog. The lookup
        // that follows confirms that none was shown.
        await(() -> activity.coroutineScope.isCompleted());
        assertNull(find(activity, UappPrivacyDialogFragment.class));
    }

    @Test(timeout = 60000)
    public void agreementLinkOpensTheDocumentAndFallsBackToTheBundledPage() {
        MainActivity activity = DialogTestSupport.startMain(false);
        UappPrivacyDialogFragment consent = await(() -> find(activity, UappPrivacyDialogFragment.class));
        DialogTestSupport.settle();
        // The link listener is invoked directly instead of clicking the link text in the dialog.
        consent.uappLinkListener.invoke();
        WebViewDialogFragment viewer = await(() -> find(activity, WebViewDialogFragment.class));
        // contentView stays null until the viewer's view exists. The WebView is then found depth
        // first under it.
        WebView webView = await(() -> viewer.contentView == null ? null : DialogTestSupport.findView(viewer.contentView, WebView.class));
        ShadowWebView shadow = shadowOf(webView);
        String start = "https://static.example/platform/user_agreement.html";
        assertEquals(start, shadow.getLastLoadedUrl());
        // a failed sub-resource keeps the page; a failed main frame loads the bundled copy
        shadow.getWebViewClient().onReceivedError(webView, request(start + "/x.css", false), error());
        assertEquals(start, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onReceivedError(webView, request(start, true), error());
        assertEquals("file:///android_asset/webview/user_agreement.html", shadow.getLastLoadedUrl());
        // the consent stays open under the document
        assertTrue(consent.isAdded());
    }

    /**
     * A minimal request in which only the URL and the main-frame flag vary; every other answer is
     * fixed.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /**
     * The same error is passed in both calls, so the different outcomes come from the request's
     * main-frame flag alone.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "offline"; }
        };
    }
}
