/*
 * Hands out the single DiaryBookEntrySerializer for encoding and decoding entries.
 */
package com.ixtabex.carpet.ui.diary;

public final class DiaryBookEntryCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DiaryBookEntrySerializer.INSTANCE;
    }
}
