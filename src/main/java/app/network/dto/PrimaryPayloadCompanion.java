package app.network.dto;

public final class PrimaryPayloadCompanion {
   public final na.a_2 serializer() {
      // Returns the shared ChatHistoryItemSerializer instance rather than building one per call.
      return ChatHistoryItemSerializer.INSTANCE;
   }
}
