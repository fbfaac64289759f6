/*
 * serializer() returns PatchUserInfoRequestSerializer's lowercase instance field, and the provider
 * keeps no state.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PatchUserInfoRequestSerializerProvider {
    public final KSerializer serializer() {
        return PatchUserInfoRequestSerializer.instance;
    }
}
