package app.repository;

/** How the shop is opened: to browse its goods, or straight at the diamond recharge. */
public enum ShopMode {
    BROWSE,
    RECHARGE
}
