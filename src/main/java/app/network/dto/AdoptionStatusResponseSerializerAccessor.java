/*
 * Returns the shared AdoptionSerializer singleton as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class AdoptionStatusResponseSerializerAccessor {
    public final KSerializer serializer() {
        return AdoptionSerializer.INSTANCE;
    }
}
