/*
 * Returns the shared UserInfoResponseSerializer singleton as a KSerializer.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class UserInfoResponseSerializerAccessor {
    public final KSerializer serializer() {
        return UserInfoResponseSerializer.INSTANCE;
    }
}
