/*
 * Hands out the single DiaryEmptyPageCopySerializer for encoding and decoding this copy.
 */
package com.ixtabex.carpet.ui.diary;

public final class DiaryEmptyPageCopyCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DiaryEmptyPageCopySerializer.INSTANCE;
    }
}
