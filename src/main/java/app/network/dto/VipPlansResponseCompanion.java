package app.network.dto;

import kotlinx.serialization.KSerializer;

/**
 * Companion of VipPlansResponse: hands out the one static VipPlansResponseSerializer instance.
 */
public final class VipPlansResponseCompanion {
    public final KSerializer serializer() {
        return VipPlansResponseSerializer.INSTANCE;
    }
}
