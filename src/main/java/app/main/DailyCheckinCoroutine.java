/*
 * Runs one of two coroutine bodies, chosen by `index`. Index 0 takes a `CoroutineScope` and starts
 * the activity's startup jobs in it. Any other index takes a `DailyCheckinUiState` and, once a
 * pending check-in dialog has a settled state, shows either a failure toast or the check-in
 * fragment. `create` copies the activity and index into a new instance and stores the argument in
 * `value`. `invoke` calls `create` and then `invokeSuspend`, which reads `value` back.
 */
package app.main;

import app.di.ToastCalls;
import app.repository.DailyCheckinSnapshot;
import app.repository.DailyCheckinUiState;
import com.bumptech.glide.f_2;
import com.ixtabex.carpet.ui.MainActivity;
import com.yimengai.bulu.R;
import coroutines.CoroutineLauncher;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import toast.ToastHandler;
import toast.ToastMessage;

public final class DailyCheckinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by `create`. For index 0 it holds a `CoroutineScope`; for any other index it holds a
     * `DailyCheckinUiState`.
     */
    public Object value;
    /**
     * 0 selects the startup body; `create` turns every non-zero index into 1, so all non-zero
     * values behave the same.
     */
    public final int index;
    public final MainActivity activity;

    public DailyCheckinCoroutine(MainActivity activity, Continuation completion, int index) {
        super(2, completion);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A fresh instance per call keeps each run's `value` separate from the template instance
        // that was constructed first.
        return switch (this.index) {
            case 0 -> {
                DailyCheckinCoroutine coroutine = new DailyCheckinCoroutine(this.activity, completion, 0);
                coroutine.value = value;
                yield coroutine;
            }
            default -> {
                DailyCheckinCoroutine coroutine = new DailyCheckinCoroutine(this.activity, completion, 1);
                coroutine.value = value;
                yield coroutine;
            }
        };
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Both branches build the instance through `create` and run it with `Unit` as the result.
        // They then return `Unit` whatever `invokeSuspend` gives back; only the cast on `value`
        // differs.
        return switch(this.index) {
            case 0 -> {
                DailyCheckinCoroutine coroutine = (DailyCheckinCoroutine)this.create(((CoroutineScope)value), ((Continuation)completion));
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                yield unit;
            }
            default -> {
                DailyCheckinCoroutine coroutine = (DailyCheckinCoroutine)this.create(((DailyCheckinUiState)value), ((Continuation)completion));
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch(this.index) {
            case 0: {
                CoroutineScope scope = (CoroutineScope)this.value;
                // `throwOnFailure` rethrows if `result` carries a failure, so nothing is launched
                // after a failed resume.
                ResultKt.throwOnFailure(result);
                // Each `launch` returns without waiting for its job, so these bodies start in this
                // order but then run independently in the scope.
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 2), 3);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 3), 3);
                // This is the only job given an explicit dispatcher, the IO one; the rest pass
                // null and keep the scope's context.
                CoroutineLauncher.launch(scope, Dispatchers.getIO(), new DashboardGreetingUpdater(this.activity, null, 0), 2);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 4), 3);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 5), 3);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 6), 3);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 7), 3);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 8), 3);
                CoroutineLauncher.launch(scope, null, new MainStartupLambda(this.activity, null, 9), 3);
                return Unit.INSTANCE;
            }
        }

        DailyCheckinUiState state = (DailyCheckinUiState)this.value;
        ResultKt.throwOnFailure(result);
        // Intermediate states are ignored. For example, with `dialogPending` true and `loading`
        // true nothing happens; a later emission with both `loading` and `claiming` false is the
        // one handled.
        if(this.activity.dialogPending && !state.loading && !state.claiming) {
            DailyCheckinSnapshot snapshot = state.snapshot;
            if(snapshot == null) {
                // Clearing the flag first means a later emission that still has a null snapshot
                // fails the check above, so the toast is shown at most once per pending request.
                this.activity.dialogPending = false;
                ToastMessage message = new ToastMessage(this.activity.getString(R.string.app_daily_checkin_failed));
                // This check runs before the text check, so it throws even for a message that
                // would not be shown.
                if(f_2.a == null) {
                    throw new IllegalStateException("Toaster has not been initialized");
                }
                CharSequence text = message.text;
                // empty messages are not shown
                if(text != null && text.length() != 0) {
                    // If the handler is null, the toast is silently skipped.
                    ToastHandler handler = f_2.b;
                    if(handler != null) {
                        ToastCalls.show(handler, ToastHandler.DEFAULT, handler, message);
                    }
                }
            }
            else {
                // On success `dialogPending` is left as it is here.
                this.activity.showFragmentIfAbsent(snapshot);
            }
        }

        return Unit.INSTANCE;
    }
}
