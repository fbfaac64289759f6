package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of DiaryGenerateRequest: hands out the one static DiaryGenerateRequestSerializer instance.
 */
public final class DiaryGenerateRequestCompanion {
    public final KSerializer serializer() {
        return DiaryGenerateRequestSerializer.INSTANCE;
    }
}
