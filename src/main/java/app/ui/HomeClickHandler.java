/*
 * Routes list-item clicks from the home screen to the room view model, with caseIndex fixing at
 * construction which action an instance performs. Each case casts its argument to the item type of
 * its list, checks that it is non-null and returns Unit. Furniture clicks become placement
 * messages posted to the room event handler. Friend clicks visit a friend's room or send a
 * request, and request clicks accept a request or start a job for it.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.ixtabex.carpet.ui.module.HomeFragment;

import java.util.Set;

import app.dialog.CoroutineTask;
import app.event.RoomEventPost;
import app.event.RoomEvents;
import app.network.dto.RoomFriendRequestDto;
import app.network.dto.RoomFriendUserDto;
import app.network.dto.RoomFurnitureCatalogItemDto;
import app.network.dto.RoomWsEnvelope;
import app.room.ChatActionType;
import app.room.RoomAiChatViewModel;
import app.room.RoomUiState;
import core.Unit;
import coroutines.core.CoroutineDelay;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function1;
import json.Json;
import kotlinx.serialization.json.JsonElement;
import jvm.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class HomeClickHandler implements FriendRequestCallback {
    /**
     * Chooses the branch in invoke: 0 furniture, 1 visit, 2 to 4 send request, 5 accept, and any
     * other value starts the request job.
     */
    public final int caseIndex;
    public final HomeFragment fragment;

    public HomeClickHandler(HomeFragment homeFragment, int i) {
        this.caseIndex = i;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                RoomFurnitureCatalogItemDto roomFurnitureCatalogItemDto = (RoomFurnitureCatalogItemDto) obj;
                Set set = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFurnitureCatalogItemDto, "it");
                // Furniture clicks are ignored outside decorating mode, so nothing is posted then.
                if (((RoomUiState) homeFragment.getViewModel().uiState.getValue()).decorating) {
                    Json json = RoomEvents.json;
                    json.getClass();
                    // The item is encoded to a string and parsed back so it can sit as a JSON
                    // element payload inside the envelope, whose type string matches the event
                    // name used for the post.
                    JsonElement payload = json.parseToJsonElement(json.encodeToString((KSerializer) RoomFurnitureCatalogItemDto.Companion.serializer(), roomFurnitureCatalogItemDto));
                    RoomWsEnvelope envelope = new RoomWsEnvelope("room.furniture.place", payload);
                    String message = json.encodeToString((KSerializer) RoomWsEnvelope.Companion.serializer(), envelope);
                    // The fully encoded envelope goes to the handler as text, together with its
                    // event name.
                    RoomEvents.handler.post(new RoomEventPost(message, "room.furniture.place"));
                }
                return unit;
            case 1:
                RoomFriendUserDto roomFriendUserDto = (RoomFriendUserDto) obj;
                Set set2 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFriendUserDto, "it");
                RoomAiChatViewModel viewModel = homeFragment.getViewModel();
                // Only users whose relation status is exactly friends can be visited; any other
                // status leaves the click without effect.
                if (Intrinsics.areEqual(roomFriendUserDto.relationStatus, "friends")) {
                    // Clearing first removes the old room's state before switchRoom moves to the
                    // friend's room by user id.
                    viewModel.clearRoomState();
                    viewModel.switchRoom(roomFriendUserDto.userId, ChatActionType.VISIT_CLICK, true);
                }
                return unit;
            case 2:
                RoomFriendUserDto roomFriendUserDto2 = (RoomFriendUserDto) obj;
                Set set3 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFriendUserDto2, "it");
                // Cases 2, 3 and 4 behave the same, each sending a friend request for the clicked
                // user.
                homeFragment.getViewModel().sendFriendRequest(roomFriendUserDto2);
                return unit;
            case 3:
                RoomFriendUserDto roomFriendUserDto3 = (RoomFriendUserDto) obj;
                Set set4 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFriendUserDto3, "it");
                homeFragment.getViewModel().sendFriendRequest(roomFriendUserDto3);
                return unit;
            case 4:
                RoomFriendUserDto roomFriendUserDto4 = (RoomFriendUserDto) obj;
                Set set5 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFriendUserDto4, "it");
                homeFragment.getViewModel().sendFriendRequest(roomFriendUserDto4);
                return unit;
            case 5:
                RoomFriendRequestDto roomFriendRequestDto = (RoomFriendRequestDto) obj;
                Set set6 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFriendRequestDto, "it");
                // Accepts by request id alone; the rest of the request object is not passed on.
                homeFragment.getViewModel().acceptFriendRequest(roomFriendRequestDto.requestId);
                return unit;
            default:
                RoomFriendRequestDto roomFriendRequestDto2 = (RoomFriendRequestDto) obj;
                Set set7 = HomeFragment.errorMessages;
                Intrinsics.checkNotNullParameter(roomFriendRequestDto2, "it");
                RoomAiChatViewModel viewModel2 = homeFragment.getViewModel();
                // Request ids of zero or below are ignored, so no job is cancelled or started for
                // them.
                if (roomFriendRequestDto2.requestId > 0L) {
                    // A new request replaces the one still running
                    Job job = viewModel2.friendRequestJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // The job runs in the view model's scope, so it ends when the view model is
                    // cleared, and it is stored so the next click can cancel it.
                    viewModel2.friendRequestJob = CoroutineDelay.launch(ViewModelKt.getViewModelScope(viewModel2), null, new CoroutineTask(viewModel2, roomFriendRequestDto2, null, 6), 3);
                }
                return unit;
        }
    }
}
