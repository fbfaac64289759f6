/*
 * Turns one check-in day into a four-element structure and back, with a single descriptor built
 * once in the static initializer and shared by both directions. Decoding reads elements in
 * whatever order the decoder reports them, keeps each in a local and records it in a bit mask. It
 * then passes that mask with the values to the response's constructor. Encoding always writes all
 * four elements in descriptor order.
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

/**
 * Serializer of one check-in day: day, reward_diamonds, claimed and claimable, all required.
 */
public final class DailyCheckinDayResponseSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so that INSTANCE is already set when the descriptor is
     * built with it.
     */
    public static final DailyCheckinDayResponseSerializer INSTANCE = new DailyCheckinDayResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 4 must match the addElement calls below; their order fixes the
        // indices 0 to 3 that both deserialize and serialize use.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DailyCheckinDayResponse", INSTANCE, 4);
        pluginDescriptor.addElement("day", false);
        pluginDescriptor.addElement("reward_diamonds", false);
        pluginDescriptor.addElement("claimed", false);
        pluginDescriptor.addElement("claimable", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Same order as the descriptor: two ints, then two booleans.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // These zeros stand only until an element is read; seenMask, not the value, tells whether
        // a field was present.
        int day = 0;
        int rewardDiamonds = 0;
        boolean claimed = false;
        boolean claimable = false;
        // Bit values follow element indices: day 1, reward_diamonds 2, claimed 4, claimable 8, so
        // a day with every field read gives 15.
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's done signal, which ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    day = composite.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    rewardDiamonds = composite.decodeIntElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    claimed = composite.decodeBooleanElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    claimable = composite.decodeBooleanElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                default:
                    // Any index beyond 3 is not part of this descriptor and aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        return new DailyCheckinDayResponse(seenMask, day, rewardDiamonds, claimed, claimable);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DailyCheckinDayResponse response = (DailyCheckinDayResponse) value;
        Intrinsics.checkNotNullParameter(response, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        composite.encodeIntElement(serialDescriptor, 0, response.day);
        composite.encodeIntElement(serialDescriptor, 1, response.rewardDiamonds);
        composite.encodeBooleanElement(serialDescriptor, 2, response.claimed);
        composite.encodeBooleanElement(serialDescriptor, 3, response.claimable);
        composite.endStructure(serialDescriptor);
    }
}
