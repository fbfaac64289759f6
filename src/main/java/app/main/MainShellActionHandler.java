/*
 * Turns values delivered to a MainShellActivity into UI effects, with the action chosen at
 * construction deciding how e casts its first argument and reacts. Action 0 reports a daily
 * diamond claim, 1 refreshes the diary locale, 2 forwards a boolean to the chat controller, and 3
 * maps a ToastEvent ordinal to a string resource. Any other action opens a payment dialog for a
 * PaymentOrder. The toast branches share one sequence: build the message, throw
 * IllegalStateException if the static field checked first is null, drop null or empty text, then
 * post through ToastRelay when a strategy is present.
 */
package app.main;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import b9.Continuation;
import app.ui.CallbackHandler;
import app.dialog.PaymentDialog;
import app.di.ToastRelay;
import app.payment.PollPaymentCallback;
import app.repository.DailyDiamondRewardClaim;
import app.repository.DiaryState;
import app.repository.PaymentOrder;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.yimengai.bulu.R;
import w8.Unit;

/**
 * One instance handles one kind of value; passing a value of the wrong type for its action fails
 * with ClassCastException at the cast.
 */
public final class MainShellActionHandler implements ga.j {
    public final int action;
    public final MainShellActivity activity;

    public MainShellActionHandler(MainShellActivity mainShellActivity, int action) {
        this.action = action;
        this.activity = mainShellActivity;
    }

