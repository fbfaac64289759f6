/*
 * Returns the shared LoginResponseSerializer instance.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class LoginResponseSerializerProvider {
    public final KSerializer serializer() {
        return LoginResponseSerializer.INSTANCE;
    }
}
