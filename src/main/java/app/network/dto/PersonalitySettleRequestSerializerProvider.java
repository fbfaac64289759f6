/*
 * Gives the personality settle request's serializer through a single instance method; the class
 * keeps no state of its own.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class PersonalitySettleRequestSerializerProvider {
    /**
     * Returns PersonalitySettleRequestSerializer2.INSTANCE as this provider's serializer.
     */
    public final KSerializer serializer() {
        return PersonalitySettleRequestSerializer2.INSTANCE;
    }
}
