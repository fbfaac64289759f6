/*
 * Animator listener that passes only the end event to a Kotlin function, along with the animator
 * that finished. Start, repeat and cancel only check their argument.
 */
package ui.display;

import android.animation.Animator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * 属性动画完成回调监听器，在动画结束时调用 Lambda。
 */
public final class AnimatorEndCallbackListener implements Animator.AnimatorListener {

    public final Function1 callback;

    public AnimatorEndCallbackListener(Function1 lambda) {
        this.callback = lambda;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        Function1 lambda = this.callback;
        // A null callback makes the end event a no-op. Android also calls onAnimationEnd after
        // onAnimationCancel, so cancelled animations reach the callback too.
        if (lambda != null) {
            lambda.invoke(animator);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
