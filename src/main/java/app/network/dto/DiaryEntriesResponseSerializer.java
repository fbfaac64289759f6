/*
 * Reads and writes DiaryEntriesResponse as a five-element structure: a list of entries, three
 * integers (total, page and page_size) and the boolean has_more, all marked required. The list
 * serializer comes lazily from slot 0 of the DTO's $childSerializers array, and it is resolved the
 * same way in childSerializers, deserialize and serialize. The primitives use the kotlinx built-in
 * serializers. deserialize handles element indices in whatever order the decoder yields them, ORs
 * one bit per element into a mask, and passes the mask with the values to the DTO constructor;
 * serialize writes all five elements in index order.
 */
package app.network.dto;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DiaryEntriesResponseSerializer implements GeneratedSerializer {
    public static final DiaryEntriesResponseSerializer INSTANCE = new DiaryEntriesResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Positions 0 to 4 here are the indices matched in deserialize and passed in serialize.
        // Renaming a key changes its wire name, while reordering keys shifts every index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DiaryEntriesResponse", INSTANCE, 5);
        serialDescriptor.addElement("entries", false);
        serialDescriptor.addElement("total", false);
        serialDescriptor.addElement("page", false);
        serialDescriptor.addElement("page_size", false);
        serialDescriptor.addElement("has_more", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 0 of this lazy array is read, and getValue builds the list serializer on first
        // use.
        Lazy[] childSerializers = DiaryEntriesResponse.$childSerializers;
        KSerializer[] serializers = new KSerializer[5];
        serializers[0] = (KSerializer) childSerializers[0].getValue();
        // total, page and page_size share one int serializer instance.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        serializers[1] = intSerializer;
        serializers[2] = intSerializer;
        serializers[3] = intSerializer;
        serializers[4] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DiaryEntriesResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = DiaryEntriesResponse.$childSerializers;
        // Mask bits follow element index: 1 entries, 2 total, 4 page, 8 page_size, 0x10 has_more.
        // A complete response ends with 0x1F, and one that lacks only page_size ends with 0x17.
        int seenMask = 0;
        // The primitives start at 0 or false so they hold a value even if their element never
        // arrives. The constructor relies on the mask, not on these values, to tell what was read.
        int total = 0;
        int page = 0;
        int pageSize = 0;
        boolean hasMore = false;
        List entries = null;
        boolean reading = true;
        while (reading) {
            // The nested ifs test indices 0 through 4 in turn; -1 ends the loop and any other
            // value throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    throw new UnknownFieldException(index);
                                }
                                hasMore = compositeDecoder.decodeBooleanElement(descriptor, 4);
                                seenMask |= 0x10;
                                continue;
                            }
                            pageSize = compositeDecoder.decodeIntElement(descriptor, 3);
                            seenMask |= 8;
                            continue;
                        }
                        page = compositeDecoder.decodeIntElement(descriptor, 2);
                        seenMask |= 4;
                        continue;
                    }
                    total = compositeDecoder.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                    continue;
                }
                // The list read so far (null the first time) is handed to
                // decodeSerializableElement as the previous value for this index.
                entries = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) childSerializers[0].getValue(), entries);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(descriptor);
        // The mask comes first in the constructor call, followed by the fields in element order.
        return new DiaryEntriesResponse(seenMask, entries, total, page, pageSize, hasMore);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DiaryEntriesResponse response = (DiaryEntriesResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor descriptor = DiaryEntriesResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // This is the same lazy slot used in childSerializers, so encoding and decoding share one
        // list serializer.
        KSerializer entriesSerializer = (KSerializer) DiaryEntriesResponse.$childSerializers[0].getValue();
        List entries = response.entries;
        compositeEncoder.encodeSerializableElement(descriptor, 0, entriesSerializer, entries);
        compositeEncoder.encodeIntElement(descriptor, 1, response.total);
        compositeEncoder.encodeIntElement(descriptor, 2, response.page);
        compositeEncoder.encodeIntElement(descriptor, 3, response.pageSize);
        // No element is skipped on write, because none is optional.
        compositeEncoder.encodeBooleanElement(descriptor, 4, response.hasMore);
        compositeEncoder.endStructure(descriptor);
    }
}
