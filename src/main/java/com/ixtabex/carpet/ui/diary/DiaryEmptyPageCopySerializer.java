/*
 * Converts DiaryEmptyPageCopy to and from kotlinx.serialization formats with a two-element
 * descriptor: title at index 0 and description at 1, both required. deserialize gathers the
 * strings and a presence mask and leaves the required check to the copy's decoding constructor.
 * serialize writes both strings in index order.
 */
package com.ixtabex.carpet.ui.diary;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DiaryEmptyPageCopySerializer implements GeneratedSerializer {
    public static final DiaryEmptyPageCopySerializer INSTANCE = new DiaryEmptyPageCopySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the copy's full class name and 2 is the element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.ui.diary.DiaryEmptyPageCopy", INSTANCE, 2);
        serialDescriptor.addElement("title", false);
        serialDescriptor.addElement("description", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per element, in descriptor order.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String title = null;
        boolean reading = true;
        String description = null;
        int i = 0;
        // Reads until decodeElementIndex returns -1. title sets bit 1 and description sets bit 2,
        // so a complete object yields i = 3.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                title = composite.decodeStringElement(desc, 0);
                i |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 is an element this descriptor does not have.
                    throw new UnknownFieldException(index);
                }
                description = composite.decodeStringElement(desc, 1);
                i |= 2;
            }
        }
        composite.endStructure(desc);
        // Argument order is title, mask, description, the order that constructor declares.
        return new DiaryEmptyPageCopy(title, i, description);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DiaryEmptyPageCopy diaryEmptyPageCopy = (DiaryEmptyPageCopy) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String title = diaryEmptyPageCopy.title;
        CompositeEncoder jsonEncoder = composite;
        // Both strings are written unconditionally because neither element is optional.
        jsonEncoder.encodeStringElement(desc, 0, title);
        jsonEncoder.encodeStringElement(desc, 1, diaryEmptyPageCopy.description);
        composite.endStructure(desc);
    }
}
