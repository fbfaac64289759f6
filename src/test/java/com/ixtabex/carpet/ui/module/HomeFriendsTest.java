/*
 * Tests the home page's room chat and friend features against the test server. They reuse
 * HomeRoomTest's helpers to open the home page with an initialised Unity room, read the messages
 * sent to UnityPlayer and feed events back as if from Unity. Each test logs in with its own phone
 * number so accounts at the server stay apart. Extra accounts come from RoomTestSupport.signIn,
 * whose returned array holds the user id first and the token second. Server-side results are read
 * back with RoomTestSupport.get under the right token.
 */
package com.ixtabex.carpet.ui.module;

import static com.ixtabex.carpet.ui.module.HomeRoomTest.fromUnity;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.openHome;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.sent;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.state;
import static com.ixtabex.carpet.ui.module.HomeRoomTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.network.dto.RoomFriendRequestDto;
import app.network.dto.RoomFriendUserDto;
import app.repository.AsrRepository;
import app.repository.AsrState;
import app.room.RoomMode;

import com.alibaba.idst.nui.NativeNui;
import com.unity3d.player.UnityPlayer;
import com.yimengai.bulu.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import testsupport.AppTestRunner;

/** Room AI chat over the room socket (job 27) and friends with visits (job 28), from the shell's home page. */
@RunWith(AppTestRunner.class)
public class HomeFriendsTest {
    @Before
    public void setUp() {
        // With the Choreographer paused, frames do not run on their own while the looper is idled.
        ShadowChoreographer.setPaused(true);
        // sentMessages is static, so it is cleared for sent() and replied() to see only this
        // test's messages.
        UnityPlayer.sentMessages.clear();
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every shell opened through HomeRoomTest, then empties the
        // shared list.
        HomeRoomTest.endShells();
    }

    @Test(timeout = 60000)
    public void typedMessageGoesOverTheRoomSocketAndTheReplyToUnity() throws Exception {
        RoomTestSupport.login("13800000021");
        HomeFragment home = openHome();
        assertTrue(home.binding.stripInput.isShown());
        home.binding.stripInput.setText("   ");
        // A blank-only input goes through sendTextMessage first; the test only requires that this
        // call returns before the real send.
        home.sendTextMessage();
        home.binding.stripInput.setText("今天过得怎么样");
        home.binding.sendButton.performClick();
        // room.ai.chat.ai.text is the reply event pushed to Unity, so its arrival shows the typed
        // text travelled over the room socket.
        waitFor(() -> sent("room.ai.chat.ai.text") != null);
        assertNotNull(sent("room.ai.chat.ai.text"));
        // The input field is cleared once the message is sent.
        assertEquals("", home.binding.stripInput.getText().toString());
    }

    /** The room's reply texts sent to Unity, joined. */
    private static String replied() {
        StringBuilder all = new StringBuilder();
        for (UnityPlayer.SentMessage m : UnityPlayer.sentMessages) {
            // Greedy .* makes the last content field in a message the match, and [^"]* stops at
            // the first quote; for content "abc" the group is abc.
            Matcher text = Pattern.compile("\\{\"event\":\"room.ai.chat.ai.text\".*\"content\":\"([^\"]*)\"").matcher(m.message);
            // Groups are joined in send order, so a reply sent in several pieces reads as one
            // text.
            if (text.find()) all.append(text.group(1));
        }
        return all.toString();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10f, 500f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Drains the main looper directly so the touch's effects are visible to the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test(timeout = 60000)
    public void eachHeldSentenceIsSentAndAnsweredToUnity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RoomTestSupport.login("13800000025");
        HomeFragment home = openHome();
        // Voice mode is switched on only once the view model reports its route ready.
        waitFor(() -> home.getViewModel().isRouteReady());
        home.binding.voiceModeButton.performClick();
        AsrRepository asr = home.getViewModel().asrRepository;
        // Two sentences in one session check that a second hold works after the first reply has
        // completed.
        for (String said : new String[] {"小窝里放张沙发吧", "明天天气怎么样"}) {
            NativeNui.setNextResult(said);
            touch(home.binding.voiceHoldButton, MotionEvent.ACTION_DOWN);
            assertTrue(home.binding.voiceWaveBubble.isShown());
            waitFor(() -> asr.state.getValue() == AsrState.LISTENING);
            touch(home.binding.voiceHoldButton, MotionEvent.ACTION_UP);
            waitFor(() -> replied().contains(said) && sent("room.ai.chat.audio.play.prepare") != null);
            assertTrue(replied(), replied().contains(said));
            // Echoes the prepare event's data back as completed, as Unity does when it finishes
            // playing the audio.
            fromUnity("room.ai.chat.audio.play.completed", new JSONObject(sent("room.ai.chat.audio.play.prepare")).getString("data"));
            // Cleared so the next sentence's waits match only its own reply.
            UnityPlayer.sentMessages.clear();
            assertFalse(home.binding.tailRowEnd.isShown());
            // After completion, the tail row is hidden and the hold label returns to its idle
            // text.
            assertEquals("按 住 说 话", home.binding.tailTextTwo.getText().toString());
        }
    }

