package app.repository;

/** How a payment order is shown: as a QR code of its pay URL, or as a waiting note when there is none. */
public enum DisplayMode {
    QR,
    WAITING
}
