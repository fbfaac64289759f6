package app.main;

/**
 * One-off messages of the main screen, shown as toasts by UiStateCollector kind 1. The text is
 * picked by ordinal there, so the order below must stay as it is.
 */
public enum ToastEvent {
    REFRESH_TOKEN_FAILED,
    DRESS_SAVE_SUCCESS,
    DRESS_SAVE_FAILED,
    ASSET_NOT_OWNED,
    PURCHASE_SUCCESS,
    PURCHASE_FAILED,
    INSUFFICIENT_BALANCE,
    ALREADY_OWNED,
    RECHARGE_SUCCESS,
    DAILY_DIAMOND_REWARD_FAILED,
    DAILY_CHECKIN_SUCCESS,
    DAILY_CHECKIN_FAILED,
    VIP_SUBSCRIBE_SUCCESS,
    VIP_SUBSCRIBE_FAILED,
    VIP_AUTO_RENEW_CANCEL_SUCCESS,
    VIP_AUTO_RENEW_CANCEL_FAILED,
    VIP_REFUND_SUCCESS,
    VIP_REFUND_FAILED,
    MODULE_PLACEHOLDER
}
