/*
 * serializer() hands back PersonalityProfileResponseSerializer.INSTANCE, and no state lives in the
 * provider.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PersonalityProfileResponseSerializerProvider {

    public final KSerializer serializer() {
        return PersonalityProfileResponseSerializer.INSTANCE;
    }
}
