package com.ixtabex.carpet.ui.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.carpet.UserSessionStore;
import app.dialog.UappPrivacyDialogFragment;

import app.room.RoomMode;
import app.room.RoomUiState;

import com.alibaba.idst.nui.NativeNui;
import com.example.buluforunity.JNIToAndroid;
import com.ixtabex.carpet.ui.MainShellActivity;
import com.unity3d.player.UnityPlayer;
import com.yimengai.bulu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTestRunner;

/** The Unity room of the shell (jobs 27, 33, 34): opened from the shell, against the stand-in server. */
@RunWith(AppTestRunner.class)
public class HomeRoomTest {
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The last message of that event sent to Unity, or null. */
    static String sent(String event) {
        String last = null;
        for (UnityPlayer.SentMessage m : UnityPlayer.sentMessages) {
            if (m.message.startsWith("{\"event\":\"" + event + "\"")) last = m.message;
        }
        return last;
    }

    static void fromUnity(String event, String data) {
        JNIToAndroid.ReceiveMessageFromUnity("{\"event\":\"" + event + "\",\"data\":" + data + "}");
    }

    static RoomUiState state(HomeFragment home) {
        return (RoomUiState) home.getViewModel().uiStateFlow.getValue();
    }

    /** The room privacy consent (the consent dialog in its room mode) the shell shows, or null. */
    static UappPrivacyDialogFragment roomConsent(MainShellActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UappPrivacyDialogFragment && f.isAdded() && f.getArguments() != null && f.getArguments().getBoolean("arg_room_privacy")) {
                return (UappPrivacyDialogFragment) f;
            }
        }
        return null;
    }

    /** The shells this test opened, ended after it: a room left running hears every later test's Unity. */
    static final List<ActivityController<MainShellActivity>> shells = new ArrayList<>();

    static MainShellActivity openShell() {
        shells.add(Robolectric.buildActivity(MainShellActivity.class).setup());
        return shells.get(shells.size() - 1).get();
    }

    /** Opens the home page from the shell's sidebar (item_home). */
    static HomeFragment homeFromSidebar(MainShellActivity activity) throws InterruptedException {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost);
        activity.findViewById(R.id.item_home).performClick();
        waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the shell on the home page with Unity ready; the room privacy consent is given if asked. */
    static HomeFragment enterHome() throws Exception {
        MainShellActivity activity = openShell();
        HomeFragment home = homeFromSidebar(activity);
        fromUnity("unity.ready", "{}");
        // the room asks for its privacy consent on the first visit in this JVM
        waitFor(() -> home.roomStarted || roomConsent(activity) != null);
        if (roomConsent(activity) != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            roomConsent(activity).requireBinding().cancelButton.performClick();
        }
        return home;
    }

    /** Opens the shell on the home page with the own room initialised in Unity. */
    static HomeFragment openHome() throws Exception {
        HomeFragment home = enterHome();
        waitFor(() -> sent("room.init") != null && state(home).roomUserId != null);
        fromUnity("room.init.success", "{\"roomUserId\":\"" + state(home).roomUserId + "\"}");
        waitFor(() -> state(home).unityInitialized);
        return home;
    }

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        UnityPlayer.sentMessages.clear();
    }

    static void endShells() {
        for (ActivityController<MainShellActivity> shell : shells) shell.pause().stop().destroy();
        shells.clear();
    }

    @After
    public void tearDown() {
        endShells();
    }

    @Test(timeout = 60000)
    public void roomWaitsForItsPrivacyConsentAskedOnce() throws Exception {
        RoomTestSupport.forgetRoomPrivacy();
        RoomTestSupport.login("13800000004");
        MainShellActivity activity = openShell();
        HomeFragment home = homeFromSidebar(activity);
        fromUnity("unity.ready", "{}");
        // the consent in its room mode; the room is not entered before it is given
        waitFor(() -> roomConsent(activity) != null);
        UappPrivacyDialogFragment consent = roomConsent(activity);
        assertNotNull(consent);
        assertFalse(home.roomStarted);
        assertEquals(null, sent("room.init"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // the cancel-side button carries the confirm action
        consent.requireBinding().cancelButton.performClick();
        waitFor(() -> sent("room.init") != null);
        assertNotNull(sent("room.init"));
        assertNull(roomConsent(activity));

        // the answer is kept: the next start reads it back from the store and does not ask again
        UserSessionStore.INSTANCE.setCachedRoomPrivacyConfirm(null);
        UnityPlayer.sentMessages.clear();
        MainShellActivity again = openShell();
        HomeFragment home2 = homeFromSidebar(again);
        waitFor(() -> home2.roomStarted && sent("room.init") != null);
        assertTrue(home2.roomStarted);
        assertNull(roomConsent(again));
    }

    @Test(timeout = 60000)
    public void ownRoomLoadsIntoUnityFromTheShell() throws Exception {
        // job 33: a cache left by another Unity build goes before the player starts
        File metadata = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "il2cpp/Metadata/global-metadata.dat");
        metadata.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(metadata)) {
            out.write(new byte[]{1, 2, 3});
        }
        String me = RoomTestSupport.login("13800000001");
        HomeFragment home = openHome();
        assertNotNull(home.unityPlayer);
        assertFalse(metadata.exists());

        String init = sent("room.init");
        assertTrue(init, init.contains("\"roomUserId\":\"" + me + "\"") && init.contains("\"mode\":\"owner\"") && init.contains("\"canDecorate\":true"));
        assertTrue(init, init.contains("\"furnitureList\":[{") && init.contains("\"actors\":[{\"userId\":\"" + me + "\""));
        RoomUiState state = state(home);
        assertEquals(RoomMode.OWNER, state.mode);
        // the room socket is open: the server put the owner in the room
        waitFor(() -> state(home).onlineActorIds.contains(me));
        assertTrue(state(home).onlineActorIds.contains(me));
        waitFor(() -> sent("room.furniture.catalog.request") != null);
        assertNotNull(sent("room.furniture.catalog.request"));

        // job 34: Unity's toast, the default greeting for an empty one (frames run so the window's
        // pending traversal no longer holds the main queue)
        ShadowChoreographer.setPaused(false);
        JNIToAndroid.SayAndroid("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        JNIToAndroid.SayAndroid("装修完成");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("装修完成", ShadowToast.getTextOfLatestToast());
    }

    @Test(timeout = 60000)
    public void ownerDecoratesAndSavesOnlyWithoutOverlap() throws Exception {
        String me = RoomTestSupport.login("13800000002");
        HomeFragment home = openHome();
        home.binding.decorateButton.performClick();
        waitFor(() -> sent("decorate.enter") != null);
        assertTrue(sent("decorate.enter").contains(me));
        assertTrue(state(home).decorating);

        // Unity reports two pieces on top of each other: no save, the warning dialog, still decorating
        home.binding.saveButton.performClick();
        waitFor(() -> sent("room.decorate.save") != null);
        fromUnity("room.furniture.save", "{\"furnitureList\":[],\"overlapDetected\":true,\"overlapCount\":2,\"overlapFurnitureIds\":[\"a\",\"b\"]}");
        waitFor(() -> home.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.FurnitureOverlapDialog)
                || home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialog.FurnitureOverlapDialog));
        assertTrue(state(home).decorating);
        assertEquals(null, sent("room.furniture.save.result"));

        // a clean layout is saved to the backend and decorating ends
        UnityPlayer.sentMessages.clear();
        waitFor(() -> !state(home).saving);
        home.binding.saveButton.performClick();
        waitFor(() -> sent("room.decorate.save") != null);
        // the lamp was taken out of the scene: it is not kept
        fromUnity("room.furniture.save", "{\"furnitureList\":[{\"furnitureId\":\"bed_wood\",\"categoryCode\":\"bed\",\"position\":{\"x\":1.0,\"y\":0.0,\"z\":3.0},\"isInScene\":true},"
                + "{\"furnitureId\":\"lamp_1\",\"categoryCode\":\"lamp\",\"isInScene\":false}],\"overlapDetected\":false}");
        waitFor(() -> !state(home).decorating);
        assertFalse(state(home).decorating);
        assertTrue(sent("room.furniture.save.result"), sent("room.furniture.save.result").contains("\"success\":true"));
        JSONObjectAssert.furnitureIds(RoomTestSupport.get("v1/room/furniture", RoomTestSupport.lastToken), "bed_wood");
    }

    static String catalog(String roomUserId, String hash, String... codes) {
        StringBuilder categories = new StringBuilder();
        for (String code : codes) {
            categories.append(categories.length() == 0 ? "" : ",").append("{\"categoryCode\":\"").append(code).append("\",\"categoryName\":\"").append(code)
                    .append("\",\"items\":[{\"furnitureId\":\"").append(code).append("_1\",\"categoryCode\":\"").append(code).append("\",\"defaultInScene\":true}]}");
        }
        return "{\"userId\":\"" + roomUserId + "\",\"catalogVersion\":\"v9\",\"catalogHash\":\"" + hash + "\",\"categories\":[" + categories + "]}";
    }

    @Test(timeout = 60000)
    public void unityCatalogComesFirstAndANewOneIsSyncedToTheBackend() throws Exception {
        String me = RoomTestSupport.login("13800000003");
        HomeFragment home = enterHome();
        // after room.init the room asks Unity for its catalog; Unity's answer is used, not the backend's
        waitFor(() -> sent("room.init") != null && sent("room.furniture.catalog.request") != null);
        fromUnity("room.furniture.catalog.result", catalog(me, "unity-hash-1", "lamp"));
        waitFor(() -> state(home).categories.size() == 1);
        assertEquals(1, state(home).categories.size());

        // Unity's catalog changes later: shown, and the new hash goes to the backend
        waitFor(() -> home.getViewModel().furnitureCatalogResult == null);
        fromUnity("room.furniture.catalog.result", catalog(me, "unity-hash-2", "lamp", "rug"));
        String[] hash = new String[1];
        waitFor(() -> {
            try {
                hash[0] = RoomTestSupport.get("v1/room/furniture/catalog", RoomTestSupport.lastToken).getJSONObject("data").getString("catalogHash");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return "unity-hash-2".equals(hash[0]);
        });
        assertEquals("unity-hash-2", hash[0]);
        assertEquals(2, state(home).categories.size());
        // the synced hash is kept, so the same catalog is not sent again
        String[] stored = new String[1];
        waitFor(() -> {
            try {
                stored[0] = RoomTestSupport.storedCatalogHash();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return "unity-hash-2".equals(stored[0]);
        });
        assertEquals("unity-hash-2", stored[0]);
    }

    @Test(timeout = 60000)
    public void sentenceSaidInTheRoomsCallIsAnsweredInTheRoomOnly() throws Exception {
        RoomTestSupport.login("13800000005");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        HomeFragment home = openHome();
        NativeNui.setNextResult("我们来聊聊天吧");
        home.binding.callButton.performClick();
        waitFor(() -> sent("room.ai.chat.audio.chunk") != null);
        assertTrue(sent("room.ai.chat.audio.chunk"), sent("room.ai.chat.audio.chunk").contains("我听到你说“我们来聊聊天吧”"));

        // the normal chat's history at the server never gets the sentence
        String history = "";
        for (int i = 0; i < 20 && !history.contains("我们来聊聊天吧"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            history = RoomTestSupport.get("v1/chat/history", RoomTestSupport.lastToken).getJSONObject("data").getJSONArray("list").toString();
        }
        assertFalse(history, history.contains("我们来聊聊天吧"));
        home.binding.hangUpButton.performClick();
    }
}
