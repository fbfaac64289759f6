/*
 * Groups many unrelated deferred tasks into one Runnable. The constructor fixes a kind and a
 * payload, and run() casts the payload to the type that kind expects before doing that task. The
 * cast happens only when run() executes, so a kind paired with the wrong payload type fails there
 * with ClassCastException, not at construction. Kind 19 steps every registered spring motion by
 * one frame and, while any remain, posts the driver's frame runnable for the next frame, which
 * makes it a frame loop. Every kind without its own case falls to the floating-menu scroll in the
 * default branch.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.y;
import androidx.recyclerview.widget.RecyclerView;

import activity.ComponentHostActivity;
import activity.DrawnExecutor;
import analytics.internal.Coroutines;
import app.floating2.FloatingMenuController;
import app.permission.PermissionCheckTask;
import app.permission.PermissionRequestHelper;
import app.permission.host.PermissionHost;
import app.permission.host.PermissionHostFragment;
import app.repository.ShakeDetector;
import app.util.ResultCallback;
import app.player.binding.ConfirmDialogBinding;
import callback.MetadataLoadCallback;
import collection.SimpleMap;
import com.example.buluforunity.JNIToAndroid;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ixtabex.carpet.car.impl.DefaultCarSource;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.ixtabex.carpet.ui.module.HomeFragment;
import com.unity3d.player.EmbeddedUnityPlayer;

import compat.CompatUtils;
import app.dress.DressBinding;
import emoji.FontMetadataLoader;
import encoding.OptimalEncoder;
import fileio.FileMapper;
import fontprovider.FontProviderAccess;
import fonts.FontResult;
import fragment.BaseFragment;
import fragment.FragmentViewOwner;
import fragment.HostActivity;
import frame.FrameCallbackAdapter;
import holder.ValueHolder;
import input.MaskedInput;
import input.MaskedInputManager;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.floating2.MenuHistoryAdapter;
import logging.Logger2;
import pair.ValuePair;
import screen.ActivityHelper;
import springanim.FrameAnimationDriver;
import springanim.MotionState;
import springanim.ScaleChangeListener;
import springanim.SpringModel;
import springanim.SpringMotion;

import tech.ixtabex.component.widgets.basic.ImageButton;
import tech.ixtabex.component.widgets.basic.ImageView;
import tech.ixtabex.component.widgets.toolbar.ToolBarTitleLine;

import textfield.ClearIconDelegate;
import textfield.DropdownIconDelegate;
import typeface.TypefaceFactory;
import ui.display.DisplayScaler;
import widget.ViewWrapper;

/**
 * Runnable that performs one of several deferred actions on {@code payload}, chosen by {@code kind}.
 */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 26 have their own cases, and every other value,
     * negative ones included, runs the default case.
     */
    public final int kind;
    /**
     * Target of the action. Its runtime type must match the type the chosen kind casts it to.
     */
    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ViewGroup.LayoutParams currentLayoutParams;
                FullscreenDialogFragment dialogFragment = (FullscreenDialogFragment) this.payload;
                ConfirmDialogBinding binding = ((FullscreenDialogFragment) dialogFragment).dialogBinding;
                // Returns early when the binding does not exist yet or the title area has no
                // layout params, since there is nothing to resize.
                if (binding == null || (currentLayoutParams = binding.titleArea.getLayoutParams()) == null) {
                    return;
                }
                // A run still queued from a dialog closed within 240 ms finds it detached: its
                // window was gone before onDestroyView could remove the run.
                if (!dialogFragment.isAdded()) return;
                // The params are written back only when the size changed. For example, params of
                // 600x400 against a computed 600x400 leave the view untouched and cause no
                // relayout.
                int newWidth = dialogFragment.getLayoutWidth();
                int newHeight = dialogFragment.getLayoutHeight();
                if (currentLayoutParams.width != newWidth || currentLayoutParams.height != newHeight) {
                    currentLayoutParams.width = newWidth;
                    currentLayoutParams.height = newHeight;
                    // The binding is read again before use. If it is null, the Kotlin
                    // uninitialized-property exception for _dialogBinding is thrown.
                    ConfirmDialogBinding currentBinding = ((FullscreenDialogFragment) dialogFragment).dialogBinding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_dialogBinding");
                        throw null;
                    }
                    // The same params object was changed in place, but setLayoutParams is still
                    // needed because it makes the view lay out again with the new size.
                    currentBinding.titleArea.setLayoutParams(currentLayoutParams);
                }
                return;
            }
            case 1: {
                WebViewDialogFragment webViewDialogFragment = (WebViewDialogFragment) this.payload;
                // getActivity returns null once the fragment is detached, so the display profile
                // is applied only while a host activity exists.
                android.app.Activity webViewActivity = webViewDialogFragment.getActivity();
                if (webViewActivity != null) {
                    DisplayScaler.applyProfile(webViewActivity);
                }
                return;
            }
            case 2: {
                h0_2 processOwner = (h0_2) this.payload;
                y lifecycleRegistry = ((h0_2) processOwner).f;
                // c is set here before the check below. A single run where both a and b are zero
                // therefore sends ON_PAUSE and then ON_STOP.
                if (processOwner.b == 0) {
                    processOwner.c = true;
                    lifecycleRegistry.e(o_2.ON_PAUSE);
                }
                // ON_STOP is sent only when a is zero and c is already set, and d is set right
                // after that dispatch.
                if (((h0_2) processOwner).a == 0) {
                    if (((h0_2) processOwner).c) {
                        lifecycleRegistry.e(o_2.ON_STOP);
                        ((h0_2) processOwner).d = true;
                    }
                }
                return;
            }
            case 3: {
                HomeFragment homeFragment = (HomeFragment) this.payload;
                Set set = HomeFragment.sharedSet;
                Activity hostActivity = homeFragment.getActivity();
                // Only a MainShellActivity host holds the embedded Unity player. Any other host,
                // or a null activity, makes this case do nothing.
                MainShellActivity mainActivity = hostActivity instanceof MainShellActivity ? (MainShellActivity) hostActivity : null;
                if (mainActivity != null) {
                    EmbeddedUnityPlayer embeddedUnityPlayer = mainActivity.unityPlayer;
                    if (embeddedUnityPlayer != null) {
                        // Focus is read from the decor view at the moment this runs, not when the
                        // action was posted.
                        embeddedUnityPlayer.onHostWindowFocusChanged(mainActivity.getWindow().getDecorView().hasWindowFocus());
                    }
                }
                return;
            }
            case 4: {
                ImageButton imageButton = (ImageButton) this.payload;
                KProperty[] descriptor = ImageButton.delegatedProperties;
                // Throws if the payload is null, before any drawable is read.
                Intrinsics.checkNotNullParameter(imageButton, "this$0");
                Drawable drawable = imageButton.getDrawable();
                // Only a BitmapDrawable is checked. A missing drawable or any other drawable type
                // returns early.
                if (drawable == null || !(drawable instanceof BitmapDrawable)) {
                    return;
                }
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                int drawableWidth = bitmapDrawable.getIntrinsicWidth();
                int drawableHeight = bitmapDrawable.getIntrinsicHeight();
                int viewWidth = ((ImageButton) imageButton).getWidth();
                int viewHeight = ((ImageButton) imageButton).getHeight();
                // A zero width or height means the view is not laid out yet, so the size test is
                // skipped.
                if (viewWidth != 0 && viewHeight != 0) {
                    // Logs when either side of the bitmap is more than twice the view's side. For
                    // example, a 1000x300 bitmap in a 400x400 view logs because 1000 > 800, while
                    // 800x300 does not.
                    if (drawableWidth > viewWidth * 2 || drawableHeight > viewHeight * 2) {
                        String message = new StringBuilder().append("Drawable: ").append(drawableWidth).append(" x ").append(drawableHeight).append(", ImageView: ").append(viewWidth).append(" x ").append(viewHeight).append(". Tip: Consider resizing large images to save memory. If loading use ").append("ImageResource.Remote(), you can use 'sizeMultiplier' to scale the image down.").toString();
                        // An oversized image is only reported through the logger; nothing is
                        // rescaled or replaced.
                        Logger2.INSTANCE.e(message);
                    }
                }
                return;
            }
            case 5: {
                // Same oversized-bitmap check as case 4, applied to the ImageView widget. A change
                // to the threshold or message belongs in both cases.
                ImageView imageView = (ImageView) this.payload;
                KProperty[] descriptor2 = ImageView.delegatedProperties;
                Intrinsics.checkNotNullParameter(imageView, "this$0");
                Drawable drawable2 = imageView.getDrawable();
                if (drawable2 == null || !(drawable2 instanceof BitmapDrawable)) {
                    return;
                }
                BitmapDrawable bitmapDrawable2 = (BitmapDrawable) drawable2;
                int drawableWidth2 = bitmapDrawable2.getIntrinsicWidth();
                int drawableHeight2 = bitmapDrawable2.getIntrinsicHeight();
                int viewWidth2 = ((ImageView) imageView).getWidth();
                int viewHeight2 = ((ImageView) imageView).getHeight();
                if (viewWidth2 != 0 && viewHeight2 != 0) {
                    if (drawableWidth2 > viewWidth2 * 2 || drawableHeight2 > viewHeight2 * 2) {
                        String message2 = new StringBuilder().append("Drawable: ").append(drawableWidth2).append(" x ").append(drawableHeight2).append(", ImageView: ").append(viewWidth2).append(" x ").append(viewHeight2).append(". Tip: Consider resizing large images to save memory. If loading use ").append("ImageResource.Remote(), you can use 'sizeMultiplier' to scale the image down.").toString();
                        Logger2.INSTANCE.e(message2);
                    }
                }
                return;
            }
            case 6: {
                DrawnExecutor executor = (DrawnExecutor) this.payload;
                // The runnable is cleared only after it returns. A second run then does nothing,
                // but if the runnable throws, the field stays set and the next run calls it again.
                Runnable runnable = executor.runnable;
                if (runnable != null) {
                    runnable.run();
                    executor.runnable = null;
                }
                return;
            }
            case 7: {
                ComponentHostActivity.runPendingAction((ComponentHostActivity) this.payload);
                return;
            }
            case 8: {
                DefaultCarSource.notifyListeners((DefaultCarSource) this.payload);
                return;
            }
            case 9: {
                // The payload is the toast text itself, passed straight to the JNI bridge.
                JNIToAndroid.showToast((String) this.payload);
                return;
            }
            case 10: {
                SettingsListAdapter settingsListAdapter = (SettingsListAdapter) this.payload;
                Intrinsics.checkNotNullParameter(settingsListAdapter, "this$0");
                Intrinsics.checkNotNullExpressionValue(settingsListAdapter.getDiffer().getCurrentList(), "getCurrentList(...)");
                return;
            }
            case 11: {
                ViewWrapper holder = (ViewWrapper) this.payload;
                View view = ((ViewWrapper) holder).view;
                // The wrapped view is detached only when its parent is a ViewGroup. A view with no
                // parent is left as it is.
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof ViewGroup) {
                    ((ViewGroup) viewParent).removeView(view);
                }
                return;
            }
            case 12: {
                OptimalEncoder optimalEncoder = (OptimalEncoder) this.payload;
                // scheduled is cleared before the state check, so a reschedule below starts from a
                // cleared flag. While getState() reports 2, the update is posted again with the
                // stored offset, and this repeats on each run until the state changes.
                optimalEncoder.scheduled = false;
                Object obj = optimalEncoder.target;
                if (((SideSheetBehavior) obj).getState() == 2) {
                    optimalEncoder.scheduleUpdate(optimalEncoder.offset);
                }
                return;
            }
            case 13: {
                ClearIconDelegate clearIconDelegate = (ClearIconDelegate) this.payload;
                clearIconDelegate.animateIcon(true);
                return;
            }
            case 14: {
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.payload;
                // The popup's visibility is read once, so the icon's checked state and popupDirty
                // always get the same value.
                boolean popupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setIconChecked(popupShowing);
                dropdownDelegate.popupDirty = popupShowing;
                return;
            }
            case 15: {
                TextInputLayout textInputLayout = (TextInputLayout) this.payload;
                // Asks the inner edit text, not the TextInputLayout itself, to lay out again.
                textInputLayout.getEditText().requestLayout();
                return;
            }
            case 16: {
                MaskedInput masked = (MaskedInput) this.payload;
                MaskedInputManager textWatcher = ((MaskedInput) masked).inputManager;
                // Refreshes the masked input through its manager.
                textWatcher.refresh();
                return;
            }
            case 17: {
                ToolBarTitleLine toolbar = (ToolBarTitleLine) this.payload;
                ToolBarTitleLine.onPostedUpdate(toolbar);
                return;
            }
            case 18: {
                MaterialButton materialButton = (MaterialButton) this.payload;
                materialButton.requestLayout();
                return;
            }
            case 19: {
                // Advances every registered spring animation by one frame.
                FrameAnimationDriver driver = (FrameAnimationDriver) ((FrameAnimationDriver) this.payload).frameDispatcher.driver;
                // frameTime and currentTime are two separate reads of the uptime clock. frameTime
                // stamps each motion, and currentTime decides whether a delayed start has come
                // due.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList callbacks = driver.callbacks;
                long currentTime = SystemClock.uptimeMillis();
                // The size is read again on each pass. Finished motions are set to null in their
                // slot instead of being removed, so indexes stay valid during the loop, and the
                // list is compacted afterwards.
                for (int index = 0; index < callbacks.size(); index++) {
                    SpringMotion motion = (SpringMotion) callbacks.get(index);
                    if (motion != null) {
                        SimpleMap startTimes = driver.delayedStartTimes;
                        Long startTime = (Long) startTimes.get(motion);
                        // A motion with a delayed start is skipped until its start time is
                        // strictly in the past. Once it is due, its entry is removed so later
                        // frames do not check it again.
                        if (startTime != null) {
                            if (startTime >= currentTime) {
                                continue;
                            }
                            startTimes.remove(motion);
                        }
                        long lastFrameTime = motion.lastFrameTime;
                        // A zero lastFrameTime marks the first frame after a start. That frame
                        // only records the time and applies the current value, without stepping
                        // the spring.
                        if (lastFrameTime == 0L) {
                            motion.lastFrameTime = frameTime;
                            motion.applyValue(motion.value);
                        } else {
                            motion.lastFrameTime = frameTime;
                            float durationScale = SpringMotion.getHandler().durationScale;
                            // Elapsed time is divided by the animator duration scale, so 16 ms at
                            // scale 0.5 becomes a 32 ms step. A scale of zero would divide by
                            // zero, so Integer.MAX_VALUE ms is used instead.
                            long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                            int finished;
                            // An end request jumps straight to the final position. Any pending
                            // target is adopted first, velocity is set to zero, and the motion
                            // finishes this frame.
                            if (motion.endRequested) {
                                float pendingPosition = motion.pendingPosition;
                                // Float.MAX_VALUE marks that no new target is pending.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0F;
                                motion.endRequested = false;
                                finished = 1;
                            } else {
                                // A new target mid-flight splits the step. The first half runs
                                // toward the old final position, the target is swapped, and the
                                // second half runs toward the new one, so 32 ms becomes two 16 ms
                                // steps. An odd interval loses 1 ms to integer division.
                                if (motion.pendingPosition != Float.MAX_VALUE) {
                                    SpringModel spring = motion.spring;
                                    float value = motion.value;
                                    double velocity = motion.velocity;
                                    long halfTime = deltaTime / 2L;
                                    MotionState halfState = spring.step(value, velocity, halfTime);
                                    SpringModel updatedSpring = motion.spring;
                                    updatedSpring.finalPosition = motion.pendingPosition;
                                    motion.pendingPosition = Float.MAX_VALUE;
                                    MotionState state = updatedSpring.step(halfState.value, halfState.velocity, halfTime);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                } else {
                                    MotionState state = motion.spring.step(motion.value, motion.velocity, deltaTime);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                }
                                // The value is clamped to the finite float range before the settle
                                // test, so an infinite value from the step is bounded.
                                float clampedValue = motion.value = Math.min(motion.value = Math.max(motion.value, -3.4028235E38F), Float.MAX_VALUE);
                                float currentVelocity = motion.velocity;
                                SpringModel spring = motion.spring;
                                spring.getClass();
                                // The motion counts as settled only when both |velocity| <
                                // velocityThreshold and |value - finalPosition| < valueThreshold.
                                // A settled motion snaps to the final position with zero velocity,
                                // and otherwise it keeps running.
                                if (!(Math.abs(currentVelocity) < spring.velocityThreshold) || !(Math.abs(clampedValue - (float) spring.finalPosition) < spring.valueThreshold)) {
                                    finished = 0;
                                } else {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0F;
                                    finished = 1;
                                }
                            }
                            // Every stepped frame, finished or not, clamps again and pushes the
                            // value out through applyValue.
                            motion.applyValue(motion.value = Math.max(motion.value = Math.min(motion.value, Float.MAX_VALUE), -3.4028235E38F));
                            // A finished motion stops, loses any delayed start, gets its slot in
                            // the handler's list set to null with the list marked dirty, and has
                            // lastFrameTime and startValueSet reset. The next start then begins
                            // with a fresh first frame.
                            if (finished != 0) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                FrameAnimationDriver handler = SpringMotion.getHandler();
                                handler.delayedStartTimes.remove(motion);
                                ArrayList handlerCallbacks = handler.callbacks;
                                int indexOf = handlerCallbacks.indexOf(motion);
                                if (indexOf >= 0) {
                                    handlerCallbacks.set(indexOf, null);
                                    handler.listDirty = true;
                                }
                                motion.lastFrameTime = 0L;
                                motion.startValueSet = false;
                                for (int listenerIndex = 0; listenerIndex < endListeners.size(); listenerIndex++) {
                                    if (endListeners.get(listenerIndex) != null) {
                                        endListeners.get(listenerIndex).getClass();
                                        throw new ClassCastException();
                                    }
                                }
                                // Null listener entries are removed back to front, so each removal
                                // does not shift entries that are still to be visited.
                                for (int listenerIndex = endListeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                    if (endListeners.get(listenerIndex) == null) {
                                        endListeners.remove(listenerIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction happens only after the loop, back to front, and only when some motion
                // has been nulled out.
                if (driver.listDirty) {
                    for (int index = callbacks.size() - 1; index >= 0; index--) {
                        if (callbacks.get(index) == null) {
                            callbacks.remove(index);
                        }
                    }
                    // On API 33 and above, the duration-scale listener is unregistered and its
                    // holder cleared once no motions remain.
                    if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ValueHolder listenerHolder = driver.scaleListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((ScaleChangeListener) listenerHolder.value);
                        listenerHolder.value = null;
                    }
                    driver.listDirty = false;
                }
                // While any motion remains, the driver's frame runnable is posted for the next
                // frame. An empty list stops the loop until something posts it again.
                if (callbacks.size() > 0) {
                    ValueHolder choreographerHolder = driver.choreographerHolder;
                    DeferredAction frameRunnable = driver.frameRunnable;
                    ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(1, frameRunnable));
                }
                return;
            }
            case 20: {
                CarouselLayoutManager carouselManager = (CarouselLayoutManager) this.payload;
                // Passes the current alignment back through its setter, so the setter's update
                // logic runs again with an unchanged value.
                carouselManager.setCarouselAlignment(carouselManager.getCarouselAlignment());
                return;
            }
            case 21: {
                FontMetadataLoader fontLoader = (FontMetadataLoader) this.payload;
                Object stateLock = fontLoader.lock;
                // With no callback registered, the load is abandoned before any font work. The
                // lock is held only for this check.
                synchronized (stateLock) {
                    if (fontLoader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = fontLoader.retrieveFontInfo();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        Object synchroLock = fontLoader.lock;
                        synchronized (synchroLock) {}
                    }
                    // Any non-zero result code, 2 included, throws RuntimeException. The catch
                    // below turns it into onFailed and cleanUp.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    Coroutines coroutines;
                    try {
                        String tag = "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface";
                        Trace.beginSection(tag);
                        FontProviderAccess providerAccess = fontLoader.fontProviderAccess;
                        Context context = fontLoader.context;
                        providerAccess.getClass();
                        // The typeface and the mapped buffer both come from the same font result.
                        // If either is null, the load fails with "Unable to open file."
                        Typeface font = TypefaceFactory.create(context, new FontResult[]{
                                fontResult
                        }, 0);
                        MappedByteBuffer buffer = FileMapper.mapFile(fontLoader.context, fontResult.uri);
                        if (buffer == null || font == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // The trace sections nest: the inner one covers parsing the metadata and
                        // the outer one covers the whole typeface build. The finally blocks close
                        // both even when parsing throws.
                        try {
                            String sectionName = "EmojiCompat.MetadataRepo.create";
                            Trace.beginSection(sectionName);
                            coroutines = new Coroutines(font, CompatUtils.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock at delivery, so a callback cleared
                    // during loading receives nothing.
                    synchronized (fontLoader.lock) {
                        MetadataLoadCallback callback = fontLoader.callback;
                        if (callback != null) {
                            callback.onLoaded(coroutines);
                        }
                    }
                    // onLoaded runs inside the try, so an exception thrown by it also reaches
                    // onFailed. cleanUp runs on both paths.
                    fontLoader.cleanUp();
                } catch (Throwable exception) {
                    synchronized (fontLoader.lock) {
                        MetadataLoadCallback callback = fontLoader.callback;
                        if (callback != null) {
                            callback.onFailed(exception);
                        }
                    }
                    fontLoader.cleanUp();
                }
                return;
            }
            case 22: {
                ShakeDetector detector = (ShakeDetector) this.payload;
                ShakeDetector shakeDetector = (ShakeDetector) detector;
                // Acts once per trigger. The flag is cleared and the recent timestamps are dropped
                // before onShake is given false, so a repeated run does nothing.
                if (shakeDetector.triggered) {
                    shakeDetector.triggered = false;
                    shakeDetector.recentTimes.clear();
                    shakeDetector.onShake.invoke(Boolean.FALSE);
                }
                return;
            }
            case 23: {
                BaseFragment fragment = (BaseFragment) this.payload;
                FragmentViewOwner fragmentStateManager = fragment.viewOwner;
                Bundle pendingSavedState = fragment.savedViewState;
                // The saved view state is handed to the state controller and then set to null, so
                // the fragment no longer holds it after the restore.
                fragmentStateManager.savedStateController.performRestore(pendingSavedState);
                fragment.savedViewState = null;
                return;
            }
            case 24: {
                PermissionRequestHelper helper = (PermissionRequestHelper) this.payload;
                Object hostFragment = helper.host;
                // Returns when the host fragment is not added, is being removed, or its activity
                // is gone. The pending callback is then left in place for a later run.
                if (!((PermissionHostFragment) hostFragment).isAdded() || ((PermissionHostFragment) hostFragment).isRemoving() || CompatUtils.isActivityGone(((PermissionHostFragment) hostFragment).getActivity())) {
                    return;
                }
                ValuePair pendingCallback = helper.pendingCallback;
                // The pending pair is taken and cleared before it runs, so the check task runs at
                // most once even if this action runs again.
                helper.pendingCallback = null;
                if (pendingCallback != null) {
                    Object resultCallback = pendingCallback.first;
                    Object checkTask = pendingCallback.second;
                    ((ResultCallback) resultCallback).getClass();
                    ((PermissionCheckTask) checkTask).run();
                }
                // isFinished and onRequestFinished follow whether or not a callback was pending.
                helper.isFinished = true;
                ((PermissionHost) hostFragment).onRequestFinished();
                return;
            }
            case 25: {
                ActivityHelper.apply((Activity) this.payload);
                return;
            }
            case 26: {
                ((DressBinding) this.payload).update();
                return;
            }
            default: {
                // Scrolls the history list to its last item when the adapter has any items. An
                // uninitialized adapter or list throws the Kotlin uninitialized-property exception
                // instead of returning.
                FloatingMenuController floatingMenuController = (FloatingMenuController) this.payload;
                MenuHistoryAdapter historyAdapter = floatingMenuController.menuView;
                if (historyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("historyAdapter");
                    throw null;
                }
                int historyCount = historyAdapter.getItemCount();
                if (historyCount > 0) {
                    RecyclerView historyList = floatingMenuController.recyclerList;
                    if (historyList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("historyList");
                        throw null;
                    }
                    // For example, 5 items scroll to position 4. An empty adapter skips the
                    // scroll.
                    historyList.scrollToPosition(historyCount - 1);
                }
                return;
            }
        }
    }
}
