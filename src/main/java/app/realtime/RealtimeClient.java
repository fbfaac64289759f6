/*
 * Builds one OkHttpClient with a logging interceptor that redacts headers, then a Retrofit Api on
 * that client that converts bodies with kotlinx Json. The same client is also exposed for
 * WebSockets and plain GET calls, so all three routes share its interceptor and settings. The
 * constructor does all the setup once, and the methods only create calls on the finished client.
 */
package app.realtime;

import android.content.Context;

import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import app.carpet.UserSessionStore;
import com.yimengai.bulu.BuildConfig;
import app.repository.SuspendTask;
import okhttp3.WebSocketListener;

import builders.BuilderActions;
import okhttp3.Call;


import retrofit2.Converter;
import http.CallAwait;


import okhttp3.MediaType;

import okhttp3.OkHttpClient;





import okhttp3.logging.HttpLoggingInterceptor;



import okhttp3.WebSocket;

import com.ixtabex.carpet.data.network.Api;


public final class RealtimeClient {
    public final OkHttpClient client;
    public final Api api;

    public RealtimeClient(Context context) {
        Json json = JsonKt.Json(Json.Default, new BuilderActions(26));
        // The converter factory below uses this as the content type of the request bodies it
        // writes.
        MediaType jsonType = MediaType.get("application/json; charset=UTF8");
        Converter.Factory converterFactory = KotlinSerializationConverterFactory.create(json, jsonType);
        // Logs requests while hiding the authentication headers.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.redactHeader("Authorization");
        logger.redactHeader("AccessToken");
        logger.redactHeader("AccessTokenOpenApi");
        // At BASIC, only request and response lines are logged. The header redactions above take
        // effect only if the level is raised to HEADERS or BODY.
        logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
        this.client = new OkHttpClient.Builder().addInterceptor(logger).build();

        // Every Api method call goes through the shared client; the base URL is the build's
        // server setting.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .client(this.client)
                .addConverterFactory(converterFactory)
                .build();
        this.api = retrofit.create(Api.class);
    }

    /**
     * Opens a WebSocket with the shared client's settings; OkHttp adds the upgrade headers and
     * permessage-deflate itself.
     */
    public final WebSocket newWebSocket(Request request, WebSocketListener listener) {
        return this.client.newWebSocket(request, listener);
    }

    public final Object execute(String url, SuspendTask suspendTask) {
        // Request.Builder defaults to GET. The language tag is read at each call, so a change in
        // appLanguageState applies to later requests.
        Request request = new Request.Builder()
                .url(url)
                .header("Accept-Language", UserSessionStore.appLanguageState.languageTag)
                .build();
        Call call = this.client.newCall(request);
        // The call is handed to CallAwait.await together with suspendTask instead of being run
        // here, and its Object result is returned unchanged.
        return CallAwait.await(call, suspendTask);
    }

}
