/*
 * Holds a room's dress state as two lists, asset ids and items, with value equality over both.
 * Decoding goes through the mask constructor, which puts an empty list in place of any missing
 * field. The no-argument constructor produces the same empty state.
 */
package app.network.dto;

import app.dialog.ProviderFactory;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class RoomDressStateDto {
    public static final RoomDressStateDtoSerializerAccessor Companion = new RoomDressStateDtoSerializerAccessor();
    /**
     * Two serializers, one per list field in declaration order, each created on first access.
     * PUBLICATION mode lets racing threads each compute one, but only a single value is published.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(17)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(18))};
    public final List assetIds;
    public final List items;

    // Bits of i mark which fields were present when decoding; missing ones fall back to empty lists.
    public RoomDressStateDto(int i, List list, List list2) {
        if ((i & 1) == 0) {
            this.assetIds = EmptyList.INSTANCE;
        } else {
            this.assetIds = list;
        }
        if ((i & 2) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = list2;
        }
    }

    public RoomDressStateDto(List list, List list2) {
        // Only assetIds is checked for null here; items is stored as given.
        Intrinsics.checkNotNullParameter(list, "assetIds");
        this.assetIds = list;
        this.items = list2;
    }

    public RoomDressStateDto() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomDressStateDto)) {
            return false;
        }
        RoomDressStateDto roomDressStateDto = (RoomDressStateDto) obj;
        return Intrinsics.areEqual(this.assetIds, roomDressStateDto.assetIds) && Intrinsics.areEqual(this.items, roomDressStateDto.items);
    }

    public int hashCode() {
        // Combines assetIds' hash times 31 with items' hash, so two states with equal lists hash
        // the same.
        return this.items.hashCode() + (this.assetIds.hashCode() * 31);
    }

    public String toString() {
        return "RoomDressStateDto(assetIds=" + this.assetIds + ", items=" + this.items + ")";
    }
}
