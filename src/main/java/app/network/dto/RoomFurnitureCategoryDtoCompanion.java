/*
 * Returns the one shared serializer for RoomFurnitureCategoryDto through its companion.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class RoomFurnitureCategoryDtoCompanion {
    public final KSerializer serializer() {
        return RoomFurnitureCategoryDtoSerializer.INSTANCE;
    }
}
