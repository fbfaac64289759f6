package live2d.model;

import android.util.Log;
import android.view.View;

import app.bear.DefaultBearModel;
import app.main.MainActivityAction;
import app.text.Strings;

import com.live2d.sdk.cubism.framework.motion.ACubismMotion;
import com.live2d.sdk.cubism.framework.motion.IBeganMotionCallback;
import com.live2d.sdk.cubism.framework.motion.IFinishedMotionCallback;

import app.animation.v_2;
import v1.l0_2;
import v1.v0_2;

/**
 * One class serves two roles chosen by how it is built. For execute, the four fields hold the
 * model, motion name, group and priority. For onCancel, they hold a view, a controller, animation
 * info and an operation. Reading the fields as the wrong role fails on the casts.
 */
public final class MotionCallback implements IBeganMotionCallback, IFinishedMotionCallback, x0.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MotionCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void execute(ACubismMotion motion) {
        // kind 0 handles motion start; every other kind handles motion finish.
        switch (this.kind) {
            case 0:
                DefaultBearModel startedModel = (DefaultBearModel) this.first;
                String startedName = (String) this.second;
                String startedGroup = (String) this.third;
                AnimationState startedPriority = (AnimationState) this.fourth;
                // With no gesture listener set, a motion start has no effect.
                if (startedModel.gestureListener != null) {
                    m9.j.b(startedName);
                    m9.j.b(motion);
                    pc.d_2.a.j(Strings.startBuilder("[DefaultBearModel] onMotionStarted: name=", startedName, ", group=", startedGroup, ", priority=").append(startedPriority).toString());
                    return;
                }
                return;
            default:
                DefaultBearModel finishedModel = (DefaultBearModel) this.first;
                String finishedName = (String) this.second;
                String finishedGroup = (String) this.third;
                AnimationState finishedPriority = (AnimationState) this.fourth;
                DefaultBearModel listener = finishedModel.gestureListener;
                if (listener != null) {
                    m9.j.b(finishedName);
                    m9.j.b(motion);
                    pc.d_2.a.j(Strings.startBuilder("[DefaultBearModel] onMotionFinished: name=", finishedName, ", group=", finishedGroup, ", priority=").append(finishedPriority).toString());
                    // finishedGroup must be non-null here, since equals is called on it.
                    if (finishedGroup.equals("StateTransitionGlobalExit")) {
                        // Finishing the global exit transition notifies motionListener and nothing
                        // else.
                        l9.a_2 motionListener = listener.motionListener;
                        if (motionListener != null) {
                            motionListener.a();
                        }
                        return;
                    }
                    // The flag is set before the controller runs. It is never cleared here, so the
                    // controller runs only on the first entrance finish that sees it false.
                    if (finishedGroup.equals("StateTransitionGlobalEntrance") && !listener.driveStopRequested) {
                        listener.driveStopRequested = true;
                        MainActivityAction driveController = listener.driveController;
                        if (driveController != null) {
                            driveController.execute();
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
        v1.h_2 controller = (v1.h_2) this.second;
        v_2 animationInfo = (v1.d_2) this.third;
        v0_2 operation = (v0_2) this.fourth;
        m9.j.e(controller, "this$0");
        m9.j.e(animationInfo, "$animationInfo");
        m9.j.e(operation, "$operation");
        // The view's animation is cleared before its transition is ended, then the animation info
        // is updated.
        view.clearAnimation();
        controller.a.endViewTransition(view);
        animationInfo.e();
        if (l0_2.H(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }
}
