/*
 * Immutable snapshot of one room's state, holding two user ids, the furniture list, two actor
 * lists and an optional RoomDressStateDto. copy$default derives a new snapshot that keeps the ids,
 * furniture and dress state and replaces the actor lists. equals, hashCode and toString each cover
 * all six fields.
 */
package app.repository;

import a2.Strings;
import app.network.dto.RoomDressStateDto;

import kotlin.jvm.internal.Intrinsics;
import a2.Strings;

import java.util.ArrayList;
import java.util.List;

public final class RoomSnapshot {
    public final String currentUserId;
    public final String roomUserId;
    public final List furnitureList;
    public final List actors;
    public final List<app.network.dto.RoomInitActorDto> initActors;
    public final RoomDressStateDto dressState;

    /**
     * Only the two ids and furnitureList are null-checked. actors, initActors and dressState are
     * stored as given.
     */
    public RoomSnapshot(String currentUserId, String roomUserId, List furnitureList, List actors, List initActors, RoomDressStateDto dressState) {
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(furnitureList, "furnitureList");
        this.currentUserId = currentUserId;
        this.roomUserId = roomUserId;
        this.furnitureList = furnitureList;
        this.actors = actors;
        this.initActors = initActors;
        this.dressState = dressState;
    }

    /**
     * Bit 8 of i chooses between the existing actors and list. initActors is always taken from
     * arrayList, whatever the mask. For example, i = 8 keeps the old actors and replaces only
     * initActors, while i = 0 replaces both lists.
     */
    public static RoomSnapshot copy$default(RoomSnapshot roomSnapshot, List list, ArrayList arrayList, int i) {
        String currentUserId = roomSnapshot.currentUserId;
        String roomUserId = roomSnapshot.roomUserId;
        List furnitureList = roomSnapshot.furnitureList;
        List actors = (i & 8) != 0 ? roomSnapshot.actors : list;
        RoomDressStateDto dressState = roomSnapshot.dressState;
        roomSnapshot.getClass();
        Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(furnitureList, "furnitureList");
        return new RoomSnapshot(currentUserId, roomUserId, furnitureList, actors, arrayList, dressState);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomSnapshot)) {
            return false;
        }
        RoomSnapshot roomSnapshot = (RoomSnapshot) obj;
        // Lists compare element by element in order, so the same furniture in a different order
        // makes two snapshots unequal.
        return Intrinsics.areEqual(this.currentUserId, roomSnapshot.currentUserId) && Intrinsics.areEqual(this.roomUserId, roomSnapshot.roomUserId) && Intrinsics.areEqual(this.furnitureList, roomSnapshot.furnitureList) && Intrinsics.areEqual(this.actors, roomSnapshot.actors) && Intrinsics.areEqual(this.initActors, roomSnapshot.initActors) && Intrinsics.areEqual(this.dressState, roomSnapshot.dressState);
    }

    @Override
    public final int hashCode() {
        // Mixes the ids, furniture, actors and initActors with multiplier 31, in the same order
        // that equals uses. It then adds the dress state's hash, or 0 when the dress state is
        // null.
        return (this.dressState == null ? 0 : this.dressState.hashCode()) + Strings.mixList(this.initActors, Strings.mixList(this.actors, Strings.mixList(this.furnitureList, Strings.mixString(this.currentUserId.hashCode() * 31, 31, this.roomUserId), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "RoomSnapshot(currentUserId=" + this.currentUserId + ", roomUserId=" + this.roomUserId + ", furnitureList=" + this.furnitureList + ", actors=" + this.actors + ", initActors=" + this.initActors + ", dressState=" + this.dressState + ")";
    }
}
