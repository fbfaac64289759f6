package app.repository;

import java.util.Set;

/** A dress request that succeeded: the asset ids now equipped (null when the server sent none). */
public final class RoomAiChatAiAudioDeltaDtoSerializer implements RoomAiChatAiAudioDeltaDtoCompanion {
    public final Set assetIds;

    public RoomAiChatAiAudioDeltaDtoSerializer(Set assetIds) {
        this.assetIds = assetIds;
    }
}
