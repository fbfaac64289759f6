package app.ui;

import chatscreen.InputMode;

/**
 * The home screen's input modes under the name its click listener uses.
 */
public final class ItemShopRechargeBinding {
    public static final InputMode TEXT = InputMode.TEXT;
    public static final InputMode VOICE_IDLE = InputMode.VOICE_IDLE;

    private ItemShopRechargeBinding() {
    }
}
