/*
 * Companion-style accessor that returns the shared UserAvatarUpdateResponseSerializer instance
 * used for UserAvatarUpdateResponse.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class UserAvatarUpdateResponseSerializerProvider {
    
    public final KSerializer serializer() {
        return UserAvatarUpdateResponseSerializer.INSTANCE;
    }
}
