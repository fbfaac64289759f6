/*
 * Hands out the single shared FloatingWindowPropsSerializer instance as a raw KSerializer.
 */
package app.carpet;

import kotlinx.serialization.KSerializer;

public final class FloatingWindowPropsCompanion {
    public final KSerializer serializer() {
        return FloatingWindowPropsSerializer.INSTANCE;
    }
}