    @Test(timeout = 60000)
    public void requestFromTheSearchIsSentAndShownAsSent() throws Exception {
        // Index 0 is compared with user ids and index 1 is passed as the token.
        String[] friend = RoomTestSupport.signIn("13800000031");
        String me = RoomTestSupport.login("13800000032");
        HomeFragment home = openHome();

        // no user has this phone: no result
        home.binding.searchInput.setText("13999999999");
        home.binding.searchButton.performClick();
        // The search is done when its job is no longer active; an unknown phone number gives an
        // empty result.
        waitFor(() -> !home.getViewModel().searchJob.isActive());
        assertTrue(state(home).friendSearchResults.isEmpty());

        // the friend's phone finds the friend; the row's add button sends the request
        home.binding.searchInput.setText("13800000031");
        home.binding.searchButton.performClick();
        waitFor(() -> home.searchResultAdapter.getItemCount() == 1);
        assertEquals(friend[0], ((RoomFriendUserDto) state(home).friendSearchResults.get(0)).userId);
        RoomTestSupport.clickInRow(home.binding.searchResultList, 0, R.id.room_friend_action);
        waitFor(() -> "好友申请已发送".equals(state(home).friendNotice));
        assertEquals("好友申请已发送", state(home).friendNotice);
        // The row's status changes to pending_sent locally without another search.
        assertEquals("pending_sent", ((RoomFriendUserDto) state(home).friendSearchResults.get(0)).relationStatus);
        // Reads the friend's incoming requests with the friend's token; the first one must come
        // from the logged-in user.
        JSONObject incoming = RoomTestSupport.get("v1/room/friends", friend[1]).getJSONObject("data").getJSONArray("incomingRequests").getJSONObject(0);
        assertEquals(me, incoming.getJSONObject("user").getString("userId"));
    }

    @Test(timeout = 60000)
    public void requestOfAnotherAccountIsAcceptedAndTheFriendsRoomVisitedWithItsChat() throws Exception {
        String[] friend = RoomTestSupport.signIn("13800000033");
        String[] mine = RoomTestSupport.signIn("13800000034");
        // The friend's account sends the request at the server before this login, so the panel
        // finds it when it first loads.
        RoomTestSupport.call("v1/room/friends/requests", "{\"targetUserId\":\"" + mine[0] + "\"}", friend[1]);
        String me = RoomTestSupport.login("13800000034");
        HomeFragment home = openHome();

        // opening the friend panel loads the request the other account sent
        home.binding.friendsButton.performClick();
        waitFor(() -> home.friendRequestAdapter.getItemCount() == 1);
        RoomFriendRequestDto request = (RoomFriendRequestDto) state(home).incomingFriendRequests.get(0);
        assertEquals(friend[0], request.user.userId);
        home.binding.requestsTabButton.performClick();
        assertEquals(View.VISIBLE, home.binding.friendRequestList.getVisibility());

        // accepting from its row makes them friends
        RoomTestSupport.clickInRow(home.binding.friendRequestList, 0, R.id.room_friend_request_accept);
        // Both conditions must hold: the friend is listed and the accepted request has left the
        // incoming list.
        waitFor(() -> home.friendAdapter.getItemCount() == 1 && state(home).incomingFriendRequests.isEmpty());
        assertEquals(friend[0], ((RoomFriendUserDto) state(home).friends.get(0)).userId);
        // The friendship shows from the other account's side too.
        JSONObject theirs = RoomTestSupport.get("v1/room/friends", friend[1]).getJSONObject("data");
        assertEquals(me, theirs.getJSONArray("friends").getJSONObject(0).getString("userId"));

        // visiting from the friend list: visit mode, no decorating, the friend's room joined
        home.binding.friendsTabButton.performClick();
        // Cleared so that sent("room.init") returns the visit's init and not the one for the own
        // room.
        UnityPlayer.sentMessages.clear();
        RoomTestSupport.clickInRow(home.binding.friendList, 0, R.id.room_friend_action);
        waitFor(() -> sent("room.init") != null && friend[0].equals(state(home).roomUserId));
        String init = sent("room.init");
        assertTrue(init, init.contains("\"mode\":\"visit\"") && init.contains("\"canDecorate\":false"));
        assertEquals(RoomMode.VISIT, state(home).mode);
        fromUnity("room.init.success", "{\"roomUserId\":\"" + friend[0] + "\"}");
        // After Unity confirms the friend's room, the visitor joins its online actors.
        waitFor(() -> state(home).unityInitialized && state(home).onlineActorIds.contains(me));
        assertTrue(state(home).onlineActorIds.contains(me));
        home.binding.decorateButton.performClick();
        // In visit mode, decorating sends a lock notice to Unity instead of entering decoration.
        waitFor(() -> sent("room.decorate.locked") != null && sent("room.decorate.locked").contains("拜访时无法装修"));
        assertTrue(sent("room.decorate.locked"), sent("room.decorate.locked").contains("\"locked\":true"));
        assertFalse(state(home).decorating);
        assertEquals(null, sent("decorate.enter"));

        // the visitor's room chat gets the friend's room's reply
        home.binding.stripInput.setText("你好呀");
        home.binding.sendButton.performClick();
        waitFor(() -> sent("room.ai.chat.ai.text") != null);
        assertNotNull(sent("room.ai.chat.ai.text"));
    }
}
