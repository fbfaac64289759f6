/*
 * Holds one visitor message for a room's AI chat and builds it in one of two ways. It takes
 * checked non-null arguments directly, or it takes the serializer's decoded values together with a
 * bit mask of which elements arrived. Both constructors end by copying visitorUserId into
 * actorKey, so the two fields always match.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A visitor's message to the room AI chat: roomUserId, visitorUserId, clientMessageId, content
 * and inputModality.
 */
@Serializable
public final class RoomAiChatHumanMessageRequest {
    public static final RoomAiChatHumanMessageRequestCompanion Companion = new RoomAiChatHumanMessageRequestCompanion();
    public final String roomUserId;
    public final String visitorUserId;
    public final String clientMessageId;
    public final String content;
    public final String inputModality;
    /** visitorUserId under the name the room's event collector reads. */
    public final String actorKey;

    public RoomAiChatHumanMessageRequest(String roomUserId, String visitorUserId, String clientMessageId, String content, String inputModality) {
        // Each check fails fast on a null argument, so on this path no field is ever null.
        Intrinsics.checkNotNullParameter(roomUserId, "roomUserId");
        Intrinsics.checkNotNullParameter(visitorUserId, "visitorUserId");
        Intrinsics.checkNotNullParameter(clientMessageId, "clientMessageId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(inputModality, "inputModality");
        this.roomUserId = roomUserId;
        this.visitorUserId = visitorUserId;
        this.clientMessageId = clientMessageId;
        this.content = content;
        this.inputModality = inputModality;
        // Reads the field that was just set, so this line must stay after that assignment.
        this.actorKey = this.visitorUserId;
    }

    // roomUserId (bit 1) and content (bit 8) are required; the ids default to "" and
    // inputModality to "text".
    public RoomAiChatHumanMessageRequest(int seen, String roomUserId, String visitorUserId, String clientMessageId, String content, String inputModality) {
        // The other bits follow element order: visitorUserId 2, clientMessageId 4, inputModality
        // 16. If only content was seen, the mask is 8, and 8 & 9 is 8, not 9, so decoding stops
        // with a missing-field error.
        if ((seen & 9) != 9) {
            PluginExceptionsKt.throwMissingFieldException(seen, 9, RoomAiChatHumanMessageRequestSerializer.INSTANCE.getDescriptor());
            // This line is not reached, because the call above throws; it only ends the branch.
            throw null;
        }
        this.roomUserId = roomUserId;
        this.visitorUserId = (seen & 2) == 0 ? "" : visitorUserId;
        this.clientMessageId = (seen & 4) == 0 ? "" : clientMessageId;
        this.content = content;
        this.inputModality = (seen & 16) == 0 ? "text" : inputModality;
        // Set after the defaults are applied, so a request without visitorUserId also gets "" as
        // its actorKey.
        this.actorKey = this.visitorUserId;
    }
}
