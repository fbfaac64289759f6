package app.repository;

/** Outcome of a shop purchase: codes 200, 40002 and 40003; anything else is NOT_FOUND. */
public enum PurchaseResult {
    SUCCESS,
    ALREADY_OWNED,
    INSUFFICIENT_BALANCE,
    NOT_FOUND
}
