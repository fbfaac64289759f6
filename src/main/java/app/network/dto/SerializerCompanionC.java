package app.network.dto;

public final class SerializerCompanionC {
   public final na.a_2 serializer() {
      // Hands its holder RoomAiChatInterruptRequestSerializer's single shared instance.
      return RoomAiChatInterruptRequestSerializer.INSTANCE;
   }
}
