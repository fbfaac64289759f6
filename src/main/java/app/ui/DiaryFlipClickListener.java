/*
 * Handles taps on the diary flip screen: action 0 asks the web page to turn forward, action 1
 * backward, and any other value retries loading. Flip taps are ignored while that direction is
 * disabled or a flip is running, and the fragment's isFlipping flag is raised only when the
 * renderer reports that the script ran. The retry hides one panel, shows another, and either
 * resets and reloads the existing renderer or attaches a new one.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import binding.ManifestInfo;

import com.ixtabex.carpet.ui.diary.DiaryWebRenderer;
import com.ixtabex.carpet.ui.module.DiaryFlipFragment;

import runtime.NullChecks;

public final class DiaryFlipClickListener implements View.OnClickListener {
    public final int action;
    public final DiaryFlipFragment fragment;
    
    public DiaryFlipClickListener(DiaryFlipFragment fragment, int action) {
        this.action    = action;
        this.fragment  = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DiaryFlipFragment df = fragment;
                // Ignored when the direction is disabled or a flip is already in progress, so
                // rapid taps do not start several flips.
                if (!df.nextEnabled || df.isFlipping) {
                    return;
                }
                DiaryWebRenderer vc = df.flipController;
                if (vc == null) {
                    return;
                }
                boolean executed = vc.evaluateIfReady(
                        "window.BuluDiary && window.BuluDiary.flipNext()", true);
                // The flag is set only when the script actually ran; a tap before the page is
                // ready leaves it false, so later taps still work.
                if (executed) {
                    df.isFlipping = true;
                    return;
                }
                return;
            }
            case 1: {
                DiaryFlipFragment df = fragment;
                if (!df.prevEnabled || df.isFlipping) {
                    return;
                }
                DiaryWebRenderer vc = df.flipController;
                if (vc == null) {
                    return;
                }
                boolean executed = vc.evaluateIfReady(
                        "window.BuluDiary && window.BuluDiary.flipPrevious()", true);
                if (executed) {
                    df.isFlipping = true;
                    return;
                }
                return;
            }
            default: {
                DiaryFlipFragment df = fragment;
                ManifestInfo db = df.binding;
                NullChecks.checkNotNull(db);
                ((LinearLayout) db.first).setVisibility(8);
                ManifestInfo db2 = df.binding;
                NullChecks.checkNotNull(db2);
                ((LinearLayout) db2.third).setVisibility(0);
                DiaryWebRenderer vc = df.flipController;
                if (vc != null) {
                    // A destroyed renderer is left alone: no reset, no reload and no new attach.
                    if (vc.isDestroyed) {
                        return;
                    }
                    // All cached page state is cleared before the bundled page reloads, so nothing
                    // from the previous load carries over.
                    vc.isReady         = false;
                    vc.isFlipping      = false;
                    vc.pendingPayload  = null;
                    vc.lastPayload     = null;
                    vc.lastPageChanged = null;
                    vc.lastFlipState   = null;
                    vc.lastError       = null;
                    vc.webView.loadUrl("https://appassets.androidplatform.net/assets/diary_flip/index.html");
                    return;
                }
                // With no renderer one is attached, and the error view is shown only when
                // attaching fails.
                boolean attached = df.attachController();
                if (attached) {
                    return;
                }
                df.showError();
                return;
            }
        }
    }
}
