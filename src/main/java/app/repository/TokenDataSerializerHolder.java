package app.repository;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared TokenDataSerializer instance, which serves as the serializer for TokenData.
 */
public final class TokenDataSerializerHolder {
    public final KSerializer serializer() {
        return TokenDataSerializer.INSTANCE;
    }
}
