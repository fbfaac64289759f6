/*
 * Converts the daily check-in status DTO to and from any kotlinx.serialization format as a
 * singleton GeneratedSerializer. The static block builds one descriptor of nine elements, and
 * their order fixes the index that each decode branch and each encode call uses. childSerializers
 * must list serializers in that same order. deserialize reads elements in whatever order the
 * decoder yields them, records each one in a bit mask and passes the values plus the mask to the
 * DTO's mask constructor. serialize always writes the seven required elements, and writes the two
 * optional date strings only when they are non-empty or the format asks for defaults.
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
import kotlinx.serialization.internal.StringSerializer;

public final class DailyCheckinStatusResponseSerializer implements GeneratedSerializer {
    /**
     * The descriptor built below refers to this instance, so it must exist before the static block
     * runs. Java runs static initializers in textual order, which guarantees that.
     */
    public static final DailyCheckinStatusResponseSerializer INSTANCE = new DailyCheckinStatusResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 9 must match the addElement calls that follow. The second argument marks an
        // element optional, so only cycle_start_date and next_claim_at may be missing from input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.network.dto.DailyCheckinStatusResponse", INSTANCE, 9);
        serialDescriptor.addElement("days", false);
        serialDescriptor.addElement("today_claimed", false);
        serialDescriptor.addElement("current_day", false);
        serialDescriptor.addElement("total_reward", false);
        serialDescriptor.addElement("diamond_balance", false);
        serialDescriptor.addElement("cycle_completed", false);
        serialDescriptor.addElement("today_date", false);
        serialDescriptor.addElement("cycle_start_date", true);
        serialDescriptor.addElement("next_claim_at", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 0 reuses the DTO's lazily created list serializer, so decode, encode and this list
        // share one instance. Indices 6 to 8 share the single string serializer.
        return new KSerializer[]{(KSerializer) DailyCheckinStatusResponse.lazySerializers[0].getValue(), BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Lazy[] lazySerializers = DailyCheckinStatusResponse.lazySerializers;
        SerialDescriptor descriptor = DailyCheckinStatusResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Bit set of the element indices read from the input.
        int seenMask = 0;
        List days = null;
        boolean todayClaimed = false;
        String todayDate = null;
        String cycleStartDate = null;
        String nextClaimAt = null;
        int diamondBalance = 0;
        int totalReward = 0;
        int currentDay = 0;
        boolean cycleCompleted = false;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // Each case sets bit 1 << index. For example, current_day (index 2) sets 4, and after
            // days, today_claimed and current_day have been read the mask is 1 + 2 + 4 = 7.
            switch (index) {
                // -1 is the decoder's end-of-structure signal and the only way out of the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The list decoded so far is handed over as the previous value, so a format
                    // that repeats the key gets the earlier list rather than null.
                    days = (List) composite.decodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), days);
                    seenMask |= 1;
                    break;
                case 1:
                    todayClaimed = composite.decodeBooleanElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    currentDay = composite.decodeIntElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    totalReward = composite.decodeIntElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    diamondBalance = composite.decodeIntElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    cycleCompleted = composite.decodeBooleanElement(descriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    todayDate = composite.decodeStringElement(descriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    cycleStartDate = composite.decodeStringElement(descriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    nextClaimAt = composite.decodeStringElement(descriptor, 8);
                    seenMask |= 256;
                    break;
                // Any index above 8 means the decoder and this descriptor disagree, so decoding
                // stops with an exception instead of dropping the value.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure comes after the loop and before the DTO is built, so the decoder finishes
        // consuming the structure first.
        composite.endStructure(descriptor);
        // Elements that were never read reach the constructor as null, false or 0, and the mask is
        // what lets it tell them apart from decoded values.
        return new DailyCheckinStatusResponse(seenMask, days, todayClaimed, currentDay, totalReward, diamondBalance, cycleCompleted, todayDate, cycleStartDate, nextClaimAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DailyCheckinStatusResponse dailyCheckinStatusResponse = (DailyCheckinStatusResponse) obj;
        SerialDescriptor descriptor = DailyCheckinStatusResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        composite.encodeSerializableElement(descriptor, 0, (KSerializer) DailyCheckinStatusResponse.lazySerializers[0].getValue(), dailyCheckinStatusResponse.days);
        composite.encodeBooleanElement(descriptor, 1, dailyCheckinStatusResponse.todayClaimed);
        composite.encodeIntElement(descriptor, 2, dailyCheckinStatusResponse.currentDay);
        composite.encodeIntElement(descriptor, 3, dailyCheckinStatusResponse.totalReward);
        composite.encodeIntElement(descriptor, 4, dailyCheckinStatusResponse.diamondBalance);
        composite.encodeBooleanElement(descriptor, 5, dailyCheckinStatusResponse.cycleCompleted);
        composite.encodeStringElement(descriptor, 6, dailyCheckinStatusResponse.todayDate);
        // Element 7 is written when the format forces defaults or the value is not the empty
        // string, so a cycleStartDate of "" produces output with no cycle_start_date key.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(dailyCheckinStatusResponse.cycleStartDate, "")) {
            composite.encodeStringElement(descriptor, 7, dailyCheckinStatusResponse.cycleStartDate);
        }
        // next_claim_at follows the same rule: it is omitted when it is "" unless defaults are
        // forced.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(dailyCheckinStatusResponse.nextClaimAt, "")) {
            composite.encodeStringElement(descriptor, 8, dailyCheckinStatusResponse.nextClaimAt);
        }
        composite.endStructure(descriptor);
    }
}
