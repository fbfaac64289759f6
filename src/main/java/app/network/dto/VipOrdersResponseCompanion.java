package app.network.dto;

public final class VipOrdersResponseCompanion {
    /**
     * Hands out the one static VipOrdersResponseSerializer instance, with no new object per call.
     */
    public final na.a_2 serializer() {
        return VipOrdersResponseSerializer.INSTANCE;
    }
}
