/*
 * Decides whether a form may be submitted from a phone string, a code string and a countdown flag,
 * as a four-argument suspend lambda with two variants chosen by kind. invoke builds a new instance
 * for each call, with the same kind and a source cast to the type that variant expects. It stores
 * the three values in title, message and enabled and runs invokeSuspend on the copy at once.
 * Neither variant suspends: each returns a Boolean directly, and the receiving instance is never
 * changed.
 */
package app.dialog;


import com.ixtabex.carpet.ui.MainShellActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

/**
 * Suspend lambda that combines two input strings and a busy flag into whether the form may be submitted.
 * The check used depends on {@code kind}.
 */
public final class SubmitCheckContinuation extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * 0 uses the LoginDialogFragment checks plus explicit non-empty tests. Any other value uses
     * the MainShellActivity checks.
     */
    public final int kind;
    public boolean enabled;
    public String message;
    public String title;
    /**
     * Cast in invoke to LoginDialogFragment for kind 0 or to MainShellActivity otherwise, so a
     * mismatched source fails there. invokeSuspend never reads it.
     */
    public final Object source;

    public SubmitCheckContinuation(
            int kind,
            Continuation completion,
            Object source) {
        super(4, completion);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                String phone = (String) p1;
                String code = (String) p2;
                // Unboxing throws NullPointerException if the flag argument is null.
                boolean countdown = (Boolean) p3;
                Continuation continuation = (Continuation) p4;
                SubmitCheckContinuation copied = new SubmitCheckContinuation(0, continuation, (LoginDialogFragment) this.source);
                copied.title = phone;
                copied.message = code;
                copied.enabled = countdown;
                return copied.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                String phone = (String) p1;
                String code = (String) p2;
                boolean countdown = (Boolean) p3;
                Continuation continuation = (Continuation) p4;
                SubmitCheckContinuation copied = new SubmitCheckContinuation(1, continuation, (MainShellActivity) this.source);
                copied.title = phone;
                copied.message = code;
                copied.enabled = countdown;
                return copied.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.kind) {
            case 0: {
                String phone = this.title;
                String code = this.message;
                boolean countdownRunning = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when $result carries a failure; a successful value is otherwise
                // ignored.
                kotlin.ResultKt.throwOnFailure($result);

                boolean phoneNonEmpty = phone.length() > 0;
                boolean codeNonEmpty = code.length() > 0;
                boolean hasFragments = phoneNonEmpty && codeNonEmpty;

                boolean phoneValid = LoginDialogFragment.isElevenDigits(phone);
                // isSixDigits runs only when the phone passes isElevenDigits. The result is true
                // only if both strings are non-empty, both checks pass and no countdown is
                // running.
                boolean codeValid = phoneValid && LoginDialogFragment.isSixDigits(code);
                boolean formatValid = hasFragments && codeValid;

                return formatValid && !countdownRunning;
            }
            default: {
                String phone = this.title;
                String code = this.message;
                boolean countdownRunning = this.enabled;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);

                // This variant has no separate non-empty test and relies on isPhoneNumber and
                // isSixDigits alone. && short-circuits, so a rejected phone skips the code check,
                // and a running countdown forces false.
                return MainShellActivity.isPhoneNumber(phone) &&
                       MainShellActivity.isSixDigits(code) &&
                       !countdownRunning;
            }
        }
    }
}
