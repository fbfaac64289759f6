package app.network.dto;

public final class SerializerHolder2 {
    /**
     * Returns PersonalityDimensionResponseSerializer.INSTANCE rather than a new instance. The
     * holder keeps no state.
     */
    public final na.a_2 serializer() {
        return PersonalityDimensionResponseSerializer.INSTANCE;
    }
}
