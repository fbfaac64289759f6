/*
 * Holds one chat history record with eight fields, all of them required. Its serializer gives the
 * constructor a presence bit mask, and the constructor rejects any input that lacks a field.
 * equals, hashCode and toString each walk the eight fields in declaration order, so two items are
 * equal exactly when every field matches.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ChatHistoryItem {
   public static final PrimaryPayloadCompanion Companion = new PrimaryPayloadCompanion();
   public final long id;
   public final long sessionId;
   public final String role;
   public final String modality;
   public final String content;
   public final int energyCost;
   public final String clientMsgId;
   public final String createdAt;

   /**
    * The mask 255 sets the low eight bits, one per field in declaration order. For example, seen0
    * = 127 leaves bit 128 (createdAt) clear, so 127 & 255 = 127 != 255 and the missing-field
    * exception is raised before any field is assigned.
    */
   public ChatHistoryItem(int seen0, long id, long sessionId, String role, String modality, String content, int energyCost, String clientMsgId, String createdAt) {
      // all eight fields are required
      if (255 != (seen0 & 255)) {
         PluginExceptionsKt.throwMissingFieldException(seen0, 255, ChatHistoryItemSerializer.INSTANCE.getDescriptor());
      }

      this.id = id;
      this.sessionId = sessionId;
      this.role = role;
      this.modality = modality;
      this.content = content;
      this.energyCost = energyCost;
      this.clientMsgId = clientMsgId;
      this.createdAt = createdAt;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatHistoryItem)) {
         return false;
      } else {
         ChatHistoryItem item = (ChatHistoryItem)other;
         // The primitive fields are compared with != and the strings with Intrinsics.areEqual,
         // which also treats two nulls as equal.
         if (this.id != item.id) {
            return false;
         } else if (this.sessionId != item.sessionId) {
            return false;
         } else if (!Intrinsics.areEqual(this.role, item.role)) {
            return false;
         } else if (!Intrinsics.areEqual(this.modality, item.modality)) {
            return false;
         } else if (!Intrinsics.areEqual(this.content, item.content)) {
            return false;
         } else if (this.energyCost != item.energyCost) {
            return false;
         } else if (!Intrinsics.areEqual(this.clientMsgId, item.clientMsgId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.createdAt, item.createdAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds each field into the running value with the usual multiply-by-31 step, in the same
      // order equals checks them, so equal items hash equally. String fields are dereferenced
      // directly, which means none of them can be null here.
      return ((((((Long.hashCode(this.id) * 31 + Long.hashCode(this.sessionId)) * 31 + this.role.hashCode()) * 31
                  + this.modality.hashCode()) * 31 + this.content.hashCode()) * 31 + Integer.hashCode(this.energyCost)) * 31
            + this.clientMsgId.hashCode()) * 31
         + this.createdAt.hashCode();
   }

   @Override
   public final String toString() {
      // Several labels are written in snake_case (session_id, energy_cost, client_msg_id,
      // created_at), so the printed names differ from the Java field names.
      return "ChatHistoryItem(id=" + this.id + ", session_id=" + this.sessionId + ", role=" + this.role + ", modality=" + this.modality
         + ", content=" + this.content + ", energy_cost=" + this.energyCost + ", client_msg_id=" + this.clientMsgId + ", created_at="
         + this.createdAt + ")";
   }
}
