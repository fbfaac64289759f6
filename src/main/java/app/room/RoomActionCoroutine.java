/*
 * Runs one of four short actions as a coroutine body, chosen by kind and applied to target, whose
 * runtime type has to match the kind. create rebuilds the body with the same kind and target for a
 * new continuation. invoke makes such a copy and calls its invokeSuspend directly with Unit. None
 * of the branches suspends, so each action completes inside that single call and invoke returns
 * Unit.
 */
package app.room;

import android.opengl.GLES20;
import android.os.Handler;

import app.binding.HomeScreenBinding;
import app.dialog.TaskDispatcher;
import app.event.RoomEvents;
import app.floating.FloatingWindow;
import app.floating2.FloatingLive2dManager;
import app.floating2.FloatingMenuController;
import app.live2d.util.MiscUtils;
import app.log.AppLog;
import app.util.StringHelpers;
import com.ixtabex.carpet.live2d.Live2dView;
import com.ixtabex.carpet.ui.MainActivity;
import com.yimengai.bulu.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import live2d.model.Live2dModel;
import live2d.model.Live2dSprite;
import live2d.model.Live2dStateHolder;
import live2d.shader.SpriteShader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared coroutine body selected by {@link #kind}: 0 reports a missing login, 1 releases the
 * Live2D view's GL resources, 2 toggles the floating menu, 3 releases the activity's Live2D view.
 */
public final class RoomActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create and invokeSuspend. Values 0, 1 and 2 have their own branches,
     * and any other value takes the MainActivity branch.
     */
    public final int kind;
    /**
     * The object the branch acts on: a RoomViewModel, Live2dView, FloatingLive2dManager or
     * MainActivity, depending on kind. It is held as Object, so a mismatch only shows up as a
     * ClassCastException when a branch casts it.
     */
    public final Object target;

    /**
     * The arity 2 passed up matches the Function2 shape (scope, continuation) that invoke
     * receives.
     */
    public RoomActionCoroutine(int kind, Continuation continuation, Object target) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each case casts target to the type its branch expects before copying, so a wrong target
        // fails here rather than inside invokeSuspend.
        switch (this.kind) {
            case 0:
                return new RoomActionCoroutine(0, continuation, (RoomViewModel) this.target);
            case 1:
                return new RoomActionCoroutine(1, continuation, (Live2dView) this.target);
            case 2:
                return new RoomActionCoroutine(2, continuation, (FloatingLive2dManager) this.target);
            default:
                return new RoomActionCoroutine(3, continuation, (MainActivity) this.target);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All four cases do the same thing. Each builds a fresh body for the given continuation
        // and runs it synchronously; the value invokeSuspend returns is dropped and Unit is
        // returned instead.
        switch (currentKind) {
            case 0:
                {
                    RoomActionCoroutine coroutine = (RoomActionCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    RoomActionCoroutine coroutine = (RoomActionCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    RoomActionCoroutine coroutine = (RoomActionCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    RoomActionCoroutine coroutine = (RoomActionCoroutine) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (currentKind) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.f_2.B(obj);
                    Handler handler = RoomEvents.mainHandler;
                    // The message is read from the view model's context, so it follows the app's
                    // resources for the current locale. It is posted through RoomEvents with code
                    // -1.
                    String string = ((RoomViewModel) receiver).context.getString(R.string.app_room_error_missing_login);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    RoomEvents.postRoomError(-1, string);
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.f_2.B(obj);
                    Live2dView view = (Live2dView) receiver;
                    // The model reference is taken and the view field cleared first, so the view
                    // no longer points at a model that is released further down.
                    Live2dModel model = view.model;
                    view.model = null;
                    Live2dSprite sprite = view.sprite;
                    if (sprite != null) {
                        SpriteShader shader = sprite.shader;
                        if (shader != null) {
                            int shaderId = shader.shaderId;
                            // A shader id of 0 is the GL value for no shader object, so deletion
                            // and logging are skipped for it, as they are when the sprite or its
                            // shader is missing.
                            if (shaderId != 0) {
                                GLES20.glDeleteShader(shaderId);
                                AppLog.INSTANCE.info(StringHelpers.concat("[Live2dSprite] Sprite shader ", shaderId, " is released."));
                            }
                        }
                    }
                    // The sprite is dropped even when it had no shader, leaving the view with
                    // neither model nor sprite.
                    view.sprite = null;
                    ga.a1_2 state = Live2dStateHolder.stateFlow;
                    // The model saved before the field was cleared is released after the shader.
                    // The renderer's offscreen surface is destroyed last.
                    MiscUtils.releaseModel(model);
                    view.renderer.destroyOffscreenSurface();
                    return unit;
                }
            case 2:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.f_2.B(obj);
                    FloatingLive2dManager manager = (FloatingLive2dManager) receiver;
                    FloatingMenuController menuController = manager.menuController;
                    // There are three outcomes. If the menu is shown and expanded, it is only
                    // collapsed. If it is shown but collapsed, the menu and both windows are
                    // hidden. If it is not shown, the panel opens. Two runs in a row on an
                    // expanded menu therefore collapse it first and then hide everything.
                    if (manager.menuShown) {
                        if ((Boolean) menuController.expanded.getValue()) {
                            ga.a1_2 expanded = menuController.expanded;
                            // expanded is read a second time just before the change, and the
                            // collapse is logged only when it is still true.
                            if ((Boolean) expanded.getValue()) {
                                AppLog.INSTANCE.info("[MenuBar] collapse() called (was expanded)");
                                expanded.k(null, Boolean.FALSE);
                            }
                        } else {
                            menuController.hide();
                            // Each window is told to stop showing only if its showing flag is set.
                            // Each gets its own TaskDispatcher, built from 23 and that window.
                            FloatingWindow primaryWindow = manager.primaryWindow;
                            if (primaryWindow.showing) {
                                primaryWindow.setShowing(false, new TaskDispatcher(23, primaryWindow));
                            }
                            FloatingWindow secondaryWindow = manager.secondaryWindow;
                            if (secondaryWindow.showing) {
                                secondaryWindow.setShowing(false, new TaskDispatcher(23, secondaryWindow));
                            }
                            // Cleared after the windows are hidden, so the next run takes the
                            // openPanel path.
                            manager.menuShown = false;
                        }
                    } else {
                        manager.openPanel();
                    }
                    return unit;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    com.bumptech.glide.f_2.B(obj);
                    MainActivity activity = (MainActivity) receiver;
                    // The Live2D view is reached through the activity's home screen binding.
                    Live2dView live2dView = ((HomeScreenBinding) activity.getBinding()).live2dView;
                    AppLog.INSTANCE.info("[Live2dView] Request release resource on next surface destroy.");
                    AtomicBoolean releaseFlag = live2dView.releaseOnSurfaceDestroy;
                    // Retries compare-and-set against the value just read until it succeeds, so
                    // the flag ends up true whatever another thread wrote in between.
                    while (!releaseFlag.compareAndSet(releaseFlag.get(), true)) {}
                    // The flag is set before the exit action is performed, so any surface destroy
                    // this action triggers already sees it.
                    activity.getExitController().exitAction.perform();
                    return unit;
                }
        }
    }
}
