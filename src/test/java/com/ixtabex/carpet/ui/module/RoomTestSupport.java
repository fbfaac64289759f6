package com.ixtabex.carpet.ui.module;

import android.content.Context;

import app.carpet.UserSessionStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import testsupport.ServerListener;

/** Signs phones in at the stand-in server (the sign-in stand-in) and keeps one in the app's session store. */
final class RoomTestSupport {
    static String lastToken;

    private RoomTestSupport() {}

    static JSONObject call(String path, String json, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(ServerListener.server().baseUrl() + path);
        if (json != null) b.post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) b.header("Authorization", token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    static JSONObject get(String path, String token) throws Exception {
        return call(path, null, token);
    }

    /** Signs the phone in at the server only; returns {userId, token}. */
    static String[] signIn(String phone) throws Exception {
        call("v1/send_code", "{\"userMobile\":\"" + phone + "\"}", null);
        JSONObject data = call("v1/login", "{\"userMobile\":\"" + phone + "\",\"verifyCode\":\"" + ServerListener.server().lastCode(phone) + "\"}", null).getJSONObject("data");
        return new String[]{data.getString("relateSign"), data.getString("accessToken")};
    }

    /** Signs the phone in and makes it the app's session; returns the user id. */
    static String login(String phone) throws Exception {
        String[] user = signIn(phone);
        lastToken = user[1];
        Context context = RuntimeEnvironment.getApplication();
        // saved off the main thread while the main looper keeps running (the store may need it)
        kotlinx.coroutines.Deferred<Object> saved = BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> UserSessionStore.saveToken(context, user[1], true, cont));
        for (int i = 0; i < 4 && !saved.isCompleted(); i++) HomeRoomTest.waitFor(saved::isCompleted);
        if (!saved.isCompleted()) throw new AssertionError("token not saved");
        return user[0];
    }

    /** A first visit of the room: no room privacy consent given, neither in memory nor stored. */
    static void forgetRoomPrivacy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserSessionStore.INSTANCE.setCachedRoomPrivacyConfirm(null);
        kotlinx.coroutines.Deferred<Object> removed = BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> UserSessionStore.INSTANCE.updatePreference(context, "test", false, (prefs, c) -> {
                    ((androidx.datastore.preferences.core.MutablePreferences) prefs).remove(UserSessionStore.INSTANCE.getRoomPrivacyConfirmKey());
                    return kotlin.Unit.INSTANCE;
                }, cont));
        HomeRoomTest.waitFor(removed::isCompleted);
        if (!removed.isCompleted()) throw new AssertionError("room privacy not forgotten");
    }

    /** Binds row [position] of the list's adapter and clicks the row's view [viewId]. */
    @SuppressWarnings("unchecked")
    static void clickInRow(androidx.recyclerview.widget.RecyclerView list, int position, int viewId) {
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(viewId).performClick();
    }

    /** The catalog hash the app stored after its last sync (DataStore room_furniture_catalog_hash). */
    static String storedCatalogHash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        kotlinx.coroutines.Deferred<Object> read = BuildersKt.async(kotlinx.coroutines.GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, cont) -> kotlinx.coroutines.flow.FlowKt.first(UserSessionStore.INSTANCE.getRoomFurnitureCatalogHash(context), cont));
        HomeRoomTest.waitFor(read::isCompleted);
        return read.isCompleted() ? (String) read.getCompleted() : null;
    }
}
