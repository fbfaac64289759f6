/*
 * Runs one of three jobs picked by kind, reading payload and flag differently for each. Kind 0
 * treats payload as a Context: it times a call that returns an identifier string, commits the
 * value and the elapsed time to shared preferences, and can decrement a shared counter. Kind 1
 * passes flag to a Glide connectivity listener on the main thread. Any other kind treats payload
 * as MainShellActivity and moves its Live2D render translation to the blank area of the current
 * destination, either snapping or animating. The running animator is kept on the activity so the
 * next run can cancel it.
 */
package app.analytics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import app.animation.AnimatorUpdateDispatcher;

import b8.j;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.util.Util;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;

import analytics.internal.z_2;

import androidx.fragment.app.Fragment;

import logs.MobclickLogger;

import timber.log.Timber;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run: 0 and 1 have their own cases, and every other value falls to the
     * default positioning job.
     */
    public final int kind;
    /**
     * Cast in run to Context for kind 0, to ConnectivityListener for kind 1 and to
     * MainShellActivity otherwise; a mismatched type fails with ClassCastException when run
     * executes.
     */
    public final Object payload;
    /**
     * For kind 0, whether to decrement the shared counter; for kind 1, the new connectivity state;
     * otherwise, whether a change may be animated.
     */
    public final boolean flag;

    /**
     * The view argument is ignored; kind 2 sends run to the default branch, so this builds the
     * positioning job.
     */
    public TaskRunnable(FragmentContainerView view, MainShellActivity activity, boolean z) {
        this.kind = 2;
        this.payload = activity;
        this.flag = z;
    }

    public TaskRunnable(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // stores the OAID and how long it took to read it
                SharedPreferences sp;
                String oaid;
                try {
                    // Mode 0 opens the preferences file named by j.e privately; a failure here or
                    // in the timed call returns before any value write or counter change.
                    sp = ((Context) this.payload).getSharedPreferences(j.e, 0);
                    long start = System.currentTimeMillis();
                    oaid = z_2.b((Context) this.payload);
                    // Elapsed wall-clock milliseconds, e.g. a start of 1000 and an end of 1040
                    // give 40, stored as the string "40".
                    long required = System.currentTimeMillis() - start;
                    // The timing is kept only for a non-empty result; the value itself is written
                    // below even when it is empty.
                    if (!TextUtils.isEmpty(oaid) && sp != null) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("key_umeng_sp_oaid_required_time", "" + required);
                        // commit blocks until the write finishes, and each key gets its own edit
                        // and commit.
                        edit.commit();
                    }
                } catch (Exception e) {
                    return;
                }
                try {
                    if (sp != null) {
                        SharedPreferences.Editor edit2 = sp.edit();
                        edit2.putString("key_umeng_sp_oaid", oaid);
                        edit2.commit();
                        MobclickLogger.logInfo("MobclickRT", "[ncc]: write oaid to sp complete.");
                    }
                    // On devices whose manufacturer string matches HONOR in any letter case, the
                    // same value is also copied to a second key.
                    if (Build.MANUFACTURER.equalsIgnoreCase("HONOR") && sp != null) {
                        SharedPreferences.Editor edit3 = sp.edit();
                        edit3.putString("key_umeng_sp_honor_oaid", oaid);
                        edit3.commit();
                        MobclickLogger.logInfo("MobclickRT", "[ncc]: write oaid to sp complete.");
                    }
                    // The decrement comes only after the preference writes and is skipped if the
                    // first block threw; an exception inside the lock is swallowed.
                    if (this.flag) {
                        String tag = q7.b_2.a;
                        synchronized (q7.b_2.class) {
                            try {
                                q7.b_2.c--;
                            } catch (Exception e) {
                            }
                        }
                    }
                } catch (Throwable e) {
                    // failures here are ignored
                }
                return;
            }
            case 1: {
                // applies the new state and notifies the listener when it changed
                boolean state = this.flag;
                // Glide's check throws when called off the main thread, so this branch has to be
                // posted there.
                Util.assertMainThread();
                // The listener itself skips a repeat of the same value.
                if (this.payload != null) {
                    ((ConnectivityMonitor.ConnectivityListener) this.payload).onConnectivityChanged(state);
                    return;
                }
                return;
            }
            default: {
                // centers the model in the blank area of the current destination
                MainShellActivity activity = (MainShellActivity) this.payload;
                boolean animate = this.flag;
                int i = MainShellActivity.NO_FLAGS;
                // Each lookup below, from the nav host down to both visible rectangles, returns
                // silently when it yields nothing and leaves the translation unchanged.
                Fragment findFragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
                NavHostFragment navHostFragment = null;
                if (findFragmentById instanceof NavHostFragment) {
                    navHostFragment = (NavHostFragment) findFragmentById;
                }
                if (navHostFragment != null) {
                    Fragment destinationFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (destinationFragment != null) {
                        View destinationView = destinationFragment.getView();
                        if (destinationView != null) {
                            View blankAreaView = MainShellActivity.findBlankAreaView(destinationView);
                            if (blankAreaView != null) {
                                Rect surfaceScreenRect = new Rect();
                                Rect blankScreenRect = new Rect();
                                // Both rectangles are in screen coordinates, so subtracting the
                                // surface's left edge gives the blank area's right edge relative
                                // to the surface; e.g. a blank right of 900 and a surface left of
                                // 100 give 800.
                                if (activity.getLive2dView().getGlobalVisibleRect(surfaceScreenRect) && blankAreaView.getGlobalVisibleRect(blankScreenRect)) {
                                    float contentEnd = blankScreenRect.right - surfaceScreenRect.left;
                                    int surfaceWidth = surfaceScreenRect.width();
                                    int surfaceHeight = surfaceScreenRect.height();
                                    Float renderTranslate = null;
                                    // only for a finite offset and a surface with a size
                                    if (Math.abs(contentEnd) <= Float.MAX_VALUE && surfaceWidth > 0 && surfaceHeight > 0) {
                                        float width = surfaceWidth;
                                        // This reduces to the result of c_2.d divided by the
                                        // surface height: if that call yields 800 on a 1080x1600
                                        // surface, ((800+1080)/2 - 540)/800 = 0.5.
                                        renderTranslate = ((com.bumptech.glide.c_2.d(contentEnd, 0.0F, width) + width) / 2.0F - width / 2.0F)
                                                / (surfaceHeight / 2.0F);
                                    }
                                    if (renderTranslate != null) {
                                        Float expectedTranslate = renderTranslate;
                                        Timber.Forest logger = Timber.Forest;
                                        // Integer copies are recomputed only for the log line.
                                        int contentEndX = blankScreenRect.right - surfaceScreenRect.left;
                                        int surfaceWidth2 = surfaceScreenRect.width();
                                        int surfaceHeight2 = surfaceScreenRect.height();
                                        logger.i(a2.Strings.builderForTriple(contentEndX, surfaceWidth2,
                                                "[MainShellActivity] Bulu blank-area center: contentEndX=",
                                                ", surface=", "x").append(surfaceHeight2).append(", renderTranslationX=")
                                                .append(expectedTranslate.floatValue()).toString());
                                        float currentTranslate2 = activity.getLive2dView().getRenderTranslateX();
                                        // Within 0.001 of the target, the value is set directly
                                        // and no animator is started or cancelled.
                                        if (Math.abs(currentTranslate2 - expectedTranslate.floatValue()) < 0.001f) {
                                            activity.getLive2dView().setRenderTranslateX(expectedTranslate.floatValue());
                                            activity.animating = true;
                                            return;
                                        }
                                        // An animator left from an earlier run is cancelled, so it
                                        // stops driving the translation before the new value is
                                        // applied.
                                        ValueAnimator previousAnimator = activity.animator;
                                        if (previousAnimator != null) {
                                            previousAnimator.cancel();
                                        }
                                        // When flag is false or activity.animating is not yet
                                        // true, the value is set directly; every placement path
                                        // sets animating to true, so later flagged runs animate.
                                        if (!animate || !activity.animating) {
                                            activity.getLive2dView().setRenderTranslateX(expectedTranslate.floatValue());
                                            activity.animating = true;
                                            return;
                                        }
                                        // Animates from the current value to the target over 350
                                        // ms with a DecelerateInterpolator.
                                        ValueAnimator animator = ValueAnimator.ofFloat(currentTranslate2, expectedTranslate.floatValue());
                                        animator.setInterpolator(new DecelerateInterpolator());
                                        animator.setDuration(350L);
                                        animator.addUpdateListener(new AnimatorUpdateDispatcher(5, activity));
                                        animator.start();
                                        // Stored so the next run can cancel it.
                                        activity.animator = animator;
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
