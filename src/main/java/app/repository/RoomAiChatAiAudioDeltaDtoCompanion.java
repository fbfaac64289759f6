package app.repository;

/**
 * The outcome of a dress equip or unequip request (DiamondRewardRepository.mapResponse): the
 * equipped ids (RoomAiChatAiAudioDeltaDtoSerializer), NotOwnedResult or ErrorResult.
 */
public interface RoomAiChatAiAudioDeltaDtoCompanion {
    /** True when the server refused because the user does not own the asset. */
    default boolean getNotOwned() {
        return false;
    }
}