    /**
     * The continuation argument is never used, so every branch completes without suspending and
     * returns the unit value; the action field, not the value's runtime type, picks the branch.
     */
    @Override
    public final Object e(Object obj, Continuation continuation) {
        int action = this.action;
        kotlin.Unit unit = Unit.a;
        MainShellActivity mainShellActivity = this.activity;
        switch (action) {
            case 0: {
                DailyDiamondRewardClaim dailyDiamondRewardClaim = (DailyDiamondRewardClaim) obj;
                // alreadyClaimed chooses between two strings, both formatted with the reward
                // count; e.g. alreadyClaimed false and rewardDiamonds 5 formats the success string
                // with 5.
                int messageRes = dailyDiamondRewardClaim.alreadyClaimed ? R.string.app_shop_daily_diamond_already : R.string.app_shop_daily_diamond_success;
                int rewardDiamonds = dailyDiamondRewardClaim.rewardDiamonds;
                // Boxed explicitly because getString takes its format arguments as an Object
                // array.
                Object[] formatArgs = {new Integer(rewardDiamonds)};
                String message = mainShellActivity.getString(messageRes, formatArgs);
                // The message is wrapped here, and its field a is read back below as the text to
                // show.
                hc.e_2 toastParams = new hc.e_2(message);
                // Checked before any posting: an unset static field throws IllegalStateException
                // instead of quietly dropping the message.
                if (com.bumptech.glide.f_2.a == null) {
                    throw new IllegalStateException("Toaster has not been initialized");
                }
                CharSequence text = toastParams.a;
                // Null or empty text is dropped without error, so a blank string resource shows
                // nothing.
                if (text != null && text.length() != 0) {
                    hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                    // A null strategy also skips the post silently, unlike the hard check above.
                    if (toastStrategy != null) {
                        ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                    }
                }
                return unit;
            }
            case 1: {
                // The cast only confirms the type; the state value is not otherwise used in this
                // branch.
                DiaryState diaryState = (DiaryState) obj;
                int noFlags = MainShellActivity.NO_FLAGS;
                mainShellActivity.updateDiaryLocale();
                return unit;
            }
            case 2: {
                // Unboxing a null Boolean here throws NullPointerException.
                boolean enabled = (Boolean) obj;
                mainShellActivity.chatController.y(enabled);
                return unit;
            }
            case 3:
                // The enum's ordinal, not its name, picks the message, so reordering or inserting
                // ToastEvent constants changes which text each event shows.
                switch (((ToastEvent) obj).ordinal()) {
                    case 0: {
                        // Ordinal 0 shows the dashboard refresh failure text; this and every
                        // ordinal below repeat action 0's guard-and-post sequence with an
                        // unformatted string.
                        String message = mainShellActivity.getString(R.string.app_main_dashboard_refresh_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 1: {
                        // Ordinal 1 shows the dress save success text; getString runs before the
                        // static check, so the resource lookup happens even when the check then
                        // throws.
                        String message = mainShellActivity.getString(R.string.app_dress_save_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 2: {
                        // Ordinal 2 shows the dress save failure text, the other half of the
                        // ordinal 1 pair.
                        String message = mainShellActivity.getString(R.string.app_dress_save_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 3: {
                        // Ordinal 3 gives an asset-not-owned API error its own message rather than
                        // a generic failure.
                        String message = mainShellActivity.getString(R.string.app_api_error_asset_not_owned);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 4: {
                        // Ordinal 4 shows the shop purchase success text; ordinals 4 to 8 cover
                        // shop outcomes.
                        String message = mainShellActivity.getString(R.string.app_shop_purchase_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 5: {
                        // Ordinal 5 is the general purchase failure, separate from ordinal 6 for
                        // an insufficient balance and ordinal 7 for an item already owned.
                        String message = mainShellActivity.getString(R.string.app_shop_purchase_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 6: {
                        // Ordinal 6 shows the insufficient balance text.
                        String message = mainShellActivity.getString(R.string.app_shop_balance_insufficient);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 7: {
                        // Ordinal 7 shows the already-owned text.
                        String message = mainShellActivity.getString(R.string.app_shop_already_owned);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 8: {
                        // Ordinal 8 shows the recharge success text; this switch has no recharge
                        // failure ordinal.
                        String message = mainShellActivity.getString(R.string.app_shop_recharge_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 9: {
                        // Ordinal 9 reports a failed daily diamond claim; successful and repeated
                        // claims arrive through action 0 instead, carrying the reward count.
                        String message = mainShellActivity.getString(R.string.app_shop_daily_diamond_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 10: {
                        // Ordinals 10 and 11 report daily check-in success and failure.
                        String message = mainShellActivity.getString(R.string.app_daily_checkin_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 11: {
                        String message = mainShellActivity.getString(R.string.app_daily_checkin_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 12: {
                        // Ordinals 12 to 17 come in success and failure pairs for VIP subscribe,
                        // auto-renew cancel and refund.
                        String message = mainShellActivity.getString(R.string.app_vip_subscribe_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 13: {
                        String message = mainShellActivity.getString(R.string.app_vip_subscribe_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 14: {
                        // Ordinal 14 is the success half of the auto-renew cancel pair, and
                        // ordinal 15 its failure.
                        String message = mainShellActivity.getString(R.string.app_vip_auto_renew_cancel_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 15: {
                        String message = mainShellActivity.getString(R.string.app_vip_auto_renew_cancel_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 16: {
                        // Ordinal 16 is the refund success, and ordinal 17 the refund failure.
                        String message = mainShellActivity.getString(R.string.app_vip_refund_success);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 17: {
                        String message = mainShellActivity.getString(R.string.app_vip_refund_failed);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    case 18: {
                        // Ordinal 18 shows the placeholder module text and is the last ordinal
                        // with a case.
                        String message = mainShellActivity.getString(R.string.app_main_module_placeholder);
                        hc.e_2 toastParams = new hc.e_2(message);
                        if (com.bumptech.glide.f_2.a == null) {
                            throw new IllegalStateException("Toaster has not been initialized");
                        }
                        CharSequence text = toastParams.a;
                        if (text != null && text.length() != 0) {
                            hc.f_2 toastStrategy = com.bumptech.glide.f_2.b;
                            if (toastStrategy != null) {
                                ToastRelay.post(toastStrategy, hc.f_2.b, toastStrategy, toastParams);
                            }
                        }
                        return unit;
                    }
                    default:
                        // Any ordinal from 19 up throws, so a new ToastEvent constant needs its
                        // own case here before it is emitted.
                        throw new androidx.car.app.j();
                }
            default: {
                // Reached for every action outside 0 to 3, which must deliver a PaymentOrder.
                PaymentOrder paymentOrder = (PaymentOrder) obj;
                // The dialog is given the activity's lifecycle coroutine context, which carries
                // the lifecycle scope's Job.
                kotlin.coroutines.CoroutineContext coroutineContext = LifecycleOwnerKt.getLifecycleScope(mainShellActivity).getCoroutineContext();
                int noFlags = MainShellActivity.NO_FLAGS;
                MainViewModel roomViewModel = mainShellActivity.getRoomViewModel();
                // Bound reference to the view model's suspending pollPaymentStatus; arity 2 counts
                // the order and the continuation.
                PollPaymentCallback pollPaymentCallback = new PollPaymentCallback(2, roomViewModel, MainViewModel.class, "pollPaymentStatus", "pollPaymentStatus(Lcom/ixtabex/carpet/data/repository/PaymentOrder;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 5);
                MainViewModel roomViewModel2 = mainShellActivity.getRoomViewModel();
                // The second callback is bound to onPaymentPaid(PaymentOrder) with arity 1;
                // getRoomViewModel is called again for it, so each callback targets whatever
                // instance that call returned.
                PaymentDialog paymentDialog = new PaymentDialog(coroutineContext, paymentOrder, pollPaymentCallback, new CallbackHandler(1, roomViewModel2, MainViewModel.class, "onPaymentPaid", "onPaymentPaid(Lcom/ixtabex/carpet/data/repository/PaymentOrder;)V", 0, 0, 8));
                androidx.fragment.app.FragmentManager fragmentManager = mainShellActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                paymentDialog.f0(fragmentManager, paymentDialog.v0);
                return unit;
            }
        }
    }
}
