/*
 * Converts ShopRechargePackResponse to and from a serial form with four required elements: the
 * string id and the integers diamonds, bonus_diamonds and price_cents. The static block creates
 * the single instance and its descriptor. deserialize gathers the values and a four-bit presence
 * mask and passes both to the response's constructor. serialize writes all four elements in index
 * order from the response's fields.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ShopRechargePackResponseSerializer implements GeneratedSerializer {
    public static final ShopRechargePackResponseSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        ShopRechargePackResponseSerializer shopRechargePackResponseSerializer = new ShopRechargePackResponseSerializer();
        instance = shopRechargePackResponseSerializer;
        // The serial form uses these element names, not the Java field names, so bonusDiamonds is
        // read and written as bonus_diamonds. Changing an addElement string changes the expected
        // input and output.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopRechargePackResponse", shopRechargePackResponseSerializer, 4);
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("diamonds", false);
        serialDescriptor.addElement("bonus_diamonds", false);
        serialDescriptor.addElement("price_cents", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        // The values start as null or 0, so the constructor always receives an argument, even for
        // an element that never arrived. The mask, not the placeholder, tells the constructor
        // which elements were present.
        String id = null;
        int diamonds = 0;
        int bonusDiamonds = 0;
        int priceCents = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // Each index sets its own bit: 0 sets 1, 1 sets 2, 2 sets 4 and 3 sets 8. A complete
            // input gives a mask of 15, and one without price_cents gives 7. Any index above 3
            // throws UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = input.decodeStringElement(desc, 0);
                seen |= 1;
            } else if (index == 1) {
                diamonds = input.decodeIntElement(desc, 1);
                seen |= 2;
            } else if (index == 2) {
                bonusDiamonds = input.decodeIntElement(desc, 2);
                seen |= 4;
            } else {
                if (index != 3) {
                    throw new UnknownFieldException(index);
                }
                priceCents = input.decodeIntElement(desc, 3);
                seen |= 8;
            }
        }
        input.endStructure(desc);
        return new ShopRechargePackResponse(seen, id, diamonds, bonusDiamonds, priceCents);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShopRechargePackResponse response = (ShopRechargePackResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // jsonEncoder is the same object as output under a second name. The element writes go
        // through jsonEncoder, and the structure is closed on output.
        CompositeEncoder jsonEncoder = output;
        jsonEncoder.encodeStringElement(desc, 0, response.id);
        jsonEncoder.encodeIntElement(desc, 1, response.diamonds);
        jsonEncoder.encodeIntElement(desc, 2, response.bonusDiamonds);
        jsonEncoder.encodeIntElement(desc, 3, response.priceCents);
        output.endStructure(desc);
    }
}
