/*
 * Holds a room's furniture catalog and builds it either from checked non-null arguments or from
 * decoded values with a mask of which elements arrived. The static lazy array gives the serializer
 * its list serializer for categories; the other three slots are null. Both constructors copy
 * categories into items, so the two fields always refer to the same list.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A room's furniture catalog: the room owner (wire name userId), catalogVersion, catalogHash and
 * categories.
 */
@Serializable
public final class RoomFurnitureCatalogResponse {
    // Element 3 (categories) is a list of RoomFurnitureCategoryDto.
    public static final Lazy[] serializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(RoomFurnitureCategoryDtoSerializer.INSTANCE))};
    public static final RoomFurnitureCatalogResponseSerializerProvider Companion = new RoomFurnitureCatalogResponseSerializerProvider();
    public final String roomUserId;
    public final String catalogVersion;
    public final String catalogHash;
    public final List<RoomFurnitureCategoryDto> categories;
    /** categories under the name the room's event collector reads. */
    public final List<RoomFurnitureCategoryDto> items;

    public RoomFurnitureCatalogResponse(String roomUserId, String catalogVersion, String catalogHash, List categories) {
        // Null arguments fail here, so this path never leaves a field null.
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(catalogVersion, "catalogVersion");
        Intrinsics.checkNotNullParameter(catalogHash, "catalogHash");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.roomUserId = roomUserId;
        this.catalogVersion = catalogVersion;
        this.catalogHash = catalogHash;
        this.categories = categories;
        // Holds the same reference as categories, not a copy.
        this.items = this.categories;
    }

    // userId is required (bit 1); the absent strings are "" and absent categories the empty list.
    public RoomFurnitureCatalogResponse(int seen, String roomUserId, String catalogVersion, String catalogHash, List categories) {
        // Only bit 1 is tested. A mask of 14, meaning every element except userId, fails. A mask
        // of 1 succeeds and takes the defaults for the other three.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RoomFurnitureCatalogResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        // Bits 2, 4 and 8 follow element order: catalogVersion, catalogHash, categories.
        this.catalogVersion = (seen & 2) == 0 ? "" : catalogVersion;
        this.catalogHash = (seen & 4) == 0 ? "" : catalogHash;
        this.categories = (seen & 8) == 0 ? EmptyList.INSTANCE : categories;
        // Set after the default is applied, so a catalog without categories also gets the empty
        // list as its items.
        this.items = this.categories;
    }
}
