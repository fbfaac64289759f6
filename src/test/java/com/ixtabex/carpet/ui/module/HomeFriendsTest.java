package com.ixtabex.carpet.ui.module;

import static com.ixtabex.carpet.ui.module.HomeRoomTest.openHome;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.sent;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.state;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.network.dto.RoomFriendUserDto;
import app.room.ChatActionType;
import app.room.RoomMode;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowChoreographer;

import testsupport.AppTestRunner;

/** Room AI chat over the room socket (job 27) and friends with visits (job 28), from the shell's home page. */
@RunWith(AppTestRunner.class)
public class HomeFriendsTest {
    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        UnityPlayer.sentMessages.clear();
    }

    @Test(timeout = 60000)
    public void typedMessageGoesOverTheRoomSocketAndTheReplyToUnity() throws Exception {
        RoomTestSupport.login("13800000021");
        HomeFragment home = openHome();
        home.binding.messageText.setText("   ");
        home.sendTextMessage();
        home.binding.messageText.setText("今天过得怎么样");
        home.binding.sendButton.performClick();
        waitFor(() -> sent("room.ai.chat.ai.text") != null);
        assertNotNull(sent("room.ai.chat.ai.text"));
        assertEquals("", home.binding.messageText.getText().toString());
    }

    @Test(timeout = 60000)
    public void searchRequestAcceptAndVisitAFriendsRoom() throws Exception {
        String[] friend = RoomTestSupport.signIn("13800000031");
        String me = RoomTestSupport.login("13800000032");
        HomeFragment home = openHome();

        // no user has this phone: no result
        home.binding.searchInput.setText("13999999999");
        home.binding.searchButton.performClick();
        waitFor(() -> !home.getViewModel().searchJob.isActive());
        assertTrue(state(home).friendSearchResults.isEmpty());

        // the friend's phone finds the friend
        home.binding.searchInput.setText("13800000031");
        home.binding.searchButton.performClick();
        waitFor(() -> !state(home).friendSearchResults.isEmpty());
        RoomFriendUserDto found = (RoomFriendUserDto) state(home).friendSearchResults.get(0);
        assertEquals(friend[0], found.userId);

        // a request goes out; the friend accepts it at the server
        home.getViewModel().sendFriendRequest(found);
        JSONObject[] incoming = new JSONObject[1];
        waitFor(() -> {
            try {
                incoming[0] = RoomTestSupport.get("v1/room/friends", friend[1]).getJSONObject("data").getJSONArray("incomingRequests").optJSONObject(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return incoming[0] != null;
        });
        assertEquals(me, incoming[0].getJSONObject("user").getString("userId"));
        RoomTestSupport.call("v1/room/friends/requests/" + incoming[0].getLong("requestId") + "/accept", "{}", friend[1]);

        // visiting the friend's room: visit mode, no decorating
        UnityPlayer.sentMessages.clear();
        home.getViewModel().switchRoom(friend[0], ChatActionType.VISIT_CLICK, true);
        waitFor(() -> sent("room.init") != null && friend[0].equals(state(home).roomUserId));
        String init = sent("room.init");
        assertTrue(init, init.contains("\"mode\":\"visit\"") && init.contains("\"canDecorate\":false"));
        assertEquals(RoomMode.VISIT, state(home).mode);
        home.binding.decorateButton.performClick();
        waitFor(() -> sent("room.decorate.locked") != null && sent("room.decorate.locked").contains("拜访时无法装修"));
        assertTrue(sent("room.decorate.locked"), sent("room.decorate.locked").contains("\"locked\":true"));
        assertFalse(state(home).decorating);
        assertEquals(null, sent("decorate.enter"));
    }
}
