/*
 * Returns the single shared serializer instance for SMSRequest values.
 */
package app.network.dto;

import kotlinx.serialization.KSerializer;

public final class SmsRequestCompanion {
    public final KSerializer serializer() {
        return SmsRequestSerializer.INSTANCE;
    }
}
