/*
 * Converts ShopConfigResponse to and from a structured format with kotlinx.serialization, via one
 * shared instance and a four-element descriptor. diamond_balance, products and recharge_packs are
 * required, and daily_diamond_reward is optional. The two list elements take their serializers
 * from ShopConfigResponse's lazily held array, while the reward uses
 * DailyDiamondRewardResponseSerializer directly. deserialize records which elements were present
 * in a bitmask for the mask-taking constructor. serialize writes the three required elements
 * unconditionally, and writes the reward only when it differs from a default instance or defaults
 * are requested.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ShopConfigResponseSerializer implements GeneratedSerializer {
    public static final ShopConfigResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ShopConfigResponseSerializer shopConfigResponseSerializer = new ShopConfigResponseSerializer();
        INSTANCE = shopConfigResponseSerializer;
        // The count 4 must equal the number of addElement calls. The names are the snake_case keys
        // of the encoded form.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.ShopConfigResponse", shopConfigResponseSerializer, 4);
        serialDescriptor.addElement("diamond_balance", false);
        serialDescriptor.addElement("products", false);
        serialDescriptor.addElement("recharge_packs", false);
        serialDescriptor.addElement("daily_diamond_reward", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = ShopConfigResponse.serializers;
        // Slots 1 and 2 of the lazy array supply the list serializers for products and
        // recharge_packs, and getValue() creates each one on first call. Their positions here must
        // match descriptor indices 1 and 2.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) serializers[1].getValue(), (KSerializer) serializers[2].getValue(), DailyDiamondRewardResponseSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ShopConfigResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] serializers = ShopConfigResponse.serializers;
        DailyDiamondRewardResponse dailyDiamondReward = null;
        int diamondBalance = 0;
        boolean reading = true;
        List products = null;
        List rechargePacks = null;
        // each bit of seen marks an element that was decoded
        int seen = 0;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is DECODE_DONE, which ends the loop, and any index above 3 falls to the
            // UnknownFieldException branch.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                diamondBalance = composite.decodeIntElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                // The list read so far is passed as the previous value, so a repeated products key
                // can be merged into it. rechargePacks below works the same way.
                products = (List) composite.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), products);
                seen |= 2;
            } else if (index == 2) {
                rechargePacks = (List) composite.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), rechargePacks);
                seen |= 4;
            } else if (index == 3) {
                dailyDiamondReward = (DailyDiamondRewardResponse) composite.decodeSerializableElement(descriptor, 3, DailyDiamondRewardResponseSerializer.INSTANCE, dailyDiamondReward);
                seen |= 8;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        // Example: input with only diamond_balance and products gives seen = 1 | 2 = 3.
        // rechargePacks and dailyDiamondReward reach the constructor as null.
        return new ShopConfigResponse(seen, diamondBalance, products, rechargePacks, dailyDiamondReward);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ShopConfigResponse shopConfigResponse = (ShopConfigResponse) obj;
        Intrinsics.checkNotNullParameter(shopConfigResponse, "value");
        SerialDescriptor descriptor = ShopConfigResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] serializers = ShopConfigResponse.serializers;
        int diamondBalance = shopConfigResponse.diamondBalance;
        DailyDiamondRewardResponse dailyDiamondRewardResponse = shopConfigResponse.dailyDiamondReward;
        CompositeEncoder jsonEncoder = composite;
        jsonEncoder.encodeIntElement(descriptor, 0, diamondBalance);
        jsonEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), shopConfigResponse.products);
        jsonEncoder.encodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), shopConfigResponse.rechargePacks);
        // The default reward is a new DailyDiamondRewardResponse(), and the check depends on that
        // class's equals. A reward equal to it is left out unless the encoder requests defaults.
        if (jsonEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(dailyDiamondRewardResponse, new DailyDiamondRewardResponse())) {
            jsonEncoder.encodeSerializableElement(descriptor, 3, DailyDiamondRewardResponseSerializer.INSTANCE, dailyDiamondRewardResponse);
        }
        composite.endStructure(descriptor);
    }
}
