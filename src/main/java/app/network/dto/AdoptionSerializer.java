package app.network.dto;

import kotlinx.serialization.KSerializer;

/** The adoption-status serializer under the name its accessor uses. */
public final class AdoptionSerializer {
    public static final KSerializer INSTANCE = AdoptionStatusResponseSerializer.INSTANCE;

    private AdoptionSerializer() {
    }
}
