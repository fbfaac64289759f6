/*
 * Holds two lists of recommended friends, nearby and random, decoded with kotlinx.serialization.
 * Both fields are optional. The constructor takes the serializer's presence mask and puts Kotlin's
 * shared empty list in place of any list that was absent. Each list has its own lazily created
 * child serializer.
 */
package app.network.dto;

import app.dialog.ProviderFactory;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class RoomFriendRecommendationsResponse {
    public static final SerializerHolder3 Companion = new SerializerHolder3();
    public static final Lazy[] childSerializers;
    public final List nearby;
    public final List random;

    static {
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        // Both slots are lists, so both hold lazily built serializers. PUBLICATION mode allows
        // racing threads to compute a value, but only the first one published is kept.
        childSerializers = new Lazy[]{LazyKt.lazy(publication, new ProviderFactory(22)), LazyKt.lazy(publication, new ProviderFactory(23))};
    }

    public RoomFriendRecommendationsResponse(int seen, List nearby, List random) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // With a mask of 2, only random was present, so nearby becomes the empty list and random
        // keeps the decoded value. A mask of 0 gives two empty lists.
        if ((seen & 1) == 0) {
            this.nearby = emptyList;
        } else {
            this.nearby = nearby;
        }
        if ((seen & 2) == 0) {
            this.random = emptyList;
        } else {
            this.random = random;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomFriendRecommendationsResponse)) {
            return false;
        }
        RoomFriendRecommendationsResponse roomFriendRecommendationsResponse = (RoomFriendRecommendationsResponse) other;
        if (!Intrinsics.areEqual(this.nearby, roomFriendRecommendationsResponse.nearby)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.random, roomFriendRecommendationsResponse.random)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is nearby's hash times 31 plus random's hash, so swapping the two lists usually
        // changes it.
        return this.random.hashCode() + (this.nearby.hashCode() * 31);
    }

    public final String toString() {
        return "RoomFriendRecommendationsResponse(nearby=" + this.nearby + ", random=" + this.random + ")";
    }
}
