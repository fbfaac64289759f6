/*
 * Carries a control message about a room's AI chat audio, naming the room user, the visiting user,
 * an epoch number, a reason and a scope. The deserializing constructor requires roomUserId and
 * fills the other fields with defaults when they are absent. The four-argument constructor sets
 * scope to the same "all" default. equals and hashCode cover all five fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RoomAiChatAudioControlPayload {
   public static final RoomAiChatAudioControlPayloadCompanion Companion = new RoomAiChatAudioControlPayloadCompanion();
   public final String roomUserId;
   public final String visitorUserId;
   public final long epoch;
   public final String reason;
   public final String scope;

   // Each bit of seen0 marks a field present in the decoded input; only roomUserId is required.
   public RoomAiChatAudioControlPayload(int seen0, long epoch, String roomUserId, String visitorUserId, String reason, String scope) {
      // For example, seen0 = 6 has bit 1 clear, so construction fails. seen0 = 1 succeeds and
      // gives visitorUserId "", epoch 0, reason "" and scope "all".
      if (1 != (seen0 & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 1, RoomAiChatAudioControlPayloadSerializer.INSTANCE.getDescriptor());
      }

      this.roomUserId = roomUserId;
      if ((seen0 & 2) == 0) {
         this.visitorUserId = "";
      } else {
         this.visitorUserId = visitorUserId;
      }

      if ((seen0 & 4) == 0) {
         this.epoch = 0L;
      } else {
         this.epoch = epoch;
      }

      if ((seen0 & 8) == 0) {
         this.reason = "";
      } else {
         this.reason = reason;
      }

      if ((seen0 & 16) == 0) {
         this.scope = "all";
      } else {
         this.scope = scope;
      }
   }

   /**
    * The parameters put epoch first, which differs from the field order. scope is fixed to "all",
    * the same value used when the scope bit is missing.
    */
   public RoomAiChatAudioControlPayload(long epoch, String roomUserId, String visitorUserId, String reason) {
      this.roomUserId = roomUserId;
      this.visitorUserId = visitorUserId;
      this.epoch = epoch;
      this.reason = reason;
      this.scope = "all";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoomAiChatAudioControlPayload)) {
         return false;
      } else {
         RoomAiChatAudioControlPayload payload = (RoomAiChatAudioControlPayload)other;
         if (!Intrinsics.areEqual(this.roomUserId, payload.roomUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.visitorUserId, payload.visitorUserId)) {
            return false;
         } else if (this.epoch != payload.epoch) {
            return false;
         } else if (!Intrinsics.areEqual(this.reason, payload.reason)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.scope, payload.scope);
         }
      }
   }

   @Override
   public final int hashCode() {
      // All four strings are dereferenced, and none of the defaults above is null.
      return (((this.roomUserId.hashCode() * 31 + this.visitorUserId.hashCode()) * 31 + Long.hashCode(this.epoch)) * 31 + this.reason.hashCode())
            * 31
         + this.scope.hashCode();
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order, with labels that match the field names.
      return "RoomAiChatAudioControlPayload(roomUserId=" + this.roomUserId + ", visitorUserId=" + this.visitorUserId + ", epoch=" + this.epoch
         + ", reason=" + this.reason + ", scope=" + this.scope + ")";
   }
}
