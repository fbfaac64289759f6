/*
 * Returns DefaultDiaryCatalogSerializer.INSTANCE as the serializer on every call.
 */
package app.repository;

public final class SerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return DefaultDiaryCatalogSerializer.INSTANCE;
    }
}
