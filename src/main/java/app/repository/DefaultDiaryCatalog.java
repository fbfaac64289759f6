/*
 * Holds the list of diary scenes read from serialized data, with value-style equality based on
 * that list alone.
 */
package app.repository;

import java.util.List;

import app.network.dto.ServiceFactory;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class DefaultDiaryCatalog {
    public static final SerializerHolder Companion = new SerializerHolder();
    /**
     * The element serializer for scenes is created lazily in PUBLICATION mode, where concurrent
     * first reads may each build one but all callers see the first stored value.
     */
    public static final Lazy[] serializers = {kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(11))};
    public final List scenes;

    public DefaultDiaryCatalog(List list, int i) {
        // Bit 1 of the presence mask marks scenes as read; without it the constructor raises a
        // missing-field exception describing DefaultDiaryCatalogSerializer's descriptor.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, DefaultDiaryCatalogSerializer.INSTANCE.getDescriptor());
            // The helper above throws, so this line is never reached, but it ends the path
            // abruptly so the final field needs no assignment here.
            throw null;
        }
        this.scenes = list;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultDiaryCatalog)) {
            return false;
        }
        DefaultDiaryCatalog defaultDiaryCatalog = (DefaultDiaryCatalog) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.scenes, defaultDiaryCatalog.scenes);
    }

    public int hashCode() {
        return this.scenes.hashCode();
    }

    public String toString() {
        return "DefaultDiaryCatalog(scenes=" + this.scenes + ")";
    }
}
