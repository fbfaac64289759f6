/*
 * Returns VipPlanResponseSerializer.INSTANCE from serializer(), and no state lives here.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipPlanResponseSerializerProvider {
    public final KSerializer serializer() {
        return VipPlanResponseSerializer.INSTANCE;
    }
}
