/*
 * Writes and reads FloatingWindowProps as a three-element structure, x at index 0, y at 1 and
 * scale at 2, through one descriptor built when the class loads. Encoding always emits all three
 * elements in index order; decoding takes them in any order, records each in a bitmask, and leaves
 * it to the FloatingWindowProps constructor to reject a result with any element absent.
 */
package app.carpet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class FloatingWindowPropsSerializer implements GeneratedSerializer {
    public static final FloatingWindowPropsSerializer INSTANCE = new FloatingWindowPropsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Slot positions must match the element indices in the descriptor: two int serializers
        // first, then the float one.
        KSerializer[] array = new KSerializer[3];
        array[1] = IntSerializer.INSTANCE;
        array[0] = IntSerializer.INSTANCE;
        KSerializer s = FloatSerializer.INSTANCE;
        array[2] = s;
        return array;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FloatingWindowProps windowProps = (FloatingWindowProps) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder comp = encoder.beginStructure(desc);
        int x = windowProps.x;
        CompositeEncoder enc = comp;
        enc.encodeIntElement(desc, 0, x);
        enc.encodeIntElement(desc, 1, windowProps.y);
        float scale = windowProps.scale;
        enc.encodeFloatElement(desc, 2, scale);
        comp.endStructure(desc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder comp = decoder.beginStructure(desc);
        // i gets one bit per element seen; the zero starting values are never kept, because a
        // missing element makes the constructor throw.
        int i = 0;
        int x = 0;
        float scale = 0.0f;
        int y = 0;
        boolean cont = true;
        while (cont) {
            int ind = comp.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; an index seen twice just
            // overwrites its value and sets the same bit again.
            if (ind != -1) {
                if (ind != 0) {
                    if (ind != 1) {
                        if (ind != 2) {
                            // Any index outside 0..2 aborts decoding with an exception.
                            throw new UnknownFieldException(ind);
                        } else {
                            scale = comp.decodeFloatElement(desc, 2);
                            i |= 4;
                        }
                    } else {
                        y = comp.decodeIntElement(desc, 1);
                        i |= 2;
                    }
                } else {
                    x = comp.decodeIntElement(desc, 0);
                    i |= 1;
                }
            } else {
                cont = false;
            }
        }
        comp.endStructure(desc);
        // Example: input holding only x and y leaves i = 3, so 3 & 7 != 7 and a missing-field
        // exception is thrown.
        return new FloatingWindowProps(scale, i, x, y);
    }

    static {
        // The false given to addElement marks each element as required; the count 3 must match the
        // number of elements added.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.ixtabex.carpet.data.FloatingWindowProps", INSTANCE, 3);
        desc.addElement("x", false);
        desc.addElement("y", false);
        desc.addElement("scale", false);
        descriptor = desc;
    }
}
