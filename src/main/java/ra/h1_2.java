package ra;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * kotlinx.serialization's String serializer under the name the callers use: a is the serializer, b
 * its descriptor ("kotlin.String").
 */
public final class h1_2 {
    public static final KSerializer<String> a = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
    public static final SerialDescriptor b = a.getDescriptor();

    private h1_2() {
    }
}
