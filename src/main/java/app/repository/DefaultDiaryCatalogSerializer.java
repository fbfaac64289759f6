/*
 * Reads and writes a DefaultDiaryCatalog as a structure with one required element, scenes. The
 * static block builds the single instance and its descriptor once. deserialize and serialize both
 * take the list serializer from DefaultDiaryCatalog.serializers[0], so the format of scenes is
 * defined in one place.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class DefaultDiaryCatalogSerializer implements GeneratedSerializer {
    public static final DefaultDiaryCatalogSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is given this serializer as its generated serializer, and scenes is added
        // as not optional.
        DefaultDiaryCatalogSerializer proxyClass = new DefaultDiaryCatalogSerializer();
        INSTANCE = proxyClass;
        PluginGeneratedSerialDescriptor proxyField = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.DefaultDiaryCatalog", proxyClass, 1);
        proxyField.addElement("scenes", false);
        descriptor = proxyField;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) DefaultDiaryCatalog.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DefaultDiaryCatalogSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        List scenes = null;
        int mask = 0;
        boolean shouldContinue = true;

        while (shouldContinue) {
            // The decoder reports element indexes until it returns -1. Index 0 is scenes, and any
            // other index throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                shouldContinue = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The list decoded so far is passed back in as the previous value, so a repeated
                // scenes entry is decoded against it.
                scenes = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) DefaultDiaryCatalog.serializers[0].getValue(), scenes);
                // Bit 1 records that scenes was seen. When the input has no scenes, the
                // constructor receives mask 0 and a null list.
                mask = 1;
            }
        }

        composite.endStructure(descriptor);
        return new DefaultDiaryCatalog(scenes, mask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DefaultDiaryCatalog catalog = (DefaultDiaryCatalog) value;
        Intrinsics.checkNotNullParameter(catalog, "value");
        SerialDescriptor descriptor = DefaultDiaryCatalogSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        KSerializer<Object> scenesSerializer = (KSerializer) DefaultDiaryCatalog.serializers[0].getValue();
        List list = catalog.scenes;
        // scenes is written unconditionally because the element is not optional.
        output.encodeSerializableElement(descriptor, 0, scenesSerializer, list);
        output.endStructure(descriptor);
    }
}
