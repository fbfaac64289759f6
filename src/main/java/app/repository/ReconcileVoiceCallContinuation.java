/*
 * Holds the suspended state of VoiceCallReconciler.reconcileVoiceCall, meaning the reconciler, the
 * resume value and the resume point. Its caller is given as a CoroutineContinuation. invokeSuspend
 * stores the result and re-enters with a null first argument.
 */
package app.repository;

import coroutines.CoroutineContinuation;
import coroutinesimpl.Continuation;

public final class ReconcileVoiceCallContinuation extends Continuation {
    public final VoiceCallReconciler reconciler;
    public Object result;
    public int label;

    public ReconcileVoiceCallContinuation(VoiceCallReconciler voiceCallReconciler, CoroutineContinuation continuation) {
        super(continuation);
        this.reconciler = voiceCallReconciler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reconciler.reconcileVoiceCall(null, this);
    }
}
