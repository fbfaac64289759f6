/*
 * Robolectric tests for the settings activity. Each test opens it through open, which pauses frame
 * callbacks and advances the main looper. Each then reads the navigation host's current fragment
 * to see which page is shown. The list tests click rows and toolbar buttons. The web test reads
 * the WebView's last loaded URL from its shadow and feeds its WebViewClient HTTP errors built with
 * mainFrame, to check when the bundled asset copy is loaded instead.
 */
package com.ixtabex.carpet.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import com.ixtabex.carpet.ui.SettingsActivity;
import com.yimengai.bulu.R;
import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;
import testsupport.AppTestRunner;

/** Settings (job 9): the list, the agreement and privacy pages with their local fallback, back and close. */
@RunWith(AppTestRunner.class)
public class SettingsActivityTest {
    private ActivityController<SettingsActivity> controller;

    /**
     * Advances the paused main looper by 100 ms, running the tasks that fall due in that window,
     * such as fragment transactions posted by navigation.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private SettingsActivity open() {
        // Pausing the Choreographer means frame callbacks only run as the looper clock is advanced
        // by idle.
        ShadowChoreographer.setPaused(true);
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * The primary navigation fragment of the nav_host child manager is the destination currently
     * on screen.
     */
    private static Fragment current(SettingsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView list(Fragment main) {
        RecyclerView list = find(main.requireView(), RecyclerView.class);
        // Measures and lays out the list at 1000 by 2000 pixels so that it creates its view
        // holders and findViewHolderForAdapterPosition returns rows instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Minimal request handed to onReceivedHttpError, in which only the URL and the main-frame flag
     * vary.
     */
    private static WebResourceRequest mainFrame(String url, boolean forMainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return forMainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test(timeout = 60000)
    public void listOpensTheAgreementPageThenBackAndClose() {
        SettingsActivity activity = open();
        Fragment main = current(activity);
        assertTrue(String.valueOf(main), main instanceof SettingsMainFragment);
        RecyclerView list = list(main);
        // The list holds four rows, and row 0 opens the user agreement page.
        assertEquals(4, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Fragment page = current(activity);
        assertTrue(String.valueOf(page), page instanceof SettingsUAPPFragment);
        WebView web = find(page.requireView(), WebView.class);
        assertEquals("https://static.example/platform/user_agreement.html", shadowOf(web).getLastLoadedUrl());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        main = current(activity);
        assertTrue(String.valueOf(main), main instanceof SettingsMainFragment);
        main.requireView().findViewById(R.id.action_button).performClick();
        // isFinishing is checked without idling first, so the close button has to finish the
        // activity within performClick itself.
        assertTrue(activity.isFinishing());
    }

    @Test(timeout = 60000)
    public void theListsBackArrowLeavesTheSettings() {
        SettingsActivity activity = open();
        ToolBarTitleLine toolbar = current(activity).requireView().findViewById(R.id.toolbar);
        // The first start view of the toolbar is clicked as the back arrow, and on the list page
        // this finishes the activity.
        toolbar.getStartView().get(0).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test(timeout = 60000)
    public void privacyPageFallsBackToTheLocalCopyOnlyForItsOwnPage() {
        SettingsActivity activity = open();
        list(current(activity)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Fragment page = current(activity);
        WebView web = find(page.requireView(), WebView.class);
        String url = "https://static.example/platform/privacy_policy.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A 404 response with no body, reused for both the sub-resource error and the main-frame
        // error.
        WebResourceResponse notFound = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null);

        // A failing image of the page leaves it alone; the page itself failing loads the bundled copy.
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, mainFrame(url, false), notFound);
        // The URL is unchanged, because an error for a request that is not the main frame does not
        // reload anything.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onReceivedHttpError(web, mainFrame(url, true), notFound);
        // A main-frame error switches to the privacy page's copy bundled in the app's assets.
        assertEquals("file:///android_asset/webview/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }
}
