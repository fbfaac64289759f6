/*
 * Maps RoomDressItemDto to and from a ten-element structure for kotlinx.serialization. The static
 * descriptor fixes element names and indices, and childSerializers supplies one serializer per
 * index. deserialize fills locals and a presence mask that it passes to the DTO constructor.
 * serialize always writes assetId, and writes each other element only when the format asks for
 * defaults or the value differs from the default it is compared against. Index order must stay the
 * same across the descriptor, childSerializers, the decode switch and the encode calls.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoomDressItemDtoSerializer implements GeneratedSerializer {
    public static final RoomDressItemDtoSerializer INSTANCE = new RoomDressItemDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Only assetId is added with optional set to false, so the other nine elements may be
        // missing from input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.RoomDressItemDto", INSTANCE, 10);
        serialDescriptor.addElement("assetId", false);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("category", true);
        serialDescriptor.addElement("displayCategory", true);
        serialDescriptor.addElement("part", true);
        serialDescriptor.addElement("thumbnailUrl", true);
        serialDescriptor.addElement("previewUrl", true);
        serialDescriptor.addElement("source", true);
        serialDescriptor.addElement("owned", true);
        serialDescriptor.addElement("equipped", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Indices 5 and 6 are nullable strings, matching the nullable decode and encode calls for
        // thumbnailUrl and previewUrl.
        KSerializer thumbnailSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer previewSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array position equals element index: five strings, two nullable strings, one string,
        // then two booleans.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, thumbnailSerializer, previewSerializer, stringSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Strings start as null and booleans as false, and they stay that way for any element the
        // input leaves out; the constructor then sees the matching mask bit clear.
        String displayCategory = null;
        String category = null;
        String part = null;
        String previewUrl = null;
        String assetId = null;
        String source = null;
        String name = null;
        String thumbnailUrl = null;
        // bit n is set once the field at index n has been read
        int seenMask = 0;
        boolean owned = false;
        boolean equipped = false;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns -1 when the structure ends. Indices outside 0 to 9 throw
            // UnknownFieldException instead of being skipped.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    assetId = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    category = input.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    displayCategory = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    part = input.decodeStringElement(desc, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // The current value is passed as the previous value for the nullable decode; a
                    // null in the input gives null here but still sets bit 5.
                    thumbnailUrl = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, thumbnailUrl);
                    seenMask |= 32;
                    break;
                case 6:
                    previewUrl = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, previewUrl);
                    seenMask |= 64;
                    break;
                case 7:
                    source = input.decodeStringElement(desc, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    owned = input.decodeBooleanElement(desc, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    equipped = input.decodeBooleanElement(desc, 9);
                    seenMask |= 512;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Worked mask: input with only assetId and owned gives seenMask 1 | 256 = 257, so bits 0
        // and 8 are set and every other field is left to the constructor's handling of absent
        // fields.
        return new RoomDressItemDto(seenMask, assetId, name, category, displayCategory, part, thumbnailUrl, previewUrl, source, owned, equipped);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RoomDressItemDto item = (RoomDressItemDto) value;
        Intrinsics.checkNotNullParameter(item, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        String assetId = item.assetId;
        boolean equipped = item.equipped;
        boolean owned = item.owned;
        String source = item.source;
        String previewUrl = item.previewUrl;
        String thumbnailUrl = item.thumbnailUrl;
        String part = item.part;
        String displayCategory = item.displayCategory;
        String category = item.category;
        String name = item.name;
        CompositeEncoder output = composite;
        // assetId is written with no default check because it is the required element.
        output.encodeStringElement(desc, 0, assetId);
        // optional fields are written only when they differ from their defaults
        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(name, "")) {
            output.encodeStringElement(desc, 1, name);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(category, "")) {
            output.encodeStringElement(desc, 2, category);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(displayCategory, "")) {
            output.encodeStringElement(desc, 3, displayCategory);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(part, "")) {
            output.encodeStringElement(desc, 4, part);
        }
        // Each nullable URL is skipped when null, unless defaults are requested, and otherwise
        // goes through the nullable encoder.
        if (output.shouldEncodeElementDefault(desc, 5) || thumbnailUrl != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, thumbnailUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 6) || previewUrl != null) {
            output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, previewUrl);
        }
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(source, "")) {
            output.encodeStringElement(desc, 7, source);
        }
        // Booleans are written only when true, unless defaults are requested. For example, owned
        // false with equipped true writes only index 9 of the two.
        if (output.shouldEncodeElementDefault(desc, 8) || owned) {
            output.encodeBooleanElement(desc, 8, owned);
        }
        if (output.shouldEncodeElementDefault(desc, 9) || equipped) {
            output.encodeBooleanElement(desc, 9, equipped);
        }
        // endStructure is called on the encoder that beginStructure returned, and it closes the
        // structure after all elements.
        composite.endStructure(desc);
    }
}
