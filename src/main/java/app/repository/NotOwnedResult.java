package app.repository;

/** A dress request refused because the asset is not owned (code 10001002 or asset_not_owned). */
public final class NotOwnedResult implements RoomAiChatAiAudioDeltaDtoCompanion {
    public static final NotOwnedResult INSTANCE = new NotOwnedResult();

    private NotOwnedResult() {
    }

    @Override
    public boolean getNotOwned() {
        return true;
    }
}
