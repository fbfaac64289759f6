/*
 * One suspend lambda class that serves six MainShellActivity observers, chosen by switchIndex: 0
 * reacts to daily check-in state, 1 shows the energy balance, 2 shows the diamond balance, 3 and 4
 * each launch two ShellCoroutine jobs in a scope, and any other value stores a DialogTag in
 * policyState. invoke calls create, which builds a new instance with the same activity and index
 * and puts the argument in payload, then runs invokeSuspend on it with Unit. Each branch casts
 * payload to its own type, so an index must only ever receive the matching value, and no branch
 * suspends.
 */
package app.main;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.widget.TextView;

import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;

import app.dialog.DialogTag;
import app.repository.DailyCheckinSnapshot;
import app.repository.DailyCheckinUiState;
import app.repository.EnergyAccount;
import app.repository.ShopUiState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShellCheckinCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invokeSuspend, invoke and create; create copies it, except that any
     * index above 4 becomes 5, which still lands in the default branch.
     */
    public final int switchIndex;
    /**
     * Set by create on the new instance before invokeSuspend reads it; it stays null on the
     * instance that invoke and create are called on.
     */
    public Object payload;
    public final MainShellActivity activity;

    public ShellCheckinCoroutine(MainShellActivity activity, Continuation completion, int index) {
        // Arity 2 matches Function2: the observed value plus the continuation.
        super(2, completion);
        this.switchIndex = index;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        switch (this.switchIndex) {
            case 0: {
                final DailyCheckinUiState state = (DailyCheckinUiState) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B($result);
                // Acts only while permissionPending is set and the state is neither loading nor
                // claiming, so intermediate states are ignored. Example: with the flag set,
                // loading false and claiming true, nothing changes until a later state arrives.
                if (this.activity.permissionPending && !state.loading && !state.claiming) {
                    DailyCheckinSnapshot snapshot = state.snapshot;
                    if (snapshot == null) {
                        // The flag is cleared only on this failure path; with a snapshot, the
                        // login fragment is shown instead.
                        this.activity.permissionPending = false;
                        // show the check-in failure toast
                        hc.e_2 toastParams = new hc.e_2(this.activity.getString(R.string.app_daily_checkin_failed));
                        // A null com.bumptech.glide.f_2.a ends this branch with an exception, even
                        // when the text would be empty.
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence toastText = toastParams.a;
                        // A null or empty text shows nothing, and so does a null
                        // com.bumptech.glide.f_2.b.
                        if (toastText != null && toastText.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                k6.j.n(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                    } else {
                        this.activity.showLoginFragment(snapshot);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final EnergyAccount energy = (EnergyAccount) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B($result);

                TextView topBar = (TextView) this.activity.topBarView.getValue();
                Intrinsics.checkNotNullExpressionValue(topBar, "getValue(...)");

                // Shows balance/capacity; for example, balance 7 and capacity 10 give "7/10", and
                // a null account shows "--/--".
                topBar.setText(energy != null ? (energy.balance + "/" + energy.capacity) : "--/--");

                return Unit.INSTANCE;
            }
            case 2: {
                final ShopUiState shop = (ShopUiState) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B($result);

                TextView bottomBar = (TextView) this.activity.bottomBarView.getValue();
                Intrinsics.checkNotNullExpressionValue(bottomBar, "getValue(...)");

                // shop is dereferenced without a null check, and the diamond balance is shown as
                // plain decimal text.
                bottomBar.setText(String.valueOf(shop.diamondBalance));
                return Unit.INSTANCE;
            }
            case 3: {
                final CoroutineScope scope = (CoroutineScope) this.payload;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B($result);
                // Starts two child jobs, ShellCoroutine indices 10 and 11, in the given scope with
                // default start; this branch returns without waiting for them.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellCoroutine(activity, null, 10));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellCoroutine(activity, null, 11));
                return Unit.INSTANCE;
            }
            case 4: {
                final CoroutineScope scope = (CoroutineScope) this.payload;
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B($result);
                // Same pattern as branch 3, with ShellCoroutine indices 13 and 14.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellCoroutine(this.activity, null, 13));
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShellCoroutine(this.activity, null, 14));
                return Unit.INSTANCE;
            }
            default: {
                final DialogTag it = (DialogTag) this.payload;
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B($result);
                this.activity.policyState.setValue(it);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchIndex) {
            case 0: {
                DailyCheckinUiState p1_ = (DailyCheckinUiState) p1;
                Continuation p2_ = (Continuation) p2;
                return ((ShellCheckinCoroutine) this.create(p1_, p2_)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                EnergyAccount p1_ = (EnergyAccount) p1;
                Continuation p2_ = (Continuation) p2;
                return ((ShellCheckinCoroutine) this.create(p1_, p2_)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ShopUiState p1_ = (ShopUiState) p1;
                Continuation p2_ = (Continuation) p2;
                return ((ShellCheckinCoroutine) this.create(p1_, p2_)).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                CoroutineScope p1_ = (CoroutineScope) p1;
                Continuation p2_ = (Continuation) p2;
                return ((ShellCheckinCoroutine) this.create(p1_, p2_)).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                CoroutineScope p1_ = (CoroutineScope) p1;
                Continuation p2_ = (Continuation) p2;
                return ((ShellCheckinCoroutine) this.create(p1_, p2_)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DialogTag p1_ = (DialogTag) p1;
                Continuation p2_ = (Continuation) p2;
                return ((ShellCheckinCoroutine) this.create(p1_, p2_)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Continuation create(final Object p, Continuation completion) {
        switch (this.switchIndex) {
            case 0: {
                final ShellCheckinCoroutine $this$create = new ShellCheckinCoroutine(this.activity, completion, 0);
                ((ShellCheckinCoroutine) $this$create).payload = p;
                return $this$create;
            }
            case 1: {
                final ShellCheckinCoroutine $this$create2 = new ShellCheckinCoroutine(this.activity, completion, 1);
                ((ShellCheckinCoroutine) $this$create2).payload = p;
                return $this$create2;
            }
            case 2: {
                final ShellCheckinCoroutine $this$create = new ShellCheckinCoroutine(this.activity, completion, 2);
                ((ShellCheckinCoroutine) $this$create).payload = p;
                return $this$create;
            }
            case 3: {
                final ShellCheckinCoroutine $this$create = new ShellCheckinCoroutine(this.activity, completion, 3);
                ((ShellCheckinCoroutine) $this$create).payload = p;
                return $this$create;
            }
            case 4: {
                final ShellCheckinCoroutine $this$create = new ShellCheckinCoroutine(this.activity, completion, 4);
                ((ShellCheckinCoroutine) $this$create).payload = p;
                return $this$create;
            }
            default: {
                final ShellCheckinCoroutine $this$create = new ShellCheckinCoroutine(this.activity, completion, 5);
                ((ShellCheckinCoroutine) $this$create).payload = p;
                return $this$create;
            }
        }
    }
}
