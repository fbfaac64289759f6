/*
 * Returns the one shared EquipDressAssetRequest serializer instance to callers.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class EquipDressAssetRequestCompanion {
    public final KSerializer serializer() {
        return EquipDressAssetRequestSerializer.INSTANCE;
    }
}
