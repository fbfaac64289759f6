/*
 * Returns the shared LoginRequestSerializer.INSTANCE on each call and creates nothing new.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    public final KSerializer serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
