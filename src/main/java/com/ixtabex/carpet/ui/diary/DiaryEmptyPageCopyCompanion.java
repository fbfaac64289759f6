package com.ixtabex.carpet.ui.diary;

/**
 * Gives the shared serializer singleton for DiaryEmptyPageCopy.
 */
public final class DiaryEmptyPageCopyCompanion {
    public final na.a_2 serializer() {
        return DiaryEmptyPageCopySerializer.INSTANCE;
    }
}
