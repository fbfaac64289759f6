/*
 * Hands out UserInfoSerializer.INSTANCE, which UserInfo.serializer() casts and returns.
 */
package app.repository;

public final class UserInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return UserInfoSerializer.INSTANCE;
    }
}
