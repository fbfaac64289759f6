/*
 * Resizes the recording level bars from one float input level per call. Each call goes through
 * invoke, which builds a fresh instance with create holding the level in progress, then runs
 * invokeSuspend once; nothing suspends. When the controller's recordStateFlow is RECORDING, every
 * non-null view in levelBars gets a height derived from the level and its barWeights entry. In any
 * other state the call changes nothing.
 */
package app.floating2;

import android.view.View;
import android.view.ViewGroup;

import app.support.ComponentParser;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public class RecordingWaveAnimation extends SuspendLambda implements Function2<Object, Object, Object> {
    public float progress;
    public final FloatingMenuController owner;

    public RecordingWaveAnimation(FloatingMenuController owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.f_2.B(obj);
        float f = this.progress;
        FloatingMenuController floatingMenuController = this.owner;
        View[] viewArr = floatingMenuController.levelBars;
        if (floatingMenuController.recordStateFlow.getValue() == RecordState.RECORDING) {
            // Normalize the input level to 0..1, then scale each bar by its weight
            float fD = com.bumptech.glide.c_2.d((f + 100.0f) / 70.0f, 0.0f, 1.0f);
            int length = viewArr.length;
            for (int i2 = 0; i2 < length; i2++) {
                View view = viewArr[i2];
                if (view != null) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Worked case: an fD of 0.5 gives 0.5 * 1.4 + 0.3 = 1.0, so bar 3, with weight
                    // 29, becomes 29 dp.
                    float fB = (fD * 1.4f) + 0.3f;
                    float[] fArr = floatingMenuController.barWeights;
                    float f2 = fArr[i2];
                    float f3 = fB * f2;
                    // The floor keeps every bar at least 2 dp tall.
                    if (f3 < 2.0f) {
                        f3 = 2.0f;
                    }
                    // The cast truncates before conversion, so 22.9 becomes 22 dp.
                    int iDpToPx = ComponentParser.dpToPx((int) f3);
                    // Layout params are written only when the height changed, which skips a layout
                    // request on calls that leave a bar unchanged.
                    if (layoutParams.height != iDpToPx) {
                        layoutParams.height = iDpToPx;
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingWaveAnimation) create(Float.valueOf(((Number) obj).floatValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordingWaveAnimation animation = new RecordingWaveAnimation(this.owner, continuation);
        // The level is read through Number, so any boxed number the caller passes is accepted.
        animation.progress = ((Number) obj).floatValue();
        return animation;
    }
}
