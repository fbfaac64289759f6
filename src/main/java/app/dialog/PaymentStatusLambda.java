/*
 * One coroutine body class serves three small payment-dialog actions, chosen by the variant number
 * given at construction. create makes a fresh copy with the same dialog and variant. invoke
 * creates that copy and runs invokeSuspend straight away, returning Unit, and no branch suspends.
 * Variant 0 dismisses the dialog, variant 1 reports the order as expired, and variant 2 rewrites
 * the dialog's message text according to the order's scene.
 */
package app.dialog;

import android.widget.TextView;


import app.repository.OrderType;
import app.repository.PaymentStatus;

import com.yimengai.bulu.R;

public final class PaymentStatusLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PaymentDialog owner;

    public final int variant;

    public PaymentStatusLambda(PaymentDialog owner, kotlin.coroutines.Continuation result, int variant) {
        super(2, result);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation result) {
        // The input value is ignored; only the dialog and the variant carry over to the new
        // instance.
        switch (variant) {
            case 0: {
                return new PaymentStatusLambda(owner, result, 0);
            }
            case 1: {
                return new PaymentStatusLambda(owner, result, 1);
            }
            default: {
                return new PaymentStatusLambda(owner, result, 2);
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object result) {
        int i = variant;
        kotlinx.coroutines.CoroutineScope input = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) result;
        // All three branches do the same thing here; the variant only matters inside
        // invokeSuspend.
        switch (i) {
            case 0: {
                PaymentStatusLambda updated = (PaymentStatusLambda) create(input, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                updated.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PaymentStatusLambda updated = (PaymentStatusLambda) create(input, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                updated.invokeSuspend(unit);
                return unit;
            }
            default: {
                PaymentStatusLambda updated = (PaymentStatusLambda) create(input, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                updated.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PaymentDialog owner = this.owner;
        switch (i) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the coroutine was resumed with a failure. In each
                // branch, a failed start therefore never reaches the dismiss, status or text
                // update.
                kotlin.ResultKt.throwOnFailure(result);
                owner.dismiss();
                return unit;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Builds a status locally from the current order id and the state string expired
                // and hands it to showStatus, without fetching anything.
                PaymentDialog.showStatus(owner, new PaymentStatus(owner.order.orderId, "expired", false, null, null, 24));
                return unit;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                PaymentViews flowHolder = owner.views;
                // Nothing changes when the views holder or its message view is null.
                if (flowHolder != null) {
                    TextView textView = (TextView) flowHolder.messageView;
                    if (textView != null) {
                        String payload;
                        OrderType orderType = owner.order.scene;
                        // The switch map turns the scene's ordinal into a case number. Case 1
                        // shows the auto-renew signing text, and every other scene shows the
                        // generic network status text.
                        switch (OrderTypeSwitchMap.$SwitchMap$app$repository$OrderType[orderType.ordinal()]) {
                            case 1: {
                                payload = owner.getString((int) R.string.app_vip_auto_renew_sign_confirming);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payload, "getString(...)");
                                break;
                            }
                            default: {
                                payload = owner.getString((int) R.string.app_payment_status_network);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(payload, "getString(...)");
                                break;
                            }
                        }
                        textView.setText(payload);
                    }
                }
                return unit;
            }
        }
    }
}
