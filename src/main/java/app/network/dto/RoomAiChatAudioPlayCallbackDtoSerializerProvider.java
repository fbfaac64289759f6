package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomAiChatAudioPlayCallbackDtoSerializerProvider {
    
    /**
     * Returns one shared INSTANCE; no serializer is built per call.
     */
    public final KSerializer serializer() {
        return RoomDressItemDtoSerializer.INSTANCE;
    }
}
