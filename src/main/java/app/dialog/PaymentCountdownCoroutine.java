package app.dialog;

import android.widget.TextView;

import com.yimengai.bulu.R;

import analytics.internal.Coroutines;

/**
 * Writes the remaining payment time, in milliseconds, once into the countdown text.
 */
public final class PaymentCountdownCoroutine extends d9.h_2 implements l9.p {

  public final long $span;

  public final PaymentDialog owner;

  public PaymentCountdownCoroutine(final long j, final PaymentDialog paymentDialog, final b9.d_2 continuation) {
    super(2, continuation);
    this.owner = paymentDialog;
    this.$span = j;
  }

  @Override
  public final b9.d_2 create(final Object o, final b9.d_2 continuation) {
    final PaymentDialog paymentDialog = this.owner;
    return new PaymentCountdownCoroutine(this.$span, paymentDialog, continuation);
  }

  @Override
  public final Object invoke(final Object object, final Object object2) {
    return ((PaymentCountdownCoroutine) this.create((da.w_2) object, (b9.d_2) object2)).invokeSuspend(w8.w_2.a);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final c9.a_2 coroutine_SUSPENDED = c9.a_2.COROUTINE_SUSPENDED;
    com.bumptech.glide.f_2.B(o);
    final PaymentDialog paymentDialog = this.owner;
    final Coroutines countdownHolder = paymentDialog.countdownHolder;
    final w8.w_2 unit = w8.w_2.a;
    // Without a holder there is no view to update, so the call just finishes.
    if (countdownHolder == null) {
      return unit;
    }
    final TextView countdownText = (TextView) countdownHolder.content;
    final long span = this.$span;
    String text;
    // Zero or a negative span shows the expired text.
    if (span <= 0L) {
      text = paymentDialog.v(R.string.app_payment_countdown_expired);
    } else {
      final Object[] args = new Object[2];
      // Rounds up to whole seconds, so any remaining fraction shows as at least one second. For
      // example, 61001ms becomes 62s, which shows as 1 minute 2 seconds.
      final long totalSeconds = (long) Math.ceil(span / 1000.0);
      final long secondsPerMinute = 60;
      final long minutes = totalSeconds / secondsPerMinute;
      final long seconds = totalSeconds % secondsPerMinute;
      args[0] = new Long(minutes);
      args[1] = new Long(seconds);
      text = paymentDialog.w(R.string.app_payment_countdown, args);
    }
    countdownText.setText(text);
    return unit;
  }
}
