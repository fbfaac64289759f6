/*
 * Value holding one furniture category: its code, display name, sort position and catalogue items.
 * The mask constructor builds it from decoded input, requiring code and name and defaulting sort
 * to 0 and items to an empty list. The second constructor is for direct creation. The static
 * serializers array, indexed like the fields, supplies a lazily created serializer for the items
 * list only.
 */
package app.network.dto;

import a2.Strings;
import app.dialog.ProviderFactory;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomFurnitureCategoryDto {
    public static final RoomFurnitureCategoryDtoCompanion Companion = new RoomFurnitureCategoryDtoCompanion();
    // Only the items list needs its own serializer, created lazily
    public static final Lazy[] serializers = {null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(26))};
    public final String categoryCode;
    public final String categoryName;
    public final int sort;
    public final List<RoomFurnitureCatalogItemDto> items;

    // seen is the bit mask of the fields present in the decoded input; missing ones get their defaults
    public RoomFurnitureCategoryDto(int seen, String categoryCode, String categoryName, int sort, List items) {
        // Bits 1 and 2 (code and name) must both be set. For example, seen = 5 (code and sort)
        // gives 5 & 3 = 1, which throws MissingFieldException.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RoomFurnitureCategoryDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        if ((seen & 4) == 0) {
            this.sort = 0;
        } else {
            this.sort = sort;
        }
        if ((seen & 8) == 0) {
            // A missing items field becomes Kotlin's shared EmptyList, never null.
            this.items = EmptyList.INSTANCE;
            return;
        }
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomFurnitureCategoryDto)) {
            return false;
        }
        RoomFurnitureCategoryDto dto = (RoomFurnitureCategoryDto) other;
        if (!Intrinsics.areEqual(categoryCode, dto.categoryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryName, dto.categoryName)) {
            return false;
        }
        if (sort != dto.sort) {
            return false;
        }
        if (!Intrinsics.areEqual(items, dto.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode combines code, name and sort through the Strings helpers and then adds
        // items.hashCode(), so categoryCode and items must be non-null.
        int hash = Strings.mixStringHash(categoryCode.hashCode() * 31, 31, this.categoryName);
        int sortHash = Strings.mixIntHash(this.sort, hash, 31);
        return items.hashCode() + sortHash;
    }

    @Override
    public final String toString() {
        return Strings.builderOf("RoomFurnitureCategoryDto(categoryCode=", categoryCode, ", categoryName=",
                categoryName, ", sort=").append(sort).append(", items=").append(items).append(")").toString();
    }

    /**
     * The parameters come in the order sort, code, name, items, which differs from field order.
     * Code and name are null-checked; items is stored as given.
     */
    public RoomFurnitureCategoryDto(int sort, String categoryCode, String categoryName, List items) {
        Intrinsics.checkNotNullParameter(categoryCode, "categoryCode");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryCode = categoryCode;
        this.categoryName = categoryName;
        this.sort = sort;
        this.items = items;
    }

    /** The display order (sort), as Kotlin callers name it. */
    public final int getSortOrder() {
        return this.sort;
    }

    /** The category code, as Kotlin callers name it. */
    public final String getId() {
        return this.categoryCode;
    }
}
