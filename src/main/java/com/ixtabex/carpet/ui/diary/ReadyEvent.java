package com.ixtabex.carpet.ui.diary;

/**
 * The page's "ready" message: window.BuluDiary is defined and payloads may be applied.
 */
public final class ReadyEvent implements DiaryEvent {
    public static final ReadyEvent INSTANCE = new ReadyEvent();

    private ReadyEvent() {
    }

    public final String toString() {
        return "Ready";
    }
}
