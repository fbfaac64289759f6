/*
 * Holds three lists for a friend view: friends, incoming requests and outgoing requests. Each list
 * defaults to an empty list when it is absent from the input. The seen bitmask passed to the
 * constructor picks, bit by bit, which lists came from the input. equals, hashCode and toString
 * use all three lists in the same order.
 */
package app.network.dto;

import java.util.List;
import app.dialog.ProviderFactory;
import a2.Strings;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlin.LazyKt;

@Serializable
public final class RoomFriendListResponse {
    /**
     * One lazy slot per list, in field order. Each is built on first use in PUBLICATION mode, so
     * concurrent first reads may each run the initializer, but all of them receive the single
     * published value.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(19)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(20)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(21))};
    public static final RoomFriendListResponseCompanion Companion = new RoomFriendListResponseCompanion();
    public final List<RoomFriendUserDto> friends;
    public final List incomingRequests;
    public final List outgoingRequests;

    /**
     * No bit is required, so there is no missing-field check. seen = 0 gives three empty lists.
     * seen = 5 keeps friends and outgoingRequests and empties incomingRequests.
     */
    public RoomFriendListResponse(int seen, List friends, List incomingRequests, List outgoingRequests) {
        this.friends = (seen & 1) == 0 ? EmptyList.INSTANCE : friends;
        this.incomingRequests = (seen & 2) == 0 ? EmptyList.INSTANCE : incomingRequests;
        this.outgoingRequests = (seen & 4) == 0 ? EmptyList.INSTANCE : outgoingRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFriendListResponse)) {
            return false;
        }
        RoomFriendListResponse roomFriendListResponse = (RoomFriendListResponse) obj;
        if (!Intrinsics.areEqual(this.friends, roomFriendListResponse.friends)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.incomingRequests, roomFriendListResponse.incomingRequests)) {
            return false;
        }
        return Intrinsics.areEqual(this.outgoingRequests, roomFriendListResponse.outgoingRequests);
    }

    @Override
    public final int hashCode() {
        // Folds friends, then incomingRequests, then outgoingRequests, the same order in which
        // equals compares them.
        return this.outgoingRequests.hashCode() + Strings.hashWithList(this.incomingRequests, this.friends.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RoomFriendListResponse(friends=");
        builder.append(this.friends);
        builder.append(", incomingRequests=");
        builder.append(this.incomingRequests);
        builder.append(", outgoingRequests=");
        builder.append(this.outgoingRequests);
        builder.append(")");
        return builder.toString();
    }
}
