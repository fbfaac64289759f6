/*
 * Returns the shared ChatHistoryDataSerializer instance as a kotlinx serializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return ChatHistoryDataSerializer.INSTANCE;
    }
}
