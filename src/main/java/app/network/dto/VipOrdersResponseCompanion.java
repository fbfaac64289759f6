/*
 * Returns the single shared serializer instance for VipOrdersResponse values.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class VipOrdersResponseCompanion {
    public final KSerializer serializer() {
        return VipOrdersResponseSerializer.INSTANCE;
    }
}
