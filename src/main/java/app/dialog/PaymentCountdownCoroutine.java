/*
 * Writes the remaining payment time, $span milliseconds, into the countdown text of a
 * PaymentDialog. create makes a fresh instance carrying the same span and dialog for each launch,
 * and invokeSuspend does its work without suspending.
 */
package app.dialog;

import android.widget.TextView;

import com.yimengai.bulu.R;



public final class PaymentCountdownCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final long $span;

  public final PaymentDialog owner;

  public PaymentCountdownCoroutine(final long j, final PaymentDialog paymentDialog, final kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.owner = paymentDialog;
    this.$span = j;
  }

  @Override
  public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
    final PaymentDialog paymentDialog = this.owner;
    return new PaymentCountdownCoroutine(this.$span, paymentDialog, continuation);
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    return ((PaymentCountdownCoroutine) this.create((kotlinx.coroutines.CoroutineScope) object, (kotlin.coroutines.Continuation) object2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(o);
    final PaymentDialog paymentDialog = this.owner;
    final PaymentViews countdownHolder = paymentDialog.views;
    final kotlin.Unit unit = kotlin.Unit.INSTANCE;
    // Nothing is written while the dialog's views are null.
    if (countdownHolder == null) {
      return unit;
    }
    final TextView countdownText = (TextView) countdownHolder.content;
    final long span = this.$span;
    String text;
    // Zero or negative time shows the expired string instead of a countdown.
    if (span <= 0L) {
      text = paymentDialog.getString(R.string.app_payment_countdown_expired);
    } else {
      final Object[] args = new Object[2];
      // Rounds up to whole seconds: 61001 ms gives 62 s, shown as 1 minute 2 seconds, and 1 ms
      // still shows 0 minutes 1 second rather than zero.
      final long totalSeconds = (long) Math.ceil(span / 1000.0);
      final long secondsPerMinute = 60;
      final long minutes = totalSeconds / secondsPerMinute;
      final long seconds = totalSeconds % secondsPerMinute;
      args[0] = new Long(minutes);
      args[1] = new Long(seconds);
      // Minutes and seconds are passed as Long arguments to the format resource.
      text = paymentDialog.getString(R.string.app_payment_countdown, args);
    }
    countdownText.setText(text);
    return unit;
  }
}
