/*
 * Describes the state sent when a room opens: whose room it is, who is viewing, a mode string,
 * whether decorating is allowed, the furniture, the actors and the dress state. One constructor is
 * the deserialization path and takes a presence mask from RoomInitPayloadSerializer. The other
 * constructor builds an instance directly from supplied values. The static serializer() forwards
 * to the Companion, and the four leading fields are required while the last three fall back to
 * defaults.
 */
package app.network.dto;

import a2.Strings;
import a2.Strings;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomInitPayload {
    public static final SerializerHolder4 Companion;
    public static final Lazy[] childSerializers;
    public final List actors;
    public final boolean canDecorate;
    public final String currentUserId;
    public final RoomDressStateDto dressState;
    public final List furnitureList;
    public final String mode;
    public final String roomUserId;

    static {
        // Companion is created first in the static block, before the child serializer array. Lazy
        // entries sit at positions 4 and 5, the two lists, and the other slots are null.
        Companion = new SerializerHolder4();
        LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(publication, new ServiceFactory(0)), LazyKt.lazy(publication, new ServiceFactory(1)), null};
    }

    public RoomInitPayload(int seen, String roomUserId, String currentUserId, String mode, boolean canDecorate, List furnitureList, List actors, RoomDressStateDto dressState) {
        // 15 requires the four bits not tested below, which belong to the leading four fields. A
        // mask of 47 (15 + 32) passes: furnitureList becomes empty, actors keeps the decoded list
        // and dressState gets a new default.
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, RoomInitPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        this.currentUserId = currentUserId;
        this.mode = mode;
        this.canDecorate = canDecorate;
        // The same empty-list singleton fills either list field when that field is absent.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seen & 16) == 0) {
            this.furnitureList = emptyList;
        } else {
            this.furnitureList = furnitureList;
        }
        if ((seen & 32) == 0) {
            this.actors = emptyList;
        } else {
            this.actors = actors;
        }
        if ((seen & 64) == 0) {
            // Each payload that lacks a dress state gets its own new RoomDressStateDto, built with
            // the no-argument constructor.
            this.dressState = new RoomDressStateDto();
        } else {
            this.dressState = dressState;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomInitPayload)) {
            return false;
        }
        RoomInitPayload roomInitPayload = (RoomInitPayload) other;
        if (!Intrinsics.areEqual(this.roomUserId, roomInitPayload.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentUserId, roomInitPayload.currentUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, roomInitPayload.mode)) {
            return false;
        }
        if (this.canDecorate != roomInitPayload.canDecorate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.furnitureList, roomInitPayload.furnitureList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actors, roomInitPayload.actors)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dressState, roomInitPayload.dressState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from roomUserId's hash times 31 and folds in each following field with multiplier
        // 31. It finishes by adding dressState's hash, covering the same seven fields that equals
        // compares.
        return this.dressState.hashCode() + Strings.addListHash(this.actors, Strings.addListHash(this.furnitureList, Strings.addBooleanHash(Strings.addStringHash(Strings.addStringHash(this.roomUserId.hashCode() * 31, 31, this.currentUserId), 31, this.mode), 31, this.canDecorate), 31), 31);
    }

    public final String toString() {
        // The helper writes the class label with roomUserId and currentUserId, and the lines below
        // append the remaining five fields in order.
        StringBuilder builder = Strings.startBuilder("RoomInitPayload(roomUserId=", this.roomUserId, ", currentUserId=", this.currentUserId, ", mode=");
        builder.append(this.mode);
        builder.append(", canDecorate=");
        builder.append(this.canDecorate);
        builder.append(", furnitureList=");
        builder.append(this.furnitureList);
        builder.append(", actors=");
        builder.append(this.actors);
        builder.append(", dressState=");
        builder.append(this.dressState);
        builder.append(")");
        return builder.toString();
    }

    /**
     * This constructor takes no mask and applies no defaults, so every argument is stored as
     * given. checkNotNullParameter first rejects a null roomUserId, currentUserId or
     * furnitureList.
     */
    public RoomInitPayload(String roomUserId, String currentUserId, String mode, boolean canDecorate, List furnitureList, List actors, RoomDressStateDto dressState) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        Intrinsics.checkNotNullParameter(furnitureList, "furnitureList");
        this.roomUserId = roomUserId;
        this.currentUserId = currentUserId;
        this.mode = mode;
        this.canDecorate = canDecorate;
        this.furnitureList = furnitureList;
        this.actors = actors;
        this.dressState = dressState;
    }

    /** The serializer as a static member, for the Kotlin callers (app.room.RoomViewModel). */
    public static kotlinx.serialization.KSerializer serializer() {
        return Companion.serializer();
    }
}
