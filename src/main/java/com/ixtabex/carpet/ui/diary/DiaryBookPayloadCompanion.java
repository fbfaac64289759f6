package com.ixtabex.carpet.ui.diary;

/**
 * Gives the shared serializer singleton for DiaryBookPayload.
 */
public final class DiaryBookPayloadCompanion {
    public final na.a_2 serializer() {
        return DiaryBookPayloadSerializer.INSTANCE;
    }
}
