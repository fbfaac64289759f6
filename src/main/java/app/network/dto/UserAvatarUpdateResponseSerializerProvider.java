package app.network.dto;

public final class UserAvatarUpdateResponseSerializerProvider {
    public final na.a_2 serializer() {
        // Returns VipPlanResponseSerializer.INSTANCE as this provider's serializer.
        return VipPlanResponseSerializer.INSTANCE;
    }
}
