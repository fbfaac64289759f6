package app.network.dto;

public final class SerializerProvider {
    /**
     * Returns the shared LoginRequestSerializer instance instead of creating one per call.
     */
    public final na.a_2 serializer() {
        return LoginRequestSerializer.INSTANCE;
    }
}
