/*
 * Returns the single DailyCheckinClaimResponseSerializer instance to callers that need a
 * KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class DtoSerializerAccessorB {
    public final KSerializer serializer() {
        return DailyCheckinClaimResponseSerializer.INSTANCE;
    }
}
