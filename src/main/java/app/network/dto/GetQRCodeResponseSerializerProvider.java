package app.network.dto;

public final class GetQRCodeResponseSerializerProvider {
    public final na.a_2 serializer() {
        // Returns ChatUserMsgPayloadSerializer2.INSTANCE as this provider's serializer.
        return ChatUserMsgPayloadSerializer2.INSTANCE;
    }
}
