package app.network.dto;

import na.KSerializer;

public final class SerializerProvider22 {
    /**
     * Always returns the shared ProvidedSerializer22 instance rather than building one per call.
     */
    public final KSerializer serializer() {
        return ProvidedSerializer22.INSTANCE;
    }
}
