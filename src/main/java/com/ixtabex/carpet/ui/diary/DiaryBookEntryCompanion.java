package com.ixtabex.carpet.ui.diary;

/**
 * Gives the shared serializer singleton for DiaryBookEntry.
 */
public final class DiaryBookEntryCompanion {
    public final na.a_2 serializer() {
        return DiaryBookEntrySerializer.INSTANCE;
    }
}
