package app.network.dto;

import na.KSerializer;

/**
 * Returns the single serializer instance for RoomFurnitureCategoryDto to the serialization
 * runtime.
 */
public final class RoomFurnitureCategoryDtoCompanion {
    public final KSerializer serializer() {
        return RoomFurnitureCategoryDtoSerializer.INSTANCE;
    }
}
