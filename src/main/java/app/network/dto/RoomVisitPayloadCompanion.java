/*
 * Returns the shared RoomVisitPayloadSerializer instance to callers of the companion.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomVisitPayloadCompanion {
    public final KSerializer serializer() {
        return RoomVisitPayloadSerializer.instance;
    }
}
