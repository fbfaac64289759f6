/*
 * Launches MainActivity under Robolectric, signs a new phone user in against the server that
 * ServerListener.server() returns, and then lets tests drive the screen and that server. A test
 * must go through start(), directly or through startOnboarded(). start() clears any stored
 * session, builds the activity, signs in and blocks until the shop, club, dress and check-in
 * states are filled. signIn() stores the token that post(), get() and chat() send as the
 * Authorization header. waitFor() is the shared polling loop: it moves the paused main looper
 * forward in 50 ms steps and sleeps between checks so background coroutines and HTTP calls can
 * finish.
 */
package com.ixtabex.carpet.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.carpet.PersistFlagRetry;
import app.carpet.UserSessionStore;
import app.main.MainViewModel;
import app.repository.SessionTestSupport;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import testsupport.ServerListener;

/** Starts MainActivity with the consent given and a new user signed in through the screen's own account repository. */
final class DashboardHarness {
    /**
     * Seeded from System.nanoTime() so that separate runs are unlikely to repeat the same
     * sequence; each new harness takes the next value for its phone number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 900000));

    final MainActivity activity;
    final MainViewModel vm;
    final String phone;
    /**
     * Null until signIn() has run; post(), get() and chat() send it as the Authorization header.
     */
    String token;

    private DashboardHarness(MainActivity activity) {
        this.activity = activity;
        this.vm = activity.getViewModel();
        // The number is 1392 followed by the counter mod 10,000,000, zero-padded to seven digits,
        // so counter 123456 gives 13920123456 and each harness in a run signs in as a different
        // user.
        this.phone = String.format("1392%07d", NEXT.incrementAndGet() % 10000000);
    }

    static DashboardHarness start() throws Exception {
        // With the Choreographer paused, frame callbacks run only as the main looper's clock is
        // moved, which idle() and the idleFor calls do.
        ShadowChoreographer.setPaused(true);
        // The session store outlives a test's application: an earlier test's session would be
        // renewed by this start while the new user signs in.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> UserSessionStore.INSTANCE.clearSession(RuntimeEnvironment.getApplication(), c));
        UserSessionStore.INSTANCE.confirmUapp(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start, resume and visible before the
        // constructor reads its view model.
        DashboardHarness h = new DashboardHarness(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Lets the session handling that the activity's start triggers finish before signIn()
        // runs.
        SessionTestSupport.INSTANCE.awaitSessionAtStart(h.vm);
        h.signIn();
        // initData after the sign-in fills every page
        h.waitFor("pages loaded", () -> !h.vm.shopState.getValue().products.isEmpty()
                && !h.vm.vipState.getValue().plans.isEmpty() && !h.vm.dressState.getValue().assets.isEmpty()
                && h.vm.dailyCheckinState.getValue().snapshot != null && !h.vm.vipState.getValue().loading);
        return h;
    }

    /** As {@link #start()}, for a user whose first start's guidance is over (the pages and the nav rail are on). */
    static DashboardHarness startOnboarded() throws Exception {
        // Runs to completion on the IO dispatcher before start(), so the activity built there
        // already finds what it stored.
        BuildersKt.runBlocking(Dispatchers.getIO(), new PersistFlagRetry(RuntimeEnvironment.getApplication(), null, 0));
        return start();
    }

    /**
     * Three blocking steps in this order: ask the server for an SMS code, sign in with the code
     * the server recorded for that phone, then take the first token the session store emits. Each
     * runBlocking call waits for its suspend function, so token is set when this returns.
     */
    void signIn() throws Exception {
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vm.accountRepo.requestSmsCode(phone, c));
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vm.accountRepo.signInWithPhone(phone, ServerListener.server().lastCode(phone), c));
        token = (String) BuildersKt.runBlocking(Dispatchers.getIO(),
                (s, c) -> kotlinx.coroutines.flow.FlowKt.first(UserSessionStore.INSTANCE.observeUserToken(activity), c));
    }

    /** Waits for the club page's load that selecting its tab starts. */
    void clubLoaded() throws InterruptedException {
        // Gives the tab's load time to begin; without the pause the check below could pass on the
        // club state left by start(), where loading is already false.
        Thread.sleep(300);
        waitFor("club loaded", () -> !vm.vipState.getValue().loading && vm.vipState.getValue().status != null);
    }

