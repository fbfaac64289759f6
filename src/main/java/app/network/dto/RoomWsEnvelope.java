/*
 * Wraps a message as an event name plus an optional JsonElement payload, with value-based equality
 * in which a null payload hashes as 0. The mask constructor used on deserialization requires the
 * event and sets data to null when it was absent. The two-argument constructor stores both values
 * as given.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonElement;

/** { event, data } 信封；data 可为空。 */
@Serializable
public final class RoomWsEnvelope {
    public static final RoomWsEnvelopeCompanion Companion = new RoomWsEnvelopeCompanion();

    public final String event;

    public final JsonElement data;

    /**
     * Bit value 1 is event and bit value 2 is data. Mask 1 yields null data; mask 2 throws because
     * the event bit is clear.
     */
    public RoomWsEnvelope(int seenMask, String event, JsonElement data) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, RoomWsEnvelopeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.event = event;
        if ((seenMask & 2) == 0) {
            this.data = null;
            return;
        }
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomWsEnvelope)) {
            return false;
        }
        RoomWsEnvelope envelope = (RoomWsEnvelope) other;
        if (!Intrinsics.areEqual(event, envelope.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, envelope.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = event.hashCode() * 31;
        JsonElement data = this.data;
        // A null data contributes 0, so an envelope without data hashes to event.hashCode() * 31.
        return result + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        return "RoomWsEnvelope(event=" + event + ", data=" + data + ")";
    }

    /**
     * data may be null here, which matches the optional element.
     */
    public RoomWsEnvelope(String event, JsonElement data) {
        this.event = event;
        this.data = data;
    }

    /** The serializer as a static member, for the Kotlin callers (app.room.RoomViewModel). */
    public static kotlinx.serialization.KSerializer serializer() {
        return Companion.serializer();
    }
}
