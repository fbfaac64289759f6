package app.dialog;

import android.widget.TextView;

import analytics.internal.Coroutines;
import app.repository.OrderType;
import app.repository.PaymentStatus;

import com.yimengai.bulu.R;

/**
 * Coroutine block for PaymentDialog with three bodies chosen by variant. None of them reads the
 * scope argument, and each returns unit without suspending.
 */
public final class PaymentStatusLambda extends d9.h_2 implements l9.p {
    public final PaymentDialog owner;

    public final int variant;

    public PaymentStatusLambda(PaymentDialog owner, b9.d_2 result, int variant) {
        super(2, result);
        this.variant = variant;
        this.owner = owner;
    }

    /**
     * The input is dropped. Only the owner and the variant carry over to the new instance.
     */
    @Override
    public final b9.d_2 create(Object input, b9.d_2 result) {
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
        da.w_2 input = (da.w_2) scope;
        b9.d_2 continuation = (b9.d_2) result;
        switch (i) {
            case 0: {
                PaymentStatusLambda updated = (PaymentStatusLambda) create(input, continuation);
                w8.w_2 unit = w8.w_2.a;
                updated.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PaymentStatusLambda updated = (PaymentStatusLambda) create(input, continuation);
                w8.w_2 unit = w8.w_2.a;
                updated.invokeSuspend(unit);
                return unit;
            }
            default: {
                PaymentStatusLambda updated = (PaymentStatusLambda) create(input, continuation);
                w8.w_2 unit = w8.w_2.a;
                updated.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = variant;
        w8.w_2 unit = w8.w_2.a;
        PaymentDialog owner = this.owner;
        switch (i) {
            case 0: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                owner.b0(false, false);
                return unit;
            }
            case 1: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                // Reports the order as "expired", keyed by the dialog's own order id rather than
                // by anything received.
                PaymentDialog.showStatus(owner, new PaymentStatus(owner.order.orderId, "expired", false, null, null, 24));
                return unit;
            }
            default: {
                c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.f_2.B(result);
                // Variant 2 only changes text. With no status holder or no message view it does
                // nothing.
                Coroutines flowHolder = owner.statusHolder;
                if (flowHolder != null) {
                    TextView textView = (TextView) flowHolder.messageView;
                    if (textView != null) {
                        String payload;
                        OrderType orderType = owner.order.type;
                        // Only the switch-map value 1 gets the auto-renew signing message. Every
                        // other value, whatever order type produced it, falls to the network
                        // status message.
                        switch (OrderTypeSwitchMap.$SwitchMap$app$repository$OrderType[orderType.ordinal()]) {
                            case 1: {
                                payload = owner.v((int) R.string.app_vip_auto_renew_sign_confirming);
                                m9.j.d(payload, "getString(...)");
                                break;
                            }
                            default: {
                                payload = owner.v((int) R.string.app_payment_status_network);
                                m9.j.d(payload, "getString(...)");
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
