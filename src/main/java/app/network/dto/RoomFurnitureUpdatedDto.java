/*
 * Holds one furniture change in a room: the room's user id, the actor, the furniture list and a
 * server time. The three-argument constructor is for direct creation and fixes serverTime at 0.
 * The seenMask constructor builds instances from decoded input and fills absent optional fields
 * with defaults. Both constructors point furniture at the same list object as furnitureList.
 * equals, hashCode and toString use only the four wire fields.
 */
package app.network.dto;

import a2.Strings;
import app.dialog.ProviderFactory;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import a2.Strings;
import kotlin.LazyKt;

@Serializable
public final class RoomFurnitureUpdatedDto {
    public static final PayloadSerializerProvider Companion = new PayloadSerializerProvider();
    /**
     * Slot 2 matches element index 2, the furniture list. PUBLICATION mode may run the factory
     * more than once when first calls race, but every caller sees the first stored result.
     */
    public static final Lazy[] serializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(29)), null};
    public final String actorUserId;
    public final List furnitureList;
    public final String roomUserId;
    public final long serverTime;
    /** furnitureList under the name the room's event collector reads. */
    public final List furniture;

    /**
     * roomUserId and furnitureList must not be null here; actorUserId may be null, and serverTime
     * always starts at 0.
     */
    public RoomFurnitureUpdatedDto(String roomUserId, String actorUserId, List furnitureList) {
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(furnitureList, "furnitureList");
        this.roomUserId = roomUserId;
        this.actorUserId = actorUserId;
        this.furnitureList = furnitureList;
        this.serverTime = 0L;
        // Assigns the same list reference, so both fields always name one object.
        this.furniture = this.furnitureList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomFurnitureUpdatedDto)) {
            return false;
        }
        RoomFurnitureUpdatedDto roomFurnitureUpdatedDto = (RoomFurnitureUpdatedDto) obj;
        if (!Intrinsics.areEqual(this.roomUserId, roomFurnitureUpdatedDto.roomUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actorUserId, roomFurnitureUpdatedDto.actorUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.furnitureList, roomFurnitureUpdatedDto.furnitureList)) {
            return false;
        }
        return this.serverTime == roomFurnitureUpdatedDto.serverTime;
    }

    @Override
    public final int hashCode() {
        // Multiplies roomUserId's hash by 31, folds in actorUserId and then the list, and adds
        // serverTime's Long.hashCode last.
        int hash = Strings.hashList(this.furnitureList, Strings.hashString(this.roomUserId.hashCode() * 31, 31, this.actorUserId), 31);
        long time = this.serverTime;
        return Long.hashCode(time) + hash;
    }

    @Override
    public final String toString() {
        return Strings.startBuilder("RoomFurnitureUpdatedDto(roomUserId=", this.roomUserId, ", actorUserId=", this.actorUserId, ", furnitureList=").append(this.furnitureList)
                .append(", serverTime=").append(this.serverTime).append(")").toString();
    }

    // Bit i of seenMask is set when field i was present in the input
    public RoomFurnitureUpdatedDto(int seenMask, String roomUserId, String actorUserId, List furnitureList, long serverTime) {
        // Only roomUserId (bit 0) is required. For example, seenMask 5 keeps roomUserId and
        // furnitureList, sets actorUserId to "" and sets serverTime to 0.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomFurnitureUpdatedDtoSerializer.instance.getDescriptor());
            throw null;
        }
        this.roomUserId = roomUserId;
        if ((seenMask & 2) == 0) {
            this.actorUserId = "";
        } else {
            this.actorUserId = actorUserId;
        }
        if ((seenMask & 4) == 0) {
            // A missing list becomes EmptyList.INSTANCE, never null.
            this.furnitureList = EmptyList.INSTANCE;
        } else {
            this.furnitureList = furnitureList;
        }
        if ((seenMask & 8) == 0) {
            this.serverTime = 0L;
        } else {
            this.serverTime = serverTime;
        }
        // Assigned after the default is chosen, so furniture is not null when the list element was
        // absent.
        this.furniture = this.furnitureList;
    }

    /** The serializer as a static member, for the Kotlin callers (app.room.RoomViewModel). */
    public static kotlinx.serialization.KSerializer serializer() {
        return Companion.serializer();
    }
}
