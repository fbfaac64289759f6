/*
 * Converts DiaryBookPayload to and from kotlinx.serialization formats using a five-element
 * descriptor. Entries go through DiaryBookEntrySerializer and the empty-page copy through
 * DiaryEmptyPageCopySerializer, so one decode walks the whole tree. schemaVersion and
 * selectedEntryId are optional. serialize can omit them at their defaults of 1 and null, and the
 * payload's masked constructor restores exactly those values, so such a round trip yields an equal
 * object.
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

public final class DiaryBookPayloadSerializer implements GeneratedSerializer {
    public static final DiaryBookPayloadSerializer INSTANCE = new DiaryBookPayloadSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Elements 0 and 2 are flagged optional and the rest are required, which matches the mask
        // 26 checked in DiaryBookPayload.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.ui.diary.DiaryBookPayload", INSTANCE, 5);
        serialDescriptor.addElement("schemaVersion", true);
        serialDescriptor.addElement("locale", false);
        serialDescriptor.addElement("selectedEntryId", true);
        serialDescriptor.addElement("entries", false);
        serialDescriptor.addElement("emptyPage", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        kotlin.Lazy[] fieldSerializers = DiaryBookPayload.fieldSerializers;
        // Index order must match the descriptor: int, string, nullable string, the entries list
        // serializer, then the empty-page serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) fieldSerializers[3].getValue(), DiaryEmptyPageCopySerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        kotlin.Lazy[] fieldSerializers = DiaryBookPayload.fieldSerializers;
        int i = 0;
        boolean reading = true;
        String locale = null;
        String selectedEntryId = null;
        List entries = null;
        DiaryEmptyPageCopy diaryEmptyPageCopy = null;
        // Starts at 0 but is only used by the constructor when bit 1 is set; otherwise the
        // constructor substitutes 1.
        int schemaVersion = 0;
        // Loops until decodeElementIndex returns -1. The nested ifs dispatch on indexes 0 to 4
        // exactly as a switch would, and each branch sets bit 1 << index in i.
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        selectedEntryId = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, selectedEntryId);
                        i |= 4;
                    } else if (index == 3) {
                        // The previously read list is passed back, so a repeated entries key
                        // receives the earlier value.
                        entries = (List) composite.decodeSerializableElement(desc, 3, (KSerializer) fieldSerializers[3].getValue(), entries);
                        i |= 8;
                    } else {
                        if (index != 4) {
                            // Index 5 or above means the format reported an element this
                            // descriptor does not have.
                            throw new UnknownFieldException(index);
                        }
                        diaryEmptyPageCopy = (DiaryEmptyPageCopy) composite.decodeSerializableElement(desc, 4, DiaryEmptyPageCopySerializer.INSTANCE, diaryEmptyPageCopy);
                        i |= 16;
                    }
                } else {
                    locale = composite.decodeStringElement(desc, 1);
                    i |= 2;
                }
            } else {
                schemaVersion = composite.decodeIntElement(desc, 0);
                i |= 1;
            }
        }
        composite.endStructure(desc);
        return new DiaryBookPayload(i, schemaVersion, locale, selectedEntryId, entries, diaryEmptyPageCopy);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DiaryBookPayload diaryBookPayload = (DiaryBookPayload) obj;
        // Example: a payload with schemaVersion 1 and no selected entry, under an encoder that
        // does not encode defaults, writes only locale, entries and emptyPage, and decoding that
        // gives i = 26.
        int schemaVersion = diaryBookPayload.schemaVersion;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        kotlin.Lazy[] fieldSerializers = DiaryBookPayload.fieldSerializers;
        // schemaVersion is only written when it differs from its default of 1 or when defaults are encoded
        if (composite.shouldEncodeElementDefault(desc, 0) || schemaVersion != 1) {
            composite.encodeIntElement(desc, 0, schemaVersion);
        }
        String locale = diaryBookPayload.locale;
        String selectedEntryId = diaryBookPayload.selectedEntryId;
        CompositeEncoder jsonEncoder = composite;
        jsonEncoder.encodeStringElement(desc, 1, locale);
        // A null selectedEntryId is skipped unless defaults are encoded. Decoding then leaves bit
        // 4 clear, and the constructor sets null again.
        if (composite.shouldEncodeElementDefault(desc, 2) || selectedEntryId != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, selectedEntryId);
        }
        // Both nested values are always written because decoding has no default to fall back on
        // for them.
        jsonEncoder.encodeSerializableElement(desc, 3, (KSerializer) fieldSerializers[3].getValue(), diaryBookPayload.entries);
        jsonEncoder.encodeSerializableElement(desc, 4, DiaryEmptyPageCopySerializer.INSTANCE, diaryBookPayload.emptyPage);
        composite.endStructure(desc);
    }
}
