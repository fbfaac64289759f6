/*
 * Immutable snapshot of the room screen: loading and Unity flags, whose room is shown and in which
 * mode, decoration and furniture catalog data, the voice call and the friend panel. Changes are
 * made by building a new instance through copy$default, which keeps each field whose mask bit is
 * set and takes the passed value otherwise, so a caller changes only the fields it names. Several
 * fields are second names for others, filled by the main constructor from the same arguments.
 * equals, hashCode and toString cover only the primary fields. isOwnRoomEditable folds mode,
 * loading, initialisation and the two user ids into one check.
 */
package app.room;

import a2.Strings;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RoomUiState {
    /**
     * True while the room is loading. isOwnRoomEditable refuses edits while it is set.
     */
    public final boolean loading;
    /**
     * unityReady and unityInitialized are separate flags. copy$default sets unityReady to true
     * unless mask bit 2 keeps the old value, while isOwnRoomEditable and isRoomInitialized read
     * only unityInitialized.
     */
    public final boolean unityReady;
    public final boolean unityInitialized;
    public final boolean initializationFailed;
    /**
     * currentUserId is compared with roomUserId in isOwnRoomEditable. Both may be null, and
     * editing needs them equal with roomUserId not blank.
     */
    public final String currentUserId;
    public final String roomUserId;
    /** The room shown (its owner's user id), under the name the press-to-talk log reads. */
    public final String roomId;
    /**
     * Must be non-null. The secondary constructor defaults it to OWNER, while copy$default forces
     * VISIT when mask bit 64 is clear.
     */
    public final RoomMode mode;
    public final boolean canDecorate;
    public final boolean decorating;
    public final boolean saving;
    /**
     * Starts as an empty set in the secondary constructor, and copy$default rejects null for it.
     */
    public final Set onlineActorIds;
    /**
     * latestPositions, furnitureList and categories are null-checked by the main constructor, so
     * they are never null in a built instance.
     */
    public final List latestPositions;
    public final List furnitureList;
    public final List categories;
    /**
     * selectedCategoryCode, errorMessage and roomVoiceMessage may be null.
     */
    public final String selectedCategoryCode;
    /**
     * Starts as the empty string, not null, and copy$default throws if it would become null.
     */
    public final String decorateLockReason;
    public final String errorMessage;
    public final String roomVoiceMessage;
    public final boolean roomVoiceCallActive;
    public final boolean roomVoiceCallMuted;
    /**
     * Starts at 0 in the secondary constructor. copy$default changes it only when bit 1048576 of
     * mask is clear.
     */
    public final long roomVoiceCallStartedAtElapsedMs;
    public final boolean friendPanelVisible;
    public final boolean friendAddMode;
    public final boolean friendLoading;
    public final boolean friendSearchLoading;
    public final boolean friendRecommendationsLoading;
    /**
     * Starts as the empty string and has to stay non-null through copy$default.
     */
    public final String friendSearchQuery;
    public final List friends;
    public final List incomingFriendRequests;
    public final List outgoingFriendRequests;
    public final Set pendingSentFriendUserIds;
    public final List friendSearchResults;
    public final List nearbyFriends;
    public final List randomFriends;
    /**
     * friendActionUserId, friendActionRequestId and friendMessage may be null. Bits 4, 8 and 16 of
     * copy$default's second mask control them.
     */
    public final String friendActionUserId;
    public final Long friendActionRequestId;
    public final String friendMessage;
    // The friend panel and call fields under the names the home screen's state renderer reads.
    public final boolean nearbyLoading;
    /**
     * The same list object as friendSearchResults, with its element type spelled out.
     */
    public final List<app.network.dto.RoomFriendUserDto> searchResults;
    public final boolean searching;
    public final Set selectedUserIds;
    public final String searchQuery;
    public final String friendNotice;
    public final List nearbyUsers;
    public final List suggestedUsers;
    /**
     * A copy of roomVoiceCallMuted, the same value getMuted returns.
     */
    public final boolean muted;

    /**
     * Takes the 37 primary values in declaration order. The alias fields are not parameters and
     * are derived at the end.
     */
    public RoomUiState(boolean loading, boolean unityReady, boolean unityInitialized, boolean initializationFailed, String currentUserId, String roomUserId, RoomMode mode, boolean canDecorate, boolean decorating, boolean saving, Set onlineActorIds, List latestPositions, List furnitureList, List categories, String selectedCategoryCode, String decorateLockReason, String errorMessage, String roomVoiceMessage, boolean roomVoiceCallActive, boolean roomVoiceCallMuted, long roomVoiceCallStartedAtElapsedMs, boolean friendPanelVisible, boolean friendAddMode, boolean friendLoading, boolean friendSearchLoading, boolean friendRecommendationsLoading, String friendSearchQuery, List friends, List incomingFriendRequests, List outgoingFriendRequests, Set pendingSentFriendUserIds, List friendSearchResults, List nearbyFriends, List randomFriends, String friendActionUserId, Long friendActionRequestId, String friendMessage) {
        // Only mode and the three room lists are null-checked here, throwing at once. The other
        // collections and the two non-null strings are checked on the copy$default path before
        // they reach this constructor.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(latestPositions, "latestPositions");
        Intrinsics.checkNotNullParameter(furnitureList, "furnitureList");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.loading = loading;
        this.unityReady = unityReady;
        this.unityInitialized = unityInitialized;
        this.initializationFailed = initializationFailed;
        this.currentUserId = currentUserId;
        this.roomUserId = roomUserId;
        // roomId is the same reference as roomUserId, so the two always agree.
        this.roomId = roomUserId;
        this.mode = mode;
        this.canDecorate = canDecorate;
        this.decorating = decorating;
        this.saving = saving;
        this.onlineActorIds = onlineActorIds;
        this.latestPositions = latestPositions;
        this.furnitureList = furnitureList;
        this.categories = categories;
        this.selectedCategoryCode = selectedCategoryCode;
        this.decorateLockReason = decorateLockReason;
        this.errorMessage = errorMessage;
        this.roomVoiceMessage = roomVoiceMessage;
        this.roomVoiceCallActive = roomVoiceCallActive;
        this.roomVoiceCallMuted = roomVoiceCallMuted;
        this.roomVoiceCallStartedAtElapsedMs = roomVoiceCallStartedAtElapsedMs;
        this.friendPanelVisible = friendPanelVisible;
        this.friendAddMode = friendAddMode;
        this.friendLoading = friendLoading;
        this.friendSearchLoading = friendSearchLoading;
        this.friendRecommendationsLoading = friendRecommendationsLoading;
        this.friendSearchQuery = friendSearchQuery;
        this.friends = friends;
        this.incomingFriendRequests = incomingFriendRequests;
        this.outgoingFriendRequests = outgoingFriendRequests;
        this.pendingSentFriendUserIds = pendingSentFriendUserIds;
        this.friendSearchResults = friendSearchResults;
        this.nearbyFriends = nearbyFriends;
        this.randomFriends = randomFriends;
        this.friendActionUserId = friendActionUserId;
        this.friendActionRequestId = friendActionRequestId;
        this.friendMessage = friendMessage;
        // Each alias below is assigned from the same argument as its primary field. Every
        // instance, copies included, is built by this constructor, so the aliases cannot drift
        // from their sources.
        this.nearbyLoading = friendRecommendationsLoading;
        this.searchResults = friendSearchResults;
        this.searching = friendSearchLoading;
        this.selectedUserIds = pendingSentFriendUserIds;
        this.searchQuery = friendSearchQuery;
        this.friendNotice = friendMessage;
        this.nearbyUsers = nearbyFriends;
        this.suggestedUsers = randomFriends;
        this.muted = roomVoiceCallMuted;
    }

    /**
     * For each field, a set bit in mask or mask2 keeps the old value and a clear bit takes the
     * argument. Mask bits 1 up to 2^31 follow field order, with bit 16 unused; bits 1 to 16 of
     * mask2 cover the last five fields. For example, mask = ~1 (every bit but 1) with mask2 = 31
     * changes only loading.
     */
    public static RoomUiState copy$default(RoomUiState roomUiState, boolean loading, boolean unityInitialized, boolean initializationFailed, String roomUserId, boolean canDecorate, boolean decorating, boolean saving, LinkedHashSet onlineActorIds, List latestPositions, List furnitureList, List categories, String selectedCategoryCode, String decorateLockReason, String errorMessage, String roomVoiceMessage, boolean roomVoiceCallActive, boolean roomVoiceCallMuted, long roomVoiceCallStartedAtElapsedMs, boolean friendPanelVisible, boolean friendAddMode, boolean friendLoading, boolean friendSearchLoading, boolean friendRecommendationsLoading, String friendSearchQuery, List friends, List incomingFriendRequests, List outgoingFriendRequests, Set pendingSentFriendUserIds, List friendSearchResults, List nearbyFriends, List randomFriends, String friendActionUserId, Long friendActionRequestId, String friendMessage, int mask, int mask2) {
        // mode and unityReady have no argument. A clear bit 64 forces VISIT and a clear bit 2
        // forces true.
        RoomMode roomMode = (mask & 64) != 0 ? roomUiState.mode : RoomMode.VISIT;
        boolean newLoading = (mask & 1) != 0 ? roomUiState.loading : loading;
        boolean newUnityReady = (mask & 2) != 0 ? roomUiState.unityReady : true;
        boolean newUnityInitialized = (mask & 4) != 0 ? roomUiState.unityInitialized : unityInitialized;
        boolean newInitializationFailed = (mask & 8) != 0 ? roomUiState.initializationFailed : initializationFailed;
        // currentUserId is copied unconditionally; bit 16 of mask is never read.
        String newCurrentUserId = roomUiState.currentUserId;
        String newRoomUserId = (mask & 32) != 0 ? roomUiState.roomUserId : roomUserId;
        boolean newCanDecorate = (mask & 128) != 0 ? roomUiState.canDecorate : canDecorate;
        boolean newDecorating = (mask & 256) != 0 ? roomUiState.decorating : decorating;
        boolean newSaving = (mask & 512) != 0 ? roomUiState.saving : saving;
        Set newOnlineActorIds = (mask & 1024) != 0 ? roomUiState.onlineActorIds : onlineActorIds;
        List newLatestPositions = (mask & 2048) != 0 ? roomUiState.latestPositions : latestPositions;
        List newFurnitureList = (mask & 4096) != 0 ? roomUiState.furnitureList : furnitureList;
        List newCategories = (mask & 8192) != 0 ? roomUiState.categories : categories;
        String newSelectedCategoryCode = (mask & 16384) != 0 ? roomUiState.selectedCategoryCode : selectedCategoryCode;
        String newDecorateLockReason = (32768 & mask) != 0 ? roomUiState.decorateLockReason : decorateLockReason;
        String newErrorMessage = (65536 & mask) != 0 ? roomUiState.errorMessage : errorMessage;
        String newRoomVoiceMessage = (131072 & mask) != 0 ? roomUiState.roomVoiceMessage : roomVoiceMessage;
        boolean newRoomVoiceCallActive = (262144 & mask) != 0 ? roomUiState.roomVoiceCallActive : roomVoiceCallActive;
        boolean newRoomVoiceCallMuted = (524288 & mask) != 0 ? roomUiState.roomVoiceCallMuted : roomVoiceCallMuted;
        long newRoomVoiceCallStartedAtElapsedMs = (1048576 & mask) != 0 ? roomUiState.roomVoiceCallStartedAtElapsedMs : roomVoiceCallStartedAtElapsedMs;
        boolean newFriendPanelVisible = (2097152 & mask) != 0 ? roomUiState.friendPanelVisible : friendPanelVisible;
        boolean newFriendAddMode = (4194304 & mask) != 0 ? roomUiState.friendAddMode : friendAddMode;
        boolean newFriendLoading = (8388608 & mask) != 0 ? roomUiState.friendLoading : friendLoading;
        boolean newFriendSearchLoading = (16777216 & mask) != 0 ? roomUiState.friendSearchLoading : friendSearchLoading;
        boolean newFriendRecommendationsLoading = (33554432 & mask) != 0 ? roomUiState.friendRecommendationsLoading : friendRecommendationsLoading;
        String newFriendSearchQuery = (67108864 & mask) != 0 ? roomUiState.friendSearchQuery : friendSearchQuery;
        List newFriends = (134217728 & mask) != 0 ? roomUiState.friends : friends;
        List newIncomingFriendRequests = (268435456 & mask) != 0 ? roomUiState.incomingFriendRequests : incomingFriendRequests;
        List newOutgoingFriendRequests = (536870912 & mask) != 0 ? roomUiState.outgoingFriendRequests : outgoingFriendRequests;
        Set newPendingSentFriendUserIds = (1073741824 & mask) != 0 ? roomUiState.pendingSentFriendUserIds : pendingSentFriendUserIds;
        // Bit 31 is the sign bit, hence Integer.MIN_VALUE rather than a positive literal.
        List newFriendSearchResults = (mask & Integer.MIN_VALUE) != 0 ? roomUiState.friendSearchResults : friendSearchResults;
        List newNearbyFriends = (mask2 & 1) != 0 ? roomUiState.nearbyFriends : nearbyFriends;
        List newRandomFriends = (mask2 & 2) != 0 ? roomUiState.randomFriends : randomFriends;
        String newFriendActionUserId = (mask2 & 4) != 0 ? roomUiState.friendActionUserId : friendActionUserId;
        Long newFriendActionRequestId = (mask2 & 8) != 0 ? roomUiState.friendActionRequestId : friendActionRequestId;
        String newFriendMessage = (mask2 & 16) != 0 ? roomUiState.friendMessage : friendMessage;
        // Dereferences the source, so a null roomUiState throws NullPointerException before
        // anything is built.
        roomUiState.getClass();
        // These checks run on the merged values. A null passed with a clear bit for
        // onlineActorIds, decorateLockReason, friendSearchQuery, pendingSentFriendUserIds or any
        // friend list throws here.
        Intrinsics.checkNotNullParameter(roomMode, "mode");
        Intrinsics.checkNotNullParameter(newOnlineActorIds, "onlineActorIds");
        Intrinsics.checkNotNullParameter(newLatestPositions, "latestPositions");
        Intrinsics.checkNotNullParameter(newFurnitureList, "furnitureList");
        Intrinsics.checkNotNullParameter(newCategories, "categories");
        Intrinsics.checkNotNullParameter(newDecorateLockReason, "decorateLockReason");
        Intrinsics.checkNotNullParameter(newFriendSearchQuery, "friendSearchQuery");
        Intrinsics.checkNotNullParameter(newFriends, "friends");
        Intrinsics.checkNotNullParameter(newIncomingFriendRequests, "incomingFriendRequests");
        Intrinsics.checkNotNullParameter(newOutgoingFriendRequests, "outgoingFriendRequests");
        Intrinsics.checkNotNullParameter(newPendingSentFriendUserIds, "pendingSentFriendUserIds");
        Intrinsics.checkNotNullParameter(newFriendSearchResults, "friendSearchResults");
        Intrinsics.checkNotNullParameter(newNearbyFriends, "nearbyFriends");
        Intrinsics.checkNotNullParameter(newRandomFriends, "randomFriends");
        return new RoomUiState(newLoading, newUnityReady, newUnityInitialized, newInitializationFailed, newCurrentUserId, newRoomUserId, roomMode, newCanDecorate, newDecorating, newSaving, newOnlineActorIds, newLatestPositions, newFurnitureList, newCategories, newSelectedCategoryCode, newDecorateLockReason, newErrorMessage, newRoomVoiceMessage, newRoomVoiceCallActive, newRoomVoiceCallMuted, newRoomVoiceCallStartedAtElapsedMs, newFriendPanelVisible, newFriendAddMode, newFriendLoading, newFriendSearchLoading, newFriendRecommendationsLoading, newFriendSearchQuery, newFriends, newIncomingFriendRequests, newOutgoingFriendRequests, newPendingSentFriendUserIds, newFriendSearchResults, newNearbyFriends, newRandomFriends, newFriendActionUserId, newFriendActionRequestId, newFriendMessage);
    }

    public final boolean isOwnRoomEditable() {
        // Editing needs owner mode, no load in progress and Unity initialised. After that,
        // roomUserId must be non-null, not blank and equal to currentUserId. For example,
        // roomUserId "u1" with currentUserId "u1" gives true, while roomUserId "  " gives false
        // even if currentUserId is also "  ".
        if (this.mode != RoomMode.OWNER || this.loading || !this.unityInitialized) {
            return false;
        }
        String roomUser = this.roomUserId;
        // isBlank is true for an empty or whitespace-only string, so such an id never counts as
        // the user's own room.
        return (roomUser == null || StringsKt.isBlank(roomUser) || !Intrinsics.areEqual(roomUser, this.currentUserId)) ? false : true;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true. Anything not a RoomUiState, null included, is
        // unequal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomUiState)) {
            return false;
        }
        RoomUiState roomUiState = (RoomUiState) obj;
        // Compares all 37 primary fields, lists and sets by their own equals. The alias fields are
        // skipped because each one holds the same value as its source.
        if (this.loading != roomUiState.loading || this.unityReady != roomUiState.unityReady || this.unityInitialized != roomUiState.unityInitialized || this.initializationFailed != roomUiState.initializationFailed || !Intrinsics.areEqual(this.currentUserId, roomUiState.currentUserId) || !Intrinsics.areEqual(this.roomUserId, roomUiState.roomUserId) || this.mode != roomUiState.mode || this.canDecorate != roomUiState.canDecorate || this.decorating != roomUiState.decorating || this.saving != roomUiState.saving || !Intrinsics.areEqual(this.onlineActorIds, roomUiState.onlineActorIds) || !Intrinsics.areEqual(this.latestPositions, roomUiState.latestPositions) || !Intrinsics.areEqual(this.furnitureList, roomUiState.furnitureList) || !Intrinsics.areEqual(this.categories, roomUiState.categories) || !Intrinsics.areEqual(this.selectedCategoryCode, roomUiState.selectedCategoryCode) || !Intrinsics.areEqual(this.decorateLockReason, roomUiState.decorateLockReason) || !Intrinsics.areEqual(this.errorMessage, roomUiState.errorMessage) || !Intrinsics.areEqual(this.roomVoiceMessage, roomUiState.roomVoiceMessage) || this.roomVoiceCallActive != roomUiState.roomVoiceCallActive || this.roomVoiceCallMuted != roomUiState.roomVoiceCallMuted || this.roomVoiceCallStartedAtElapsedMs != roomUiState.roomVoiceCallStartedAtElapsedMs || this.friendPanelVisible != roomUiState.friendPanelVisible || this.friendAddMode != roomUiState.friendAddMode || this.friendLoading != roomUiState.friendLoading || this.friendSearchLoading != roomUiState.friendSearchLoading || this.friendRecommendationsLoading != roomUiState.friendRecommendationsLoading || !Intrinsics.areEqual(this.friendSearchQuery, roomUiState.friendSearchQuery) || !Intrinsics.areEqual(this.friends, roomUiState.friends) || !Intrinsics.areEqual(this.incomingFriendRequests, roomUiState.incomingFriendRequests) || !Intrinsics.areEqual(this.outgoingFriendRequests, roomUiState.outgoingFriendRequests) || !Intrinsics.areEqual(this.pendingSentFriendUserIds, roomUiState.pendingSentFriendUserIds) || !Intrinsics.areEqual(this.friendSearchResults, roomUiState.friendSearchResults) || !Intrinsics.areEqual(this.nearbyFriends, roomUiState.nearbyFriends) || !Intrinsics.areEqual(this.randomFriends, roomUiState.randomFriends) || !Intrinsics.areEqual(this.friendActionUserId, roomUiState.friendActionUserId) || !Intrinsics.areEqual(this.friendActionRequestId, roomUiState.friendActionRequestId) || !Intrinsics.areEqual(this.friendMessage, roomUiState.friendMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the primary fields in the order equals compares them, passing 31 as the
        // multiplier to the Strings combine helpers. A null string or Long adds 0, and alias
        // fields are left out as in equals.
        int flagsHash = Strings.combineBoolean(Strings.combineBoolean(Strings.combineBoolean(Boolean.hashCode(this.loading) * 31, 31, this.unityReady), 31, this.unityInitialized), 31, this.initializationFailed);
        String currentUser = this.currentUserId;
        int userHash = (flagsHash + (currentUser == null ? 0 : currentUser.hashCode())) * 31;
        String roomUser = this.roomUserId;
        int decorateHash = Strings.combineBoolean(Strings.combineBoolean(Strings.combineBoolean((this.mode.hashCode() + ((userHash + (roomUser == null ? 0 : roomUser.hashCode())) * 31)) * 31, 31, this.canDecorate), 31, this.decorating), 31, this.saving);
        int actorsHash = (this.onlineActorIds.hashCode() + decorateHash) * 31;
        List positions = this.latestPositions;
        List furniture = this.furnitureList;
        List categoryList = this.categories;
        int categoryHash = Strings.combineString((Strings.combineList(categoryList, Strings.combineList(furniture, Strings.combineList(positions, actorsHash, 31), 31), 31) + (this.selectedCategoryCode == null ? 0 : this.selectedCategoryCode.hashCode())) * 31, 31, this.decorateLockReason);
        String error = this.errorMessage;
        int errorHash = (categoryHash + (error == null ? 0 : error.hashCode())) * 31;
        String voiceMessage = this.roomVoiceMessage;
        int voiceHash = Strings.combineString(Strings.combineBoolean(Strings.combineBoolean(Strings.combineBoolean(Strings.combineBoolean(Strings.combineBoolean(Strings.combineLong(this.roomVoiceCallStartedAtElapsedMs, Strings.combineBoolean(Strings.combineBoolean((errorHash + (voiceMessage == null ? 0 : voiceMessage.hashCode())) * 31, 31, this.roomVoiceCallActive), 31, this.roomVoiceCallMuted), 31), 31, this.friendPanelVisible), 31, this.friendAddMode), 31, this.friendLoading), 31, this.friendSearchLoading), 31, this.friendRecommendationsLoading), 31, this.friendSearchQuery);
        List friendList = this.friends;
        List incoming = this.incomingFriendRequests;
        List outgoing = this.outgoingFriendRequests;
        List searchResults = this.friendSearchResults;
        List nearby = this.nearbyFriends;
        List random = this.randomFriends;
        // friendActionUserId is nullable and adds 0 when absent, as do friendActionRequestId and
        // friendMessage below.
        int friendsHash = (Strings.combineList(random, Strings.combineList(nearby, Strings.combineList(searchResults, (this.pendingSentFriendUserIds.hashCode() + Strings.combineList(outgoing, Strings.combineList(incoming, Strings.combineList(friendList, voiceHash, 31), 31), 31)) * 31, 31), 31), 31) + (this.friendActionUserId == null ? 0 : this.friendActionUserId.hashCode())) * 31;
        Long requestId = this.friendActionRequestId;
        int requestHash = (friendsHash + (requestId == null ? 0 : requestId.hashCode())) * 31;
        String message = this.friendMessage;
        // The last term is added without a further multiplication by 31.
        return requestHash + (message != null ? message.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists the primary fields as name=value pairs in declaration order. Some pairs go through
        // Strings.appendAll, which receives a value, the next label, a value and the following
        // label, in that order.
        StringBuilder sb = new StringBuilder("RoomUiState(loading=");
        sb.append(this.loading);
        sb.append(", unityReady=");
        sb.append(this.unityReady);
        sb.append(", unityInitialized=");
        sb.append(this.unityInitialized);
        sb.append(", initializationFailed=");
        sb.append(this.initializationFailed);
        sb.append(", currentUserId=");
        Strings.appendAll(sb, this.currentUserId, ", roomUserId=", this.roomUserId, ", mode=");
        sb.append(this.mode);
        sb.append(", canDecorate=");
        sb.append(this.canDecorate);
        sb.append(", decorating=");
        sb.append(this.decorating);
        sb.append(", saving=");
        sb.append(this.saving);
        sb.append(", onlineActorIds=");
        sb.append(this.onlineActorIds);
        sb.append(", latestPositions=");
        sb.append(this.latestPositions);
        sb.append(", furnitureList=");
        sb.append(this.furnitureList);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", selectedCategoryCode=");
        Strings.appendAll(sb, this.selectedCategoryCode, ", decorateLockReason=", this.decorateLockReason, ", errorMessage=");
        Strings.appendAll(sb, this.errorMessage, ", roomVoiceMessage=", this.roomVoiceMessage, ", roomVoiceCallActive=");
        sb.append(this.roomVoiceCallActive);
        sb.append(", roomVoiceCallMuted=");
        sb.append(this.roomVoiceCallMuted);
        sb.append(", roomVoiceCallStartedAtElapsedMs=");
        sb.append(this.roomVoiceCallStartedAtElapsedMs);
        sb.append(", friendPanelVisible=");
        sb.append(this.friendPanelVisible);
        sb.append(", friendAddMode=");
        sb.append(this.friendAddMode);
        sb.append(", friendLoading=");
        sb.append(this.friendLoading);
        sb.append(", friendSearchLoading=");
        sb.append(this.friendSearchLoading);
        sb.append(", friendRecommendationsLoading=");
        sb.append(this.friendRecommendationsLoading);
        sb.append(", friendSearchQuery=");
        sb.append(this.friendSearchQuery);
        sb.append(", friends=");
        sb.append(this.friends);
        sb.append(", incomingFriendRequests=");
        sb.append(this.incomingFriendRequests);
        sb.append(", outgoingFriendRequests=");
        sb.append(this.outgoingFriendRequests);
        sb.append(", pendingSentFriendUserIds=");
        sb.append(this.pendingSentFriendUserIds);
        sb.append(", friendSearchResults=");
        sb.append(this.friendSearchResults);
        sb.append(", nearbyFriends=");
        sb.append(this.nearbyFriends);
        sb.append(", randomFriends=");
        sb.append(this.randomFriends);
        sb.append(", friendActionUserId=");
        sb.append(this.friendActionUserId);
        sb.append(", friendActionRequestId=");
        sb.append(this.friendActionRequestId);
        sb.append(", friendMessage=");
        sb.append(this.friendMessage);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Builds the starting state. A set bit in mask replaces the argument with a default (false,
     * null, OWNER or an empty list) and a clear bit keeps the argument; loading is the exception
     * and is true when bit 1 is clear. Fields without a parameter start empty: no online actors,
     * no messages, no call (start time 0), empty friend lists, and empty strings for
     * decorateLockReason and friendSearchQuery.
     */
    public RoomUiState(boolean unityReady, String currentUserId, String roomUserId, RoomMode mode, boolean canDecorate, List latestPositions, List furnitureList, List categories, String selectedCategoryCode, int mask) {
        // For example, mask = 1|16|32 gives loading false and no user ids, and takes unityReady,
        // mode, canDecorate, the lists and selectedCategoryCode from the arguments.
        this((mask & 1) == 0, (mask & 2) != 0 ? false : unityReady, false, false, (mask & 16) != 0 ? null : currentUserId, (mask & 32) != 0 ? null : roomUserId, (mask & 64) != 0 ? RoomMode.OWNER : mode, (mask & 128) != 0 ? false : canDecorate, false, false, EmptySet.INSTANCE, (mask & 2048) != 0 ? EmptyList.INSTANCE : latestPositions, (mask & 4096) != 0 ? EmptyList.INSTANCE : furnitureList, (mask & 8192) != 0 ? EmptyList.INSTANCE : categories, (mask & 16384) != 0 ? null : selectedCategoryCode, "", null, null, false, false, 0L, false, false, false, false, false, "", EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptySet.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, null, null, null);
    }

    /** The room shown (roomUserId), its mode and whether Unity initialised it, as the home tasks name them. */
    public final String getRoomId() {
        return this.roomUserId;
    }

    public final RoomMode getRoomMode() {
        return this.mode;
    }

    /**
     * Reports unityInitialized, not unityReady.
     */
    public final boolean isRoomInitialized() {
        return this.unityInitialized;
    }

    /** Users a friend request was sent to in this session (pendingSentFriendUserIds). */
    public final Set getSentRequestUserIds() {
        return this.pendingSentFriendUserIds;
    }

    /** The call is muted (roomVoiceCallMuted), under the name the call wave animation reads. */
    public final boolean getMuted() {
        return this.roomVoiceCallMuted;
    }
}
