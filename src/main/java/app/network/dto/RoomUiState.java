/*
 * Returns the shared RoomUiStateSerializer.INSTANCE as this type's serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomUiState {
    public final KSerializer serializer() {
        return RoomUiStateSerializer.INSTANCE;
    }
}
