package app.repository;

/** What a payment order pays for: a diamond recharge, a VIP subscription or an auto-renew signing. */
public enum OrderType {
    SHOP_RECHARGE,
    VIP_SUBSCRIBE,
    VIP_AUTO_RENEW_SIGN
}
