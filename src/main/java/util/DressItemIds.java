package util;

import java.util.List;

import app.network.dto.RoomFurnitureCatalogItemDto;

/**
 * Picks the selected item out of a furniture catalog list.
 */
public final class DressItemIds {
    private DressItemIds() {
    }

    /** The id of the first item that is in the scene and selected, or null when there is none. */
    public static String findSelectedId(List items) {
        for (Object item : items) {
            if (item instanceof RoomFurnitureCatalogItemDto) {
                RoomFurnitureCatalogItemDto furniture = (RoomFurnitureCatalogItemDto) item;
                if (furniture.isInScene && furniture.isSelected) {
                    return furniture.furnitureId;
                }
            }
        }
        return null;
    }
}
