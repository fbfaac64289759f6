/*
 * Serializable response wrapper holding an optional numeric code, a message and an EnergyAccount
 * payload. The constructor takes a presence bitmask from deserialization and sets each field only
 * when its bit is set, leaving it null otherwise. Companion hands out the serializer, and value
 * equality covers all three fields.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ServerEnvelope {
    public final Integer code;
    public final String message;
    public final EnergyAccount data;

    /**
     * Bits 1, 2 and 4 of seen mark code, message and data as present. For example, seen = 5 keeps
     * code and data but sets message to null, even when a message argument is passed.
     */
    public ServerEnvelope(int seen, Integer code, String message, EnergyAccount data) {
        if ((seen & 1) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((seen & 2) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((seen & 4) == 0) {
            this.data = null;
        } else {
            this.data = data;
        }
    }

    public static final ServerEnvelopeSerializerHolder Companion = new ServerEnvelopeSerializerHolder();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerEnvelope)) {
            return false;
        }
        ServerEnvelope serverEnvelope = (ServerEnvelope) obj;
        return Intrinsics.areEqual(this.code, serverEnvelope.code) && Intrinsics.areEqual(this.message, serverEnvelope.message) && Intrinsics.areEqual(this.data, serverEnvelope.data);
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Each null field contributes 0, and each step multiplies by 31 in field order.
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        EnergyAccount energyAccount = this.data;
        return iHashCode2 + (energyAccount != null ? energyAccount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ServerEnvelope(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ")";
    }
}
