/*
 * Shows a page in a full-screen dialog with its title and buttons hidden, so the web view fills
 * it. The start and fallback addresses travel in the fragment arguments, and each defaults to the
 * bundled user-agreement page. Building the content applies the display profile and sets the text
 * zoom from the screen size class; tearing the view down applies the profile again. Width and
 * height come from calcDialogSize with limits that depend on orientation. Load errors on the start
 * page go to WebViewErrorClient.
 */
package app.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.binding.WebViewBaseBinding;
import app.player.binding.ConfirmDialogBinding;
import android.app.Activity;
import kotlin.Pair;
import androidx.databinding.DataBindingUtil;
import ui.display.DisplayScaler;
import ui.display.WindowBounds;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialogFragment extends FullscreenDialogFragment {

    /** show(manager, tag) under the name the profile listeners call. */
    public void f0(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }
    public WebViewDialogFragment() {
    }

    /**
     * The addresses live in the argument bundle, so a dialog rebuilt through the no-argument
     * constructor can still read both.
     */
    public WebViewDialogFragment(String startUri, String fallbackUri) {
        this();
        Bundle bundle = new Bundle();
        bundle.putString("arg_start_uri", startUri);
        bundle.putString("arg_fallback_uri", fallbackUri);
        setArguments(bundle);
    }

    public static final String getFallbackUri(WebViewDialogFragment webViewDialogFragment) {
        String string;
        BaseBundle bundle = webViewDialogFragment.getArguments();
        // A missing bundle or key gives the user-agreement asset, so by default start and fallback
        // are equal and the error client does not reload.
        return (bundle == null || (string = bundle.getString("arg_fallback_uri")) == null) ? "file:///android_asset/webview/user_agreement.html" : string;
    }

    public final Pair getDisplaySize() {
        WindowBounds displayWindowBounds = DisplayScaler.getWindowBounds(requireContext());
        // Width comes first and height second; callers treat width >= height, a square included,
        // as landscape.
        return new Pair(displayWindowBounds.widthPx, displayWindowBounds.heightPx);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Activity activity = getActivity();
        if (activity != null) {
            DisplayScaler.applyProfile(activity);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView == null) {
            return;
        }
        // Runs DeferredAction on a later turn of the UI thread rather than inside onStart; without
        // a dialog, window or decor view nothing is scheduled.
        decorView.post(new DeferredAction(1, this));
    }

    @Override
    public final View createContentView() {
        WebViewBaseBinding webViewBaseBinding = (WebViewBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), com.yimengai.bulu.R.layout.layout_dialog_webview, null, false);
        Intrinsics.checkNotNullExpressionValue(webViewBaseBinding, "inflate(...)");
        Activity activity = getActivity();
        if (activity != null) {
            DisplayScaler.applyProfile(activity);
        }
        WebView webView = webViewBaseBinding.webView;
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Size class ordinal 0 keeps text at 100%, 1 uses 115%, and 2 uses 135% in landscape or
        // 120% in portrait; any further ordinal throws NoWhenBranchMatchedException.
        int iOrdinal = getScreenConfig().sizeClass.ordinal();
        int textZoom;
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                Pair displaySize = getDisplaySize();
                textZoom = ((Number) displaySize.getFirst()).intValue() >= ((Number) displaySize.getSecond()).intValue() ? 135 : 120;
            } else {
                textZoom = 115;
            }
        } else {
            textZoom = 100;
        }
        settings.setTextZoom(textZoom);
        webView.setInitialScale(100);
        webView.setBackgroundColor(0);
        // Kind 0 binds the error client to this dialog, so a failing start page is swapped for the
        // fallback.
        webView.setWebViewClient(new WebViewErrorClient(0, this));
        webView.loadUrl(getStartUri());
        View root = webViewBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final String getStartUri() {
        String string;
        BaseBundle bundle = this.getArguments();
        return (bundle == null || (string = bundle.getString("arg_start_uri")) == null) ? "file:///android_asset/webview/user_agreement.html" : string;
    }

    @Override
    public final WidthMode getWidthMode() {
        return WidthMode.FillRemaining;
    }

    @Override
    public final void bindDialogContent(ConfirmDialogBinding confirmDialogBinding) {
        Intrinsics.checkNotNullParameter(confirmDialogBinding, "binding");
        super.bindDialogContent(confirmDialogBinding);
        // The title becomes invisible but keeps its space, while both buttons are gone and take no
        // space.
        confirmDialogBinding.titleText.setVisibility(4);
        confirmDialogBinding.cancelButton.setVisibility(8);
        confirmDialogBinding.confirmButton.setVisibility(8);
    }

    @Override
    public final int getLayoutWidth() {
        Pair displaySize = getDisplaySize();
        int iIntValue = ((Number) displaySize.getFirst()).intValue();
        // Landscape uses 82% of the width capped at 1600 px, portrait 92% capped at 1100 px, each
        // at least 360dp unless the margins leave less.
        return calcDialogSize(iIntValue >= ((Number) displaySize.getSecond()).intValue() ? 0.82f : 0.92f, iIntValue, iIntValue >= ((Number) displaySize.getSecond()).intValue() ? 1600 : 1100, 360);
    }

    @Override
    public final int getLayoutHeight() {
        Pair displaySize = getDisplaySize();
        int iIntValue = ((Number) displaySize.getFirst()).intValue();
        int iIntValue2 = ((Number) displaySize.getSecond()).intValue();
        boolean z10 = iIntValue >= iIntValue2;
        // Based on screen height: landscape 78% capped at 900 px, portrait 72% capped at 1400 px,
        // minimum 520dp.
        return calcDialogSize(z10 ? 0.78f : 0.72f, iIntValue2, z10 ? 900 : 1400, 520);
    }

    // Scales the screen size, keeping a 24dp margin on each side and at least the given minimum.
    public final int calcDialogSize(float fraction, int screenSize, int maxSize, int minDp) {
        int minSize = dpToPx(minDp);
        // Space left after the two 24dp margins; a screen narrower than the margins leaves 1.
        int available = screenSize - dpToPx(24) * 2;
        int upper = 1;
        int capped = Math.min(maxSize, available < 1 ? 1 : available);
        if (capped >= 1) {
            upper = capped;
        }
        // Clamping the minimum to the upper bound keeps lower <= upper, as coerceIn needs. At 3 px
        // per dp on a 1080 px portrait width: upper = min(1100, 1080 - 144) = 936, lower =
        // min(1080, 936) = 936, so round(1080 * 0.92) = 994 is cut to 936.
        int lower = Math.min(minSize, upper);
        return kotlin.ranges.RangesKt.coerceIn(kotlin.math.MathKt.roundToInt(screenSize * fraction), lower, upper);
    }
}
