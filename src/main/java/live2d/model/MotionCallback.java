/*
 * One class serves three callbacks through four untyped slots. As a Cubism began-motion callback
 * (kind 0), it logs the start. As a finished-motion callback (any other kind), it logs the finish
 * and reacts to state-transition groups. As a CancellationSignal listener, it tears down a
 * fragment view animation. execute expects a DefaultBearModel, name, group and MotionPriority in
 * the slots, while onCancel expects a View, ViewGroup, Runnable and
 * SpecialEffectsController.Operation, so a mismatch fails with ClassCastException.
 */
package live2d.model;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.bear.DefaultBearModel;
import app.main.MainActivityAction;
import a2.Strings;

import com.live2d.sdk.cubism.framework.motion.ACubismMotion;
import com.live2d.sdk.cubism.framework.motion.IBeganMotionCallback;
import com.live2d.sdk.cubism.framework.motion.IFinishedMotionCallback;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

public final class MotionCallback implements IBeganMotionCallback, IFinishedMotionCallback, CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slot order must match the casts in the callback that will run; a wrong order fails only
     * at the cast, not here.
     */
    public MotionCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void execute(ACubismMotion motion) {
        switch (this.kind) {
            case 0:
                DefaultBearModel startedModel = (DefaultBearModel) this.first;
                String startedName = (String) this.second;
                String startedGroup = (String) this.third;
                MotionPriority startedPriority = (MotionPriority) this.fourth;
                // Nothing is logged while the model's gestureListener is null; the checkNotNull
                // calls throw NullPointerException if the name or motion is null.
                if (startedModel.gestureListener != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(startedName);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(motion);
                    timber.log.Timber.i(Strings.startBuilder("[DefaultBearModel] onMotionStarted: name=", startedName, ", group=", startedGroup, ", priority=").append(startedPriority).toString());
                    return;
                }
                return;
            default:
                DefaultBearModel finishedModel = (DefaultBearModel) this.first;
                String finishedName = (String) this.second;
                String finishedGroup = (String) this.third;
                MotionPriority finishedPriority = (MotionPriority) this.fourth;
                DefaultBearModel listener = finishedModel.gestureListener;
                if (listener != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(finishedName);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(motion);
                    timber.log.Timber.i(Strings.startBuilder("[DefaultBearModel] onMotionFinished: name=", finishedName, ", group=", finishedGroup, ", priority=").append(finishedPriority).toString());
                    // A finish in the exit group only calls the listener's motionListener, if one
                    // is set, and never reaches the entrance check.
                    if (finishedGroup.equals("StateTransitionGlobalExit")) {
                        kotlin.jvm.functions.Function0 motionListener = listener.motionListener;
                        if (motionListener != null) {
                            motionListener.invoke();
                        }
                        return;
                    }
                    // driveStopRequested makes this one-shot: the first finish in the entrance
                    // group sets it and invokes driveController, and later ones do nothing until
                    // the flag is cleared elsewhere.
                    if (finishedGroup.equals("StateTransitionGlobalEntrance") && !listener.driveStopRequested) {
                        listener.driveStopRequested = true;
                        MainActivityAction driveController = listener.driveController;
                        if (driveController != null) {
                            driveController.invoke();
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
        View view = (View) this.first;
        ViewGroup container = (ViewGroup) this.second;
        Runnable animationInfo = (Runnable) this.third;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.fourth;
        // The check messages name the captured values; a null container, animationInfo or
        // operation throws before any cleanup runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animationInfo, "$animationInfo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "$operation");
        view.clearAnimation();
        // endViewTransition lets the container finish removing the view it kept attached for the
        // animation, and only then is animationInfo run.
        container.endViewTransition(view);
        animationInfo.run();
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }
}
