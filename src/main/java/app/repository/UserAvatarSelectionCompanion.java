/*
 * Exposes the shared UserAvatarSelectionSerializer instance as the KSerializer for
 * UserAvatarSelection.
 */
package app.repository;

import kotlinx.serialization.KSerializer;

public final class UserAvatarSelectionCompanion {
    public final KSerializer serializer() {
        return UserAvatarSelectionSerializer.instance;
    }
}
