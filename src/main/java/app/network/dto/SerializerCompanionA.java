package app.network.dto;

public final class SerializerCompanionA {
   public final na.a_2 serializer() {
      // Hands its holder DressEquippedResponseSerializer's single shared instance.
      return DressEquippedResponseSerializer.INSTANCE;
   }
}
