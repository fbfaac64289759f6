/*
 * Converts a shop product entry to and from the serialization format through one shared instance
 * and a nine-element descriptor whose names are snake_case keys. deserialize reads elements in the
 * order the decoder reports them, keeps each value in a local and sets bit 1<<index in a mask,
 * then hands the mask and the nine values to the ShopProductResponse constructor. serialize always
 * writes the five required elements. It writes each of the four optional ones only when it differs
 * from its skip value, or when the encoder forces defaults. The descriptor, childSerializers and
 * both code paths share the same index numbering.
 */
package app.network.dto;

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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.internal.StreamingJsonEncoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ShopProductResponseSerializer implements GeneratedSerializer {
    public static final ShopProductResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ShopProductResponseSerializer shopProductResponseSerializer = new ShopProductResponseSerializer();
        INSTANCE = shopProductResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopProductResponse", shopProductResponseSerializer, 9);
        // id, name, tab, price_diamonds and owned are flagged required; dress_category,
        // product_type, reward_energy and image_url are optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("tab", false);
        pluginGeneratedSerialDescriptor.addElement("dress_category", true);
        pluginGeneratedSerialDescriptor.addElement("product_type", true);
        pluginGeneratedSerialDescriptor.addElement("reward_energy", true);
        pluginGeneratedSerialDescriptor.addElement("price_diamonds", false);
        pluginGeneratedSerialDescriptor.addElement("owned", false);
        pluginGeneratedSerialDescriptor.addElement("image_url", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // dress_category and image_url accept null, so each gets a nullable wrapper around the
        // string serializer; the other strings do not.
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
        // Array slots match descriptor indices: strings at 0 to 2 and 4, reward_energy and
        // price_diamonds as ints at 5 and 6, and owned as a boolean at 7.
        KSerializer[] kSerializerArr = new KSerializer[9];
        kSerializerArr[0] = stringSerializer;
        kSerializerArr[1] = stringSerializer;
        kSerializerArr[2] = stringSerializer;
        kSerializerArr[3] = nullable;
        kSerializerArr[4] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        kSerializerArr[5] = intSerializer;
        kSerializerArr[6] = intSerializer;
        kSerializerArr[7] = BooleanSerializer.INSTANCE;
        kSerializerArr[8] = nullable2;
        return kSerializerArr;
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        // Locals start as null, false or 0. An element that never appears keeps this value and has
        // its mask bit clear.
        boolean z = false;
        boolean z2 = true;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Ends when decodeElementIndex returns -1; a repeated key overwrites the earlier value.
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    // Example: input with only the five required keys gives a mask of 1 + 2 + 4 +
                    // 64 + 128 = 199.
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
                    // Nullable elements go through decodeNullableSerializableElement, which
                    // accepts an explicit null as well as a string. The prior value is passed in
                    // as the old value.
                    str4 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, str4);
                    i |= 8;
                    break;
                case 4:
                    str5 = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    i2 = beginStructure.decodeIntElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    i3 = beginStructure.decodeIntElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    z = beginStructure.decodeBooleanElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    str6 = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, str6);
                    i |= 256;
                    break;
                default:
                    // Indices outside 0 to 8 are not in the descriptor and abort decoding.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new ShopProductResponse(i, str, str2, str3, str4, str5, i2, i3, z, str6);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        ShopProductResponse shopProductResponse = (ShopProductResponse) obj;
        // A null value is rejected before any output is produced.
        Intrinsics.checkNotNullParameter(shopProductResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The optional values are read first because each is tested before being written.
        String id = shopProductResponse.id;
        String imageUrl = shopProductResponse.imageUrl;
        int rewardEnergy = shopProductResponse.rewardEnergy;
        String productType = shopProductResponse.productType;
        String dressCategory = shopProductResponse.dressCategory;
        CompositeEncoder streamingJsonEncoder = beginStructure;
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 0, id);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 1, shopProductResponse.name);
        streamingJsonEncoder.encodeStringElement(serialDescriptor, 2, shopProductResponse.tab);
        // dress_category is written when it is non-null or when defaults are forced. Otherwise a
        // null value is omitted rather than written as null.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || dressCategory != null) {
            streamingJsonEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, dressCategory);
        }
        // product_type is omitted only when it equals "asset" and defaults are not forced. Any
        // other string, including an empty one, is written.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(productType, "asset")) {
            streamingJsonEncoder.encodeStringElement(serialDescriptor, 4, productType);
        }
        // reward_energy is omitted at 0 unless defaults are forced; a value of 5 or -1, for
        // example, is written.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || rewardEnergy != 0) {
            streamingJsonEncoder.encodeIntElement(serialDescriptor, 5, rewardEnergy);
        }
        // price_diamonds and owned are required and always written.
        streamingJsonEncoder.encodeIntElement(serialDescriptor, 6, shopProductResponse.priceDiamonds);
        streamingJsonEncoder.encodeBooleanElement(serialDescriptor, 7, shopProductResponse.owned);
        // image_url follows the same rule as dress_category: it is omitted when null unless
        // defaults are forced.
        if (streamingJsonEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || imageUrl != null) {
            streamingJsonEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, imageUrl);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
