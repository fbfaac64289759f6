/*
 * Handles clicks for many controls of the home room screen in one listener, picking the behavior
 * by the kind number fixed at construction; every kind above 16 takes the default branch. Each
 * branch reads the current RoomUiState from the fragment's view model. It then calls a view model
 * or fragment method, or writes a modified copy of the state back in a loop that repeats until
 * uiState.i returns true for the value it just read. Some branches share fragment fields with
 * other listeners: isLayoutPending is set here for the audio permission result, and friendTab is
 * set before updateFriendPanel runs.
 */
package app.ui;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.Handler;
import android.view.View;

import com.ixtabex.carpet.ui.module.HomeFragment;
import com.yimengai.bulu.R;

import java.util.Set;

import app.event.EventSendTask;
import app.event.RoomEvents;
import app.network.dto.RoomDecorateEnterPayload;
import app.network.dto.RoomWsEnvelope;
import app.repository.RoomSnapshot;
import app.room.ChatActionType;
import app.room.FriendActionContinuation;
import app.room.FurnitureUtilsKt;
import app.room.RoomAiChatViewModel;
import app.room.RoomMode;
import app.room.RoomUiState;
import app.room.RoomViewModelTask;
import app.room.VisitModeResult;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * kind selects the switch branch in onClick and never changes after construction, so one
     * instance always performs the same action.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        String snapshotUserId;
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                Set<String> set = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel = homeFragment.getViewModel();
                ga.a1_2 uiState = viewModel.uiState;
                RoomUiState roomUiState = (RoomUiState) uiState.getValue();
                String roomUserId = roomUiState.roomUserId;
                // Decorating starts only when canDecorate is true, the mode is OWNER and
                // roomUserId is usable. A null, empty or whitespace-only roomUserId falls to the
                // locked branch, as does canDecorate false or any other mode.
                if (roomUiState.canDecorate && roomUiState.mode == RoomMode.OWNER && roomUserId != null && !StringsKt.isBlank(roomUserId)) {
                    // Voice input is reset and room ASR cancelled with reason decorate_start
                    // before the enter message is built; the true flag goes to cancelRoomAsr
                    // unchanged.
                    viewModel.resetVoiceState();
                    viewModel.cancelRoomAsr("decorate_start", true);
                    Handler handler = RoomEvents.handler;
                    RoomDecorateEnterPayload payload = new RoomDecorateEnterPayload(roomUserId);
                    app.event.RoomJson json = RoomEvents.json;
                    // The payload is serialized with json.c, and the result is handed to json.d to
                    // get the JsonElement the envelope carries. The whole envelope is then
                    // serialized again into the message text.
                    kotlinx.serialization.json.JsonElement payloadElement = json.d(json.c(RoomDecorateEnterPayload.Companion.serializer(), payload));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("decorate.enter", payloadElement);
                    String message = json.c(RoomWsEnvelope.Companion.serializer(), envelope);
                    // Sending is posted to RoomEvents.handler as an EventSendTask tagged
                    // decorate.enter, so it runs later on that handler rather than inside the
                    // click.
                    RoomEvents.handler.post(new EventSendTask(message, "decorate.enter"));
                    // retry until the state update is applied
                    while (true) {
                        // The copy is rebuilt from the freshly read state on every pass. Its
                        // arguments include categories passed through prepareCategories and an
                        // empty string. The loop exits only when uiState.i returns true for that
                        // pair of old value and copy.
                        Object value = uiState.getValue();
                        RoomUiState current = (RoomUiState) value;
                        if (uiState.i(value, RoomUiState.copy$default(current, false, false, false, null, false, true, false, null, null, null, FurnitureUtilsKt.prepareCategories(current.categories), null, "", null, null, false, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -41729, 31))) {
                            // FriendActionContinuation is launched in the view model scope for
                            // roomUserId only after the state write has succeeded.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendActionContinuation(viewModel, roomUserId, null, 4));
                            return;
                        }
                    }
                } else {
                    Handler handler = RoomEvents.handler;
                    // The lock reason shown is the state's decorateLockReason, or the
                    // app_room_error_decorate_unavailable string when that reason is blank.
                    // postDecorateLocked then receives it together with true.
                    String reason = roomUiState.decorateLockReason;
                    if (StringsKt.isBlank(reason)) {
                        reason = viewModel.context.getString(R.string.app_room_error_decorate_unavailable);
                        Intrinsics.checkNotNullExpressionValue(reason, "getString(...)");
                    }
                    RoomEvents.postDecorateLocked(reason, true);
                    return;
                }
            case 1:
                Set<String> set2 = HomeFragment.errorMessages;
                homeFragment.getViewModel().searchUser();
                return;
            case 2:
                Set<String> set3 = HomeFragment.errorMessages;
                homeFragment.sendTextMessage();
                return;
            case 3:
                Set<String> set4 = HomeFragment.errorMessages;
                // Without record-audio permission the click does nothing here; voice idle input
                // mode is entered only when permission is already held.
                if (homeFragment.hasRecordAudioPermission()) {
                    homeFragment.setInputMode(ItemShopRechargeBinding.VOICE_IDLE);
                    return;
                }
                return;
            case 4:
                Set<String> set5 = HomeFragment.errorMessages;
                homeFragment.setInputMode(ItemShopRechargeBinding.TEXT);
                return;
            case 5:
                Set<String> set6 = HomeFragment.errorMessages;
                // Reads the state through uiStateFlow.a rather than uiState. The checks run in
                // order: an active call always ends first, a room that is not own-editable ignores
                // the click, and only then is the call started or deferred.
                RoomUiState callState = (RoomUiState) homeFragment.getViewModel().uiStateFlow.a.getValue();
                if (callState.roomVoiceCallActive) {
                    homeFragment.getViewModel().setVoiceCallActive(false);
                    return;
                } else if (!callState.isOwnRoomEditable()) {
                    return;
                } else {
                    // When permission is missing, isLayoutPending stays set until
                    // HomeResultCallback's audio branch reads it. A grant then starts the call,
                    // and any result clears the flag.
                    if (homeFragment.hasRecordAudioPermission()) {
                        homeFragment.getViewModel().setVoiceCallActive(true);
                        return;
                    } else {
                        // start the call once the audio permission is granted
                        homeFragment.isLayoutPending = true;
                        return;
                    }
                }
            case 6:
                Set<String> set7 = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel2 = homeFragment.getViewModel();
                ga.a1_2 uiState2 = viewModel2.uiState;
                RoomUiState muteState = (RoomUiState) uiState2.getValue();
                // Muting toggles only during an active call; otherwise the click is ignored. The
                // new muted value is computed once from the first read, so each retry of the loop
                // writes that same value even if the state changed in between.
                if (muteState.roomVoiceCallActive) {
                    boolean wasMuted = muteState.roomVoiceCallMuted;
                    boolean muted = !wasMuted;
                    while (true) {
                        Object value = uiState2.getValue();
                        if (uiState2.i(value, RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, muted, 0L, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -524289, 31))) {
                            break;
                        }
                    }
                    // ASR follows the toggle. Going from unmuted to muted cancels room ASR with
                    // reason voice_call_muted, and going from muted to unmuted starts it with
                    // voice_call_unmuted.
                    if (!wasMuted) {
                        viewModel2.cancelRoomAsr("voice_call_muted", false);
                    } else {
                        viewModel2.startRoomAsr("voice_call_unmuted");
                    }
                }
                return;
            case 7:
                Set<String> set8 = HomeFragment.errorMessages;
                homeFragment.getViewModel().setVoiceCallActive(false);
                return;
            case 8:
                Set<String> set9 = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel3 = homeFragment.getViewModel();
                RoomUiState decorateState = (RoomUiState) viewModel3.uiState.getValue();
                // Runs only while decorating and not already saving; in any other state the click
                // does nothing.
                if (decorateState.decorating && !decorateState.saving) {
                    // Both existing job holders receive g(null) before the new task is launched.
                    // pendingSyncJob is then cleared, and syncJob is replaced by a holder wrapping
                    // the freshly launched RoomViewModelTask of kind 10.
                    da.i1_2 syncJob = viewModel3.syncJob;
                    if (syncJob != null) {
                        syncJob.g(null);
                    }
                    da.i1_2 pendingSyncJob = viewModel3.pendingSyncJob;
                    if (pendingSyncJob != null) {
                        pendingSyncJob.g(null);
                    }
                    viewModel3.pendingSyncJob = null;
                    viewModel3.syncJob = new da.i1_2(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RoomViewModelTask(viewModel3, null, 10)));
                    return;
                }
                return;
            case 9:
                Set<String> set10 = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel4 = homeFragment.getViewModel();
                ga.a1_2 uiState4 = viewModel4.uiState;
                // Acts only after a failed initialization. A null or blank pending room id becomes
                // null. For example, a whitespace-only pending id counts as no target, and unless
                // resolveVisitMode asks for a visit click, switchRoom is called with null and
                // OWN_ROOM.
                if (((RoomUiState) uiState4.getValue()).initializationFailed) {
                    RoomUiState resumeState = (RoomUiState) uiState4.getValue();
                    String targetUserId = viewModel4.getPendingRoomId();
                    if (targetUserId == null || StringsKt.isBlank(targetUserId)) {
                        targetUserId = null;
                    }
                    ChatActionType resumeAction = ChatActionType.SESSION_RESUME;
                    String currentUserId = resumeState.currentUserId;
                    RoomSnapshot roomSnapshot = viewModel4.getCurrentSnapshot();
                    if (roomSnapshot != null) {
                        snapshotUserId = roomSnapshot.roomUserId;
                    } else {
                        snapshotUserId = null;
                    }
                    // resolveVisitMode chooses between showing the visit prompt and switching
                    // directly. It uses SESSION_RESUME, the target, the current user and the
                    // current snapshot's room user, which is null when there is no snapshot.
                    if (FurnitureUtilsKt.resolveVisitMode(resumeAction, targetUserId, currentUserId, snapshotUserId) == VisitModeResult.REQUIRE_VISIT_CLICK) {
                        viewModel4.setVisitPromptVisible(true);
                        return;
                    } else {
                        // A non-null target resumes the session and no target goes to the own
                        // room; the third argument false goes to switchRoom unchanged.
                        viewModel4.switchRoom(targetUserId, targetUserId == null ? ChatActionType.OWN_ROOM : resumeAction, false);
                        return;
                    }
                }
                return;
            case 10:
                Set<String> set11 = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel5 = homeFragment.getViewModel();
                ga.a1_2 uiState5 = viewModel5.uiState;
                // The state is read once before the jobs are touched, and that snapshot alone
                // decides whether a decorate exit is sent.
                RoomUiState cancelState = (RoomUiState) uiState5.getValue();
                // voiceJob and pendingSyncJob each receive g(null) when present and are then set
                // to null; syncJob is not touched in this branch.
                da.i1_2 voiceJob = viewModel5.voiceJob;
                if (voiceJob != null) {
                    voiceJob.g(null);
                }
                viewModel5.voiceJob = null;
                da.i1_2 pendingJob = viewModel5.pendingSyncJob;
                if (pendingJob != null) {
                    pendingJob.g(null);
                }
                viewModel5.pendingSyncJob = null;
                String decoratingUserId = cancelState.roomUserId;
                // The cancel message is posted on every click, even when not decorating. The exit
                // with reason cancel goes out only for a decorating state with a non-blank room
                // user id.
                RoomEvents.postMessage("room.decorate.cancel");
                if (cancelState.decorating && decoratingUserId != null && !StringsKt.isBlank(decoratingUserId)) {
                    RoomEvents.sendDecorateExit(decoratingUserId, "cancel");
                }
                while (true) {
                    Object value = uiState5.getValue();
                    // Room ASR restarts with reason decorate_cancel only once the state copy has
                    // been accepted.
                    if (uiState5.i(value, RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -769, 31))) {
                        viewModel5.startRoomAsr("decorate_cancel");
                        return;
                    }
                }
            case 11:
                Set<String> set12 = HomeFragment.errorMessages;
                RoomAiChatViewModel viewModel6 = homeFragment.getViewModel();
                ga.a1_2 uiState6 = viewModel6.uiState;
                // A visible friend panel is closed instead: pending searches are cancelled and the
                // state is replaced by closeFriendPanel's result, with no refresh. Otherwise a
                // copy with one flag set true is written, followed by a room refresh.
                if (((RoomUiState) uiState6.getValue()).friendPanelVisible) {
                    viewModel6.cancelSearchJobs();
                    while (true) {
                        Object value = uiState6.getValue();
                        if (uiState6.i(value, FurnitureUtilsKt.closeFriendPanel((RoomUiState) value))) {
                            return;
                        }
                    }
                }
                while (true) {
                    Object value = uiState6.getValue();
                    if (uiState6.i(value, RoomUiState.copy$default((RoomUiState) value, false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, false, 0L, true, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -2097153, 15))) {
                        viewModel6.requestRoomRefresh();
                        return;
                    }
                }
            case 12:
                Set<String> set13 = HomeFragment.errorMessages;
                // Clears room state only while the friend panel is visible, unlike the next kind,
                // which clears it unconditionally.
                if (((RoomUiState) homeFragment.getViewModel().uiStateFlow.a.getValue()).friendPanelVisible) {
                    homeFragment.getViewModel().clearRoomState();
                    return;
                }
                return;
            case 13:
                Set<String> set14 = HomeFragment.errorMessages;
                homeFragment.getViewModel().clearRoomState();
                return;
            case 14:
                Set<String> set15 = HomeFragment.errorMessages;
                // Both branches cancel search jobs and write a copy built from resetFriendSearch
                // before refreshing. In add mode that is all. Otherwise the copy sets two flags
                // true, location sync runs, and nearby recommendations load at once if either
                // location permission is already held.
                if (((RoomUiState) homeFragment.getViewModel().uiStateFlow.a.getValue()).friendAddMode) {
                    RoomAiChatViewModel viewModel7 = homeFragment.getViewModel();
                    viewModel7.cancelSearchJobs();
                    ga.a1_2 uiState7 = viewModel7.uiState;
                    while (true) {
                        Object value = uiState7.getValue();
                        if (uiState7.i(value, RoomUiState.copy$default(FurnitureUtilsKt.resetFriendSearch((RoomUiState) value), false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, false, 0L, false, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -4194305, 31))) {
                            viewModel7.requestRoomRefresh();
                            return;
                        }
                    }
                } else {
                    RoomAiChatViewModel viewModel8 = homeFragment.getViewModel();
                    viewModel8.cancelSearchJobs();
                    ga.a1_2 uiState8 = viewModel8.uiState;
                    while (true) {
                        Object value = uiState8.getValue();
                        if (uiState8.i(value, RoomUiState.copy$default(FurnitureUtilsKt.resetFriendSearch((RoomUiState) value), false, false, false, null, false, false, false, null, null, null, null, null, null, null, null, false, false, 0L, true, true, false, false, false, null, null, null, null, null, null, null, null, null, null, null, -6291457, 31))) {
                            break;
                        }
                    }
                    viewModel8.requestRoomRefresh();
                    // syncLocation$default receives null and 7 here, while HomeResultCallback
                    // calls it with a message and 3 when location is denied.
                    RoomAiChatViewModel.syncLocation$default(viewModel8, null, 7);
                    // ask for location only when neither precise nor approximate access is granted
                    if (j8.a_2.d(homeFragment.Y(), "android.permission.ACCESS_FINE_LOCATION") != 0 && j8.a_2.d(homeFragment.Y(), "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        homeFragment.mediaPickerLauncher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                        return;
                    } else {
                        homeFragment.loadNearbyRecommendations();
                        return;
                    }
                }
            case 15:
                Set<String> set16 = HomeFragment.errorMessages;
                // The tab field is set before updateFriendPanel is called with the current state,
                // so that call sees the new tab.
                homeFragment.friendTab = ItemShopProductBinding.FRIENDS;
                homeFragment.updateFriendPanel((RoomUiState) homeFragment.getViewModel().uiStateFlow.a.getValue());
                return;
            case 16:
                Set<String> set17 = HomeFragment.errorMessages;
                homeFragment.friendTab = ItemShopProductBinding.REQUESTS;
                homeFragment.updateFriendPanel((RoomUiState) homeFragment.getViewModel().uiStateFlow.a.getValue());
                return;
            default:
                Set<String> set18 = HomeFragment.errorMessages;
                // Every kind without its own case lands here: room state is cleared first, then
                // switchRoom goes to the own room with true as its last argument.
                RoomAiChatViewModel viewModel9 = homeFragment.getViewModel();
                viewModel9.clearRoomState();
                viewModel9.switchRoom(null, ChatActionType.OWN_ROOM, true);
                return;
        }
    }
}
