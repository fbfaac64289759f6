/*
 * Converts DiaryBookEntry to and from kotlinx.serialization formats through a six-element
 * descriptor that the static block builds once. Element index n must mean the same field in the
 * descriptor, the childSerializers array, the deserialize switch and the serialize calls. Bit 1 <<
 * n in the presence mask handed to DiaryBookEntry's decoding constructor marks element n. Only
 * imageUrl is flagged optional, so deserialize accepts its absence and serialize can skip it when
 * it is null.
 */
package com.ixtabex.carpet.ui.diary;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DiaryBookEntrySerializer implements GeneratedSerializer {
    public static final DiaryBookEntrySerializer INSTANCE = new DiaryBookEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the entry's full class name and 6 is the element count; the second
        // addElement argument marks an element as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.ui.diary.DiaryBookEntry", INSTANCE, 6);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("displayDate", false);
        serialDescriptor.addElement("weekday", false);
        serialDescriptor.addElement("paragraphs", false);
        serialDescriptor.addElement("imageUrl", true);
        serialDescriptor.addElement("source", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        kotlin.Lazy[] fieldSerializers = DiaryBookEntry.fieldSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order must match the descriptor. Element 3 reuses the entry's lazy list serializer and
        // element 4 wraps the string serializer as nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer) fieldSerializers[3].getValue(), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        kotlin.Lazy[] fieldSerializers = DiaryBookEntry.fieldSerializers;
        boolean reading = true;
        int i = 0;
        String id = null;
        String displayDate = null;
        String weekday = null;
        List paragraphs = null;
        String imageUrl = null;
        String source = null;
        // Reads elements in whatever order the format delivers them until decodeElementIndex
        // returns -1, the done marker. Each case records its bit, so JSON holding every key except
        // imageUrl yields i = 1|2|4|8|32 = 47 and passes the required check.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = composite.decodeStringElement(desc, 0);
                    i |= 1;
                    break;
                case 1:
                    displayDate = composite.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    weekday = composite.decodeStringElement(desc, 2);
                    i |= 4;
                    break;
                case 3:
                    // The current value is passed in as the previous value, so a repeated
                    // paragraphs key receives what was read before.
                    paragraphs = (List) composite.decodeSerializableElement(desc, 3, (KSerializer) fieldSerializers[3].getValue(), paragraphs);
                    i |= 8;
                    break;
                case 4:
                    imageUrl = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, imageUrl);
                    i |= 16;
                    break;
                case 5:
                    source = composite.decodeStringElement(desc, 5);
                    i |= 32;
                    break;
                default:
                    // An index outside 0 to 5 means the format reported an element this descriptor
                    // does not have.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        // The missing-field check and the imageUrl default happen in the constructor, after the
        // structure has been closed.
        return new DiaryBookEntry(i, id, displayDate, weekday, paragraphs, imageUrl, source);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DiaryBookEntry diaryBookEntry = (DiaryBookEntry) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        kotlin.Lazy[] fieldSerializers = DiaryBookEntry.fieldSerializers;
        String id = diaryBookEntry.id;
        String imageUrl = diaryBookEntry.imageUrl;
        CompositeEncoder jsonEncoder = composite;
        // Elements are written in index order, each through the serializer that childSerializers
        // lists for it.
        jsonEncoder.encodeStringElement(desc, 0, id);
        jsonEncoder.encodeStringElement(desc, 1, diaryBookEntry.displayDate);
        jsonEncoder.encodeStringElement(desc, 2, diaryBookEntry.weekday);
        jsonEncoder.encodeSerializableElement(desc, 3, (KSerializer) fieldSerializers[3].getValue(), diaryBookEntry.paragraphs);
        // imageUrl is optional and only written when set or when defaults are encoded
        if (jsonEncoder.shouldEncodeElementDefault(desc, 4) || imageUrl != null) {
            jsonEncoder.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, imageUrl);
        }
        jsonEncoder.encodeStringElement(desc, 5, diaryBookEntry.source);
        composite.endStructure(desc);
    }
}
