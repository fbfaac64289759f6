/*
 * serializer() returns ChatUserMsgPayloadSerializer2.INSTANCE as a KSerializer, and the provider
 * has no fields.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class ChatUserMsgPayloadSerializerProvider {
    public final KSerializer serializer() {
        return ChatUserMsgPayloadSerializer2.INSTANCE;
    }
}
