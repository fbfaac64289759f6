/*
 * Holds a dress-equip response made of a user id, a list of asset id strings and a list of dress
 * asset records, and every element is optional on input. The mask constructor fills any element
 * the decoder did not see with "" or the shared empty list. equals, hashCode and toString all
 * cover the three fields in the same order.
 */
package app.network.dto;

import a2.Strings;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class DressEquippedResponse {
    public static final SerializerCompanionA Companion = new SerializerCompanionA();
    // Element serializers for assetIds and items, created on first use.
    public static final Lazy[] childSerializers;
    public final String userId;
    public final List assetIds;
    public final List items;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets several threads race to build a serializer, but only one result is
        // published. Slot 0 stays null because userId has no lazy entry, so only slots 1 and 2 may
        // be read.
        childSerializers = new Lazy[]{null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
                LazyKt.lazy(mode, () -> new ArrayListSerializer(DressAssetResponseSerializer.INSTANCE))};
    }

    /**
     * Mask bits 1, 2 and 4 mark userId, assetIds and items as present. For example, mask 1 keeps
     * the decoded userId and sets both lists to EmptyList.INSTANCE.
     */
    public DressEquippedResponse(int seenMask, String userId, List assetIds, List items) {
        if ((seenMask & 1) == 0) {
            this.userId = "";
        } else {
            this.userId = userId;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seenMask & 2) == 0) {
            this.assetIds = emptyList;
        } else {
            this.assetIds = assetIds;
        }
        if ((seenMask & 4) == 0) {
            this.items = emptyList;
        } else {
            this.items = items;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DressEquippedResponse)) {
            return false;
        }
        DressEquippedResponse response = (DressEquippedResponse) other;
        if (!Intrinsics.areEqual(userId, response.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(assetIds, response.assetIds)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, response.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from userId times 31, then folds in assetIds and items. These are the
        // same fields equals compares, so equal responses hash equally.
        int hashCode = userId.hashCode() * 31;
        int hash = Strings.combineHash(assetIds, hashCode, 31);
        return items.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "DressEquippedResponse(userId=" + userId + ", assetIds=" + assetIds + ", items=" + items + ")";
    }
}
