package ta;

import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonNamingStrategy;

/**
 * JSON name helpers called under this name. n(descriptor, json) is the naming strategy that applies
 * to the descriptor's element names: the Json's strategy for a class, none for anything else.
 */
public final class k_2 {
    private k_2() {
    }

    public static JsonNamingStrategy n(pa.g_2 descriptor, sa.c_2 json) {
        if (descriptor.c() == StructureKind.CLASS.INSTANCE) {
            return json.a.getConfiguration().getNamingStrategy();
        }
        return null;
    }
}
