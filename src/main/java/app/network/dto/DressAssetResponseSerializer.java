/*
 * Turns DressAssetResponse objects into encoder calls and back through the kotlinx.serialization
 * KSerializer contract. One shared INSTANCE owns a static descriptor listing ten elements, and
 * childSerializers, deserialize and serialize all address elements by that same index order.
 * deserialize reads elements in whatever order the decoder reports them, records each one in a bit
 * mask and hands the values plus the mask to the DressAssetResponse constructor. serialize writes
 * the elements in index order and drops the two nullable URL fields while they are null.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class DressAssetResponseSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, so it is already set when the block passes it
     * to the descriptor; moving this line below the block would pass null instead.
     */
    public static final DressAssetResponseSerializer INSTANCE = new DressAssetResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Each element's index follows the order of the addElement calls below, and deserialize,
        // serialize and childSerializers all rely on that order. The second argument marks whether
        // the element may be absent, which is true here only for thumbnail_url and preview_url.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DressAssetResponse", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("asset_id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("category", false);
        pluginGeneratedSerialDescriptor.addElement("display_category", false);
        pluginGeneratedSerialDescriptor.addElement("part", false);
        pluginGeneratedSerialDescriptor.addElement("thumbnail_url", true);
        pluginGeneratedSerialDescriptor.addElement("preview_url", true);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("owned", false);
        pluginGeneratedSerialDescriptor.addElement("equipped", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Holds one serializer per element, in descriptor index order; only indices 5 and 6 are
        // wrapped with getNullable, matching the two optional URL fields that may hold null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        // Bit n of i is set once element n has been read, so a payload carrying only asset_id and
        // owned gives i = 1 | 256 = 257; the mask goes to the DressAssetResponse constructor
        // together with the values.
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        boolean z3 = true;
        // Loops until decodeElementIndex returns -1, which means the structure has no more
        // elements; a key seen twice overwrites the earlier value and sets the same bit again.
        while (z3) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z3 = false;
                    break;

                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;

                case 1:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;

                case 2:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;

                case 3:
                    str4 = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;

                case 4:
                    str5 = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;

                case 5:
                    // thumbnail_url is read through the nullable wrapper so an explicit null is
                    // accepted, and the current str6 is passed in as the previous value.
                    str6 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, str6);
                    i |= 32;
                    break;

                case 6:
                    str7 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, str7);
                    i |= 64;
                    break;

                case 7:
                    str8 = beginStructure.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;

                case 8:
                    z = beginStructure.decodeBooleanElement(serialDescriptor, 8);
                    i |= 256;
                    break;

                case 9:
                    z2 = beginStructure.decodeBooleanElement(serialDescriptor, 9);
                    i |= 512;
                    break;

                default:
                    // Any index outside 0 to 9 is rejected with an UnknownFieldException that
                    // carries that index.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is closed only after the loop has consumed every element, and the result
        // is built after that.
        beginStructure.endStructure(serialDescriptor);
        return new DressAssetResponse(i, str, str2, str3, str4, str5, str6, str7, str8, z, z2);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DressAssetResponse self = (DressAssetResponse) obj;
        // A null obj passes the cast and is then rejected here, before any element is written.
        Intrinsics.checkNotNullParameter(self, "value");
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder localEncoder = encoder.beginStructure(serialDesc);
        String str = self.assetId;
        String str2 = self.previewUrl;
        String str3 = self.thumbnailUrl;
        CompositeEncoder streamingJsonEncoder = localEncoder;
        streamingJsonEncoder.encodeStringElement(serialDesc, 0, str);
        streamingJsonEncoder.encodeStringElement(serialDesc, 1, self.name);
        streamingJsonEncoder.encodeStringElement(serialDesc, 2, self.category);
        streamingJsonEncoder.encodeStringElement(serialDesc, 3, self.displayCategory);
        streamingJsonEncoder.encodeStringElement(serialDesc, 4, self.part);
        // thumbnail_url (index 5) is written when it is non-null or when the format asks for
        // default values; under default settings a null thumbnail leaves the key out entirely, and
        // preview_url below follows the same rule.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 5) || str3 != null) {
            streamingJsonEncoder.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, str3);
        }
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDesc, 6) || str2 != null) {
            streamingJsonEncoder.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, str2);
        }
        // source, owned and equipped are required and are always written after the optional URLs,
        // so the output keeps descriptor index order.
        streamingJsonEncoder.encodeStringElement(serialDesc, 7, self.source);
        streamingJsonEncoder.encodeBooleanElement(serialDesc, 8, self.owned);
        streamingJsonEncoder.encodeBooleanElement(serialDesc, 9, self.equipped);
        // Closes the object on the same composite encoder that received every element.
        localEncoder.endStructure(serialDesc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
