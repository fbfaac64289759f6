package app.repository;

public final class SerializerHolder {
    /**
     * Always returns the same DefaultDiaryCatalogSerializer instance.
     */
    public final na.KSerializer serializer() {
        return DefaultDiaryCatalogSerializer.INSTANCE;
    }
}
