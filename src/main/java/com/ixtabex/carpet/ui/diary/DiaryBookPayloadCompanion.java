/*
 * Hands out the single DiaryBookPayloadSerializer for encoding and decoding payloads.
 */
package com.ixtabex.carpet.ui.diary;

public final class DiaryBookPayloadCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DiaryBookPayloadSerializer.INSTANCE;
    }
}