    /**
     * Moves the paused main looper's clock 50 ms forward and runs whatever falls due, posted
     * frames and delayed messages included.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /**
     * Polls the check for up to 20 s of real time: each round sleeps 20 ms so background threads
     * can work, then idles the main looper for 50 ms of its clock. A condition that turns true on
     * the fourth check costs about 60 ms of real time and 200 ms of looper time, the first idle
     * plus three more.
     */
    void waitFor(String what, BooleanSupplier check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        idle();
        while (!check.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    void waitForToast(int res, Object... args) throws InterruptedException {
        // Formats the resource with the same arguments the app passes, so the match is on the
        // exact text; only the latest toast is seen, so a later toast would hide this one.
        String text = activity.getString(res, args);
        // String.valueOf turns a missing toast (null) into "null", so the comparison stays false
        // instead of throwing until a toast appears.
        waitFor("toast " + text, () -> text.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** Taps the view as a person does: a touch down and up at its centre, through the activity's window. */
    void tap(View view) {
        int[] at = new int[2];
        // Window coordinates, because the events are sent to the decor view at the window's root
        // and routed down from there.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the down time, and the up comes 50 ms later, a short press.
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Binds row [position] of the list's adapter and clicks the row's first clickable view. */
    @SuppressWarnings("unchecked")
    void clickRow(RecyclerView list, int position) {
        // Builds a new holder instead of using the list's own row, so a row can be clicked even
        // when it is not laid out; its parent is a throwaway FrameLayout and the click goes to
        // whatever listener the adapter's bind installs.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The search checks a view before its children, so a clickable row root wins over its
        // children.
        View target = clickable(holder.itemView);
        assertTrue("no clickable view in row " + position, target != null);
        target.performClick();
        idle();
    }

    /**
     * Depth-first search in pre-order: the view itself, then each child subtree in order; the
     * first view with a click listener is returned, or null when none has one.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = clickable(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    <T extends Fragment> T dialog(Class<T> type) {
        // Idles first so that a show() commit still posted has run; returns the first fragment of
        // the type in the activity's fragment manager, or null.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** A call to the stand-in server as the signed-in user (server-side set-up and payment callbacks). */
    JSONObject post(String path, String json) throws Exception {
        // Builds a new OkHttpClient for each call and parses the whole body as JSON; the reply
        // carries its own code field, which pay() checks instead of the HTTP status.
        Request request = new Request.Builder().url(ServerListener.server().baseUrl() + path).header("Authorization", token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // The try block closes the response and its body once the text is read.
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    JSONObject get(String path) throws Exception {
        Request request = new Request.Builder().url(ServerListener.server().baseUrl() + path).header("Authorization", token).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(r.body().string());
        }
    }

    /** Chats over the stand-in's chat socket as the user, waiting for each reply. */
    void chat(String... messages) throws Exception {
        // One count per message sent; each incoming frame that holds the completed-event name
        // counts one down.
        java.util.concurrent.CountDownLatch replies = new java.util.concurrent.CountDownLatch(messages.length);
        // The path is appended without a leading slash, so it relies on baseUrl() ending in one,
        // as post() and get() do as well.
        String ws = ServerListener.server().baseUrl().replace("http", "ws") + "v1/chat/ws";
        okhttp3.WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(ws).header("Authorization", token).build(),
                new okhttp3.WebSocketListener() {
                    @Override
                    public void onMessage(okhttp3.WebSocket webSocket, String text) {
                        // Matches on the raw text of the frame without parsing it.
                        if (text.contains("conversation.message.completed")) replies.countDown();
                    }
                });
        for (String m : messages) {
            // Every message goes out as a completed-message event with a random client_msg_id, all
            // of them sent before any reply is awaited.
            socket.send(new JSONObject().put("event", "conversation.message.completed")
                    .put("data", new JSONObject().put("content", m).put("client_msg_id", java.util.UUID.randomUUID().toString())).toString());
        }
        // Fails if fewer replies than messages arrive within 8 s; 1000 is the WebSocket
        // normal-closure code.
        assertTrue("chat replies", replies.await(8, java.util.concurrent.TimeUnit.SECONDS));
        socket.close(1000, null);
    }

    /** Gives the user diamonds the way a paid recharge does: an order of the pack and its payment callback. */
    void fund(String packId, int cents) throws Exception {
        // The order id is read from data.order_id in the server's reply and paid at once.
        String orderId = post("v1/shop/recharge/orders", "{\"pack_id\":\"" + packId + "\",\"pay_channel\":\"auto\"}")
                .getJSONObject("data").getString("order_id");
        pay("v1/shop/recharge/callback", orderId, cents);
    }

    void pay(String callback, String orderId, int cents) throws Exception {
        // transaction_id is the order id with a t in front, so each order gets its own; the
        // server's JSON code must be 200, and the whole reply serves as the failure message.
        JSONObject r = post(callback, "{\"order_id\":\"" + orderId + "\",\"paid_amount_cents\":" + cents + ",\"transaction_id\":\"t" + orderId + "\"}");
        assertTrue(r.toString(), r.getInt("code") == 200);
    }
}
