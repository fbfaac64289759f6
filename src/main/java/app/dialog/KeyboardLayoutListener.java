/*
 * Keeps a focused view above the soft keyboard in a fullscreen dialog by re-measuring on every
 * global layout. It estimates the covered height at the bottom of the window from the shrink of
 * the visible display frame and from the IME insets. Window bounds come from WindowMetrics on API
 * 30 and later, or from the decor view's screen position otherwise. Past a threshold it shifts the
 * fragment's titleArea up and sets layoutPending; below it, it clears layoutPending and animates
 * titleArea back.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;

import com.yimengai.bulu.R;

import java.util.WeakHashMap;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Supplies the view to keep visible; when it returns null the pass does nothing.
   */
  public final kotlin.jvm.functions.Function0 viewProvider;

  public final View rootView;

  /**
   * Height used when the root or decor view reports a height of 0 or less.
   */
  public final int fallbackHeight;

  public final Window window;

  public final FullscreenDialogFragment fragment;

  public KeyboardLayoutListener(kotlin.jvm.functions.Function0 viewProvider, View rootView, int fallbackHeight, Window window, FullscreenDialogFragment fragment) {
    this.viewProvider = viewProvider;
    this.rootView = rootView;
    this.fallbackHeight = fallbackHeight;
    this.window = window;
    this.fragment = fragment;
  }

  // Moves the dialog content up when the soft keyboard would cover the focused view.
  @Override
  public final void onGlobalLayout() {
    final View view = (View) this.viewProvider.invoke();
    if (view != null) {
      final Rect rect = new Rect();
      final View rootView = this.rootView;
      rootView.getWindowVisibleDisplayFrame(rect);
      final int height = rootView.getHeight();
      Integer measuredHeight = height;
      Integer decorHeight = null;
      if (height <= 0) {
        measuredHeight = null;
      }
      final int fallbackHeight = this.fallbackHeight;
      final int intValue;
      if (measuredHeight != null) {
        intValue = measuredHeight;
      } else {
        intValue = fallbackHeight;
      }
      final View decorView = this.window.getDecorView();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      final int[] array = new int[2];
      decorView.getLocationOnScreen(array);
      final int sdkInt = Build.VERSION.SDK_INT;
      final FullscreenDialogFragment fragment = this.fragment;
      Activity activity;
      WindowManager windowManager;
      WindowMetrics currentWindowMetrics;
      final Rect bounds;
      // WindowMetrics exists only from API 30; without it, or without an activity, the bounds come
      // from the decor view.
      if (sdkInt >= 30 && (activity = fragment.getActivity()) != null
          && (windowManager = activity.getWindowManager()) != null
          && (currentWindowMetrics = windowManager.getCurrentWindowMetrics()) != null) {
        bounds = currentWindowMetrics.getBounds();
      } else {
        bounds = null;
      }
      final int top;
      if (bounds != null) {
        top = bounds.top;
      } else {
        top = array[1];
      }
      final int bottom;
      if (bounds != null) {
        bottom = bounds.bottom;
      } else {
        final int screenTop = array[1];
        final int decorViewHeight = decorView.getHeight();
        final Integer boxedDecorHeight = decorViewHeight;
        if (decorViewHeight > 0) {
          decorHeight = boxedDecorHeight;
        }
        bottom = (decorHeight != null ? decorHeight.intValue() : fallbackHeight) + screenTop;
      }
      final androidx.core.view.WindowInsetsCompat insets = androidx.core.view.ViewCompat.getRootWindowInsets(decorView);
      // 8 is the ime() inset type mask; with no root insets the IME counts as hidden with a bottom
      // inset of 0.
      final boolean imeVisible = insets != null && insets.isVisible(8);
      androidx.core.graphics.Insets imeInsets;
      final int imeBottom;
      if (insets != null && (imeInsets = insets.getInsets(8)) != null) {
        imeBottom = imeInsets.bottom;
      } else {
        imeBottom = 0;
      }
      // Height lost from the visible frame, e.g. root 2000 and frame 1200 give 800; a negative
      // result is treated as 0 on the next line.
      final int covered = intValue - rect.height();
      int visibleBottom = com.bumptech.glide.c_2.e(bottom - (covered < 0 ? 0 : covered), top, bottom);
      final int imeTop = com.bumptech.glide.c_2.e(bottom - imeBottom, top, bottom);
      // When both estimates exist, the smaller bottom, meaning the larger covered area, wins.
      if (imeVisible && imeBottom > 0) {
        visibleBottom = Math.min(visibleBottom, imeTop);
      }
      final int overlap = bottom - visibleBottom;
      final int keyboardHeight = overlap < 0 ? 0 : overlap;
      // At least 100px or 15% of the root height: 2000 gives 300, while 600 gives 90, so 100
      // applies.
      final int threshold = Math.max(100, (int) (intValue * 0.15F));
      final float noShift = 0.0F;
      if (keyboardHeight > threshold) {
        fragment.layoutPending = true;
        final Rect visibleRect = new Rect();
        if (view.getGlobalVisibleRect(visibleRect)) {
          final float translationY = fragment.requireBinding().titleArea.getTranslationY();
          // Removing the current translation gives the unshifted bottom, e.g. bottom 1500,
          // translation -200, gap 32 and visibleBottom 1200 give 1500+200+32-1200 = 532, so
          // titleArea moves to -532; a negative shift moves it to 0.
          final float shift = visibleRect.bottom - translationY
              + fragment.getResources().getDimensionPixelSize(R.dimen.dialog_keyboard_safe_gap) - visibleBottom;
          // Cancels a running return animation so it cannot overwrite the new translation.
          fragment.requireBinding().titleArea.animate().cancel();
          fragment.requireBinding().titleArea.setTranslationY(-(!(shift < 0.0F) ? shift : noShift));
          return;
        }
      } else {
        fragment.layoutPending = false;
        if (fragment.requireBinding().titleArea.getTranslationY() != 0.0F) {
          // Animates back over 250 ms only when titleArea is still displaced.
          fragment.requireBinding().titleArea.animate().translationY(0.0F).setDuration(250L).start();
          return;
        }
      }
    }
  }
}
