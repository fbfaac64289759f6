/*
 * An immutable payload holding a furniture list, an optional overlap flag, an overlap count and a
 * list of overlapping furniture ids. Its mask constructor has no required fields: any element
 * whose bit is clear takes its default, which is an empty list, null or 0. The static serializers
 * array lazily builds serializers for the two list elements at indices 0 and 3.
 */
package app.network.dto;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlinx.serialization.Serializable;

@Serializable
public final class UnityFurnitureSavePayload {
    public static final UnityFurnitureSavePayloadSerializerProvider Companion = new UnityFurnitureSavePayloadSerializerProvider();
    public static final Lazy[] serializers;
    public final List furnitureList;
    /**
     * The boxed Boolean lets an absent value stay null, as distinct from false.
     */
    public final Boolean overlapDetected;
    public final int overlapCount;
    public final List overlapFurnitureIds;

    static {
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode may run a factory more than once under contention, but all callers see
        // the single serializer that gets published.
        serializers = new Lazy[]{LazyKt.lazy(publication, new ServiceFactory(7)), null, null, LazyKt.lazy(publication, new ServiceFactory(8))};
    }

    public UnityFurnitureSavePayload(int seenMask, List furnitureList, Boolean overlapDetected, int overlapCount, List overlapFurnitureIds) {
        // The same EmptyList instance is the default for both list fields.
        List emptyList = EmptyList.INSTANCE;
        // fields whose bit is missing in seenMask fall back to their defaults
        if ((seenMask & 1) == 0) {
            this.furnitureList = emptyList;
        } else {
            this.furnitureList = furnitureList;
        }
        if ((seenMask & 2) == 0) {
            this.overlapDetected = null;
        } else {
            this.overlapDetected = overlapDetected;
        }
        // Example: seenMask 4 with overlapCount 3 gives empty lists, overlapDetected null and
        // overlapCount 3.
        if ((seenMask & 4) == 0) {
            this.overlapCount = 0;
        } else {
            this.overlapCount = overlapCount;
        }
        if ((seenMask & 8) == 0) {
            this.overlapFurnitureIds = emptyList;
        } else {
            this.overlapFurnitureIds = overlapFurnitureIds;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnityFurnitureSavePayload)) {
            return false;
        }
        UnityFurnitureSavePayload unityFurnitureSavePayload = (UnityFurnitureSavePayload) obj;
        if (!Intrinsics.areEqual(this.furnitureList, unityFurnitureSavePayload.furnitureList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlapDetected, unityFurnitureSavePayload.overlapDetected)) {
            return false;
        }
        if (this.overlapCount != unityFurnitureSavePayload.overlapCount) {
            return false;
        }
        if (Intrinsics.areEqual(this.overlapFurnitureIds, unityFurnitureSavePayload.overlapFurnitureIds)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.furnitureList.hashCode() * 31;
        Boolean detected = this.overlapDetected;
        // A null overlapDetected adds 0; both list fields are hashed with no null check.
        return this.overlapFurnitureIds.hashCode() + a2.Strings.hashInt(this.overlapCount, (hashCode + (detected == null ? 0 : detected.hashCode())) * 31, 31);
    }

    public final String toString() {
        return "UnityFurnitureSavePayload(furnitureList=" + this.furnitureList + ", overlapDetected=" + this.overlapDetected
                + ", overlapCount=" + this.overlapCount + ", overlapFurnitureIds=" + this.overlapFurnitureIds + ")";
    }
}
