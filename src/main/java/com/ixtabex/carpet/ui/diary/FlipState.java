package com.ixtabex.carpet.ui.diary;

/**
 * Page-flip state reported by the diary page (flipState message, matched by upper-cased name).
 * FLIPPING, USER_FOLD and FOLD_CORNER count as busy; READ is the resting state.
 */
public enum FlipState {
    USER_FOLD,
    FOLD_CORNER,
    FLIPPING,
    READ
}
