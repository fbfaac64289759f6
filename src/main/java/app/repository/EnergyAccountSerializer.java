/*
 * Reads and writes EnergyAccount as five elements: balance and capacity are required, while
 * hourly_recovery, next_recovery_at and last_reset_at are optional. deserialize gathers the values
 * and a bit mask of the elements it read, and passes both to the EnergyAccount constructor.
 * serialize always writes balance and capacity. It skips each optional element whose value matches
 * the default it tests for, unless the format asks for defaults.
 */
package app.repository;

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

public final class EnergyAccountSerializer implements GeneratedSerializer {
    public static final EnergyAccountSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor $serialDesc;
        EnergyAccountSerializer energyAccountSerializer = new EnergyAccountSerializer();
        INSTANCE = energyAccountSerializer;
        // The second argument of addElement marks an element optional; here only the last three
        // are optional, so input may leave them out.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.repository.EnergyAccount", energyAccountSerializer, 5);
        generatedDescriptor.addElement("balance", false);
        generatedDescriptor.addElement("capacity", false);
        generatedDescriptor.addElement("hourly_recovery", true);
        generatedDescriptor.addElement("next_recovery_at", true);
        generatedDescriptor.addElement("last_reset_at", true);
        $serialDesc = generatedDescriptor;
        descriptor = $serialDesc;
    }

    @Override
    public KSerializer[] childSerializers() {
        // All element serializers are fixed, so this array needs no lazy lookups.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor $desc = getDescriptor();
        CompositeDecoder $decoder = decoder.beginStructure($desc);
        int i = 0;
        int balance = 0;
        int capacity = 0;
        int hourlyRecovery = 0;
        String nextRecoveryAt = null;
        String lastResetAt = null;
        boolean z = true;
        // Decoding stops when decodeElementIndex returns -1; an index outside 0 to 4 throws
        // UnknownFieldException.
        while (z) {
            int index = $decoder.decodeElementIndex($desc);
            switch (index) {
                case -1:
                    z = false;
                    break;
                case 0:
                    balance = $decoder.decodeIntElement($desc, 0);
                    // The bits are balance 1, capacity 2, hourly_recovery 4, next_recovery_at 8
                    // and last_reset_at 16; input holding only balance and capacity gives mask 3.
                    i |= 1;
                    break;
                case 1:
                    capacity = $decoder.decodeIntElement($desc, 1);
                    i |= 2;
                    break;
                case 2:
                    hourlyRecovery = $decoder.decodeIntElement($desc, 2);
                    i |= 4;
                    break;
                case 3:
                    nextRecoveryAt = $decoder.decodeStringElement($desc, 3);
                    i |= 8;
                    break;
                case 4:
                    lastResetAt = $decoder.decodeStringElement($desc, 4);
                    i |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        $decoder.endStructure($desc);
        // Elements that were never read reach the constructor as 0 or null, together with the mask
        // that shows they were absent.
        return new EnergyAccount(i, balance, capacity, hourlyRecovery, nextRecoveryAt, lastResetAt);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        EnergyAccount value = (EnergyAccount) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        CompositeEncoder structureEncoder = output;
        structureEncoder.encodeIntElement(desc, 0, value.balance);
        structureEncoder.encodeIntElement(desc, 1, value.capacity);
        // hourly_recovery is skipped when it equals 1: a value of 3 is written, while 1 is left
        // out unless shouldEncodeElementDefault returns true.
        if (structureEncoder.shouldEncodeElementDefault(desc, 2) || value.hourlyRecovery != 1) {
            structureEncoder.encodeIntElement(desc, 2, value.hourlyRecovery);
        }
        // next_recovery_at is left out when it is the empty string, under the same default rule.
        if (structureEncoder.shouldEncodeElementDefault(desc, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(value.nextRecoveryAt, "")) {
            structureEncoder.encodeStringElement(desc, 3, value.nextRecoveryAt);
        }
        // last_reset_at follows the same empty-string rule as next_recovery_at.
        if (structureEncoder.shouldEncodeElementDefault(desc, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(value.lastResetAt, "")) {
            structureEncoder.encodeStringElement(desc, 4, value.lastResetAt);
        }
        output.endStructure(desc);
    }
}
