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

import java.lang.reflect.Proxy;
import java.net.ProtocolException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds one shared HTTP client and a proxy-backed Api whose calls go through that client.
 * newWebSocket reuses the client's settings, and execute sends plain requests with it.
 */
public final class RealtimeClient {
    public final HttpClient client;
    public final Api api;

    public RealtimeClient(Context context) {
        JsonFormat json = com.bumptech.glide.e_2.d(new BuilderActions(26));
        ContentType jsonType = MiscUtils.parseMimeType("application/json; charset=UTF8");
        BodySerializer serializer = new BodySerializer(json);
        SerializationConverterFactory converterFactory = new SerializationConverterFactory(jsonType, serializer);
        HttpClientBuilder okHttpBuilder = new HttpClientBuilder();
        okHttpBuilder.connectTimeoutMillis = Durations.checkedMillis("timeout");
        okHttpBuilder.readTimeoutMillis = Durations.checkedMillis("timeout");
        okHttpBuilder.writeTimeoutMillis = Durations.checkedMillis("timeout");
        okHttpBuilder.pingIntervalMillis = Durations.checkedMillis("interval");
        okHttpBuilder.interceptors.add(new ChatTurnTiming(0));
        // Logs requests while hiding the authentication headers.
        RequestLogger logger = new RequestLogger();
        logger.redactHeader("Authorization");
        logger.redactHeader("AccessToken");
        logger.redactHeader("AccessTokenOpenApi");
        logger.level = LogLevel.BASIC;
        okHttpBuilder.interceptors.add(logger);
        this.client = new HttpClient(okHttpBuilder);

        // The caller's converter list holds only the JSON factory. Call adapters start empty and
        // get the platform defaults appended.
        List converterFactories = new ArrayList();
        List adapterFactories = new ArrayList();
        UrlBuilder urlBuilder = new UrlBuilder(1);
        urlBuilder.parse(null, "https://service.example");
        WebAddress baseUrl = urlBuilder.build();
        ArrayList pathSegments = baseUrl.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(converterFactory);
        CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
        DefaultFactories defaults = PlatformDefaults.factories;
        ArrayList callAdapters = new ArrayList<>(adapterFactories);
        List defaultCallAdapters = defaults.callAdapterFactories(callbackExecutor);
        callAdapters.addAll(defaultCallAdapters);
        List defaultConverters = defaults.converterFactories();
        int size = defaultConverters.size();
        // Sized exactly for one built-in entry, the caller's factories and the defaults. With one
        // caller factory and two defaults, that is 1 + 1 + 2 = 4.
        int capacity = converterFactories.size() + 1 + size;
        ArrayList converters = new ArrayList<>(capacity);
        // The order is fixed: built-in converters first, then the JSON factory, then the platform
        // defaults.
        converters.add(new StandardConverters(0));
        converters.addAll(converterFactories);
        converters.addAll(defaultConverters);
        // Both lists are wrapped read-only before being handed to the config.
        List unmodifiableConverters = Collections.unmodifiableList(converters);
        List unmodifiableCallAdapters = Collections.unmodifiableList(callAdapters);
        defaultCallAdapters.size();
        a1_2 config = new a1_2();
        config.a = new ConcurrentHashMap<>();
        config.b = this.client;
        config.c = baseUrl;
        config.d = unmodifiableConverters;
        config.e = unmodifiableCallAdapters;
        // Only interfaces can be proxied. Any other type ends in the exception at the bottom.
        if (Api.class.isInterface()) {
            // The service interface and all of its super-interfaces must not be generic.
            ArrayDeque arrayDeque = new ArrayDeque(1);
            arrayDeque.add(Api.class);
            while (!arrayDeque.isEmpty()) {
                Class iface = (Class) arrayDeque.removeFirst();
                if (iface.getTypeParameters().length != 0) {
                    StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                    sb.append(iface.getName());
                    // The message names the root Api only when the generic type is one of its
                    // super-interfaces.
                    if (iface != Api.class) {
                        sb.append(" which is an interface of ");
                        sb.append(Api.class.getName());
                    }
                    throw new IllegalArgumentException(sb.toString());
                }
                Collections.addAll(arrayDeque, iface.getInterfaces());
            }
            // Every Api method call is dispatched to the handler, which holds the client, base URL
            // and factory lists.
            Object instance = Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class}, new ServiceInvocationHandler(config));
            this.api = (Api) instance;
            return;
        }
        throw new IllegalArgumentException("API declarations must be interfaces.");
    }

    /**
     * Returns the session even when setup fails early. In that case no call is attached or
     * enqueued.
     */
    public final WebSocketSession newWebSocket(DressBinding dressBinding, ComponentParser componentParser) {
        WebSocketSession realWebSocket = new WebSocketSession(this.client.taskRunner, dressBinding, componentParser, new Random(), this.client.pingIntervalMillis, this.client.minWebSocketMessageToCompress, this.client.webSocketCloseTimeout);
        // This client sets Sec-WebSocket-Extensions itself further down, so a caller-supplied
        // value is refused.
        if (((HeaderSet) dressBinding.headers).get("Sec-WebSocket-Extensions") != null) {
            WebSocketSession.fail(realWebSocket, new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6);
            return realWebSocket;
        }
        // The new client copies every setting of the shared client, so it shares its dispatcher,
        // connection pool and interceptors. Only the event listener factory and the protocol list
        // are replaced.
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.dispatcher = this.client.dispatcher;
        builder.connectionPool = this.client.connectionPool;
        ListUtils.addAllTo(this.client.interceptors, builder.interceptors);
        ListUtils.addAllTo(this.client.networkInterceptors, builder.networkInterceptors);
        builder.retryOnConnectionFailure = this.client.retryOnConnectionFailure;
        builder.authenticator = this.client.authenticator;
        builder.followRedirects = this.client.followRedirects;
        builder.followSslRedirects = this.client.followSslRedirects;
        builder.cookieJar = this.client.cookieJar;
        builder.cache = this.client.cache;
        builder.dns = this.client.dns;
        builder.proxy = this.client.proxy;
        builder.proxySelector = this.client.proxySelector;
        builder.proxyAuthenticator = this.client.proxyAuthenticator;
        builder.socketFactory = this.client.socketFactory;
        builder.sslSocketFactory = this.client.sslSocketFactory;
        builder.connectionSpecs = this.client.connectionSpecs;
        builder.protocols = this.client.protocols;
        builder.hostnameVerifier = this.client.hostnameVerifier;
        builder.certificatePinner = this.client.certificatePinner;
        builder.certificateChainCleaner = this.client.certificateChainCleaner;
        builder.connectTimeoutMillis = this.client.connectTimeoutMillis;
        builder.callTimeoutMillis = this.client.callTimeoutMillis;
        builder.readTimeoutMillis = this.client.readTimeoutMillis;
        builder.writeTimeoutMillis = this.client.writeTimeoutMillis;
        builder.pingIntervalMillis = this.client.pingIntervalMillis;
        builder.webSocketCloseTimeout = this.client.webSocketCloseTimeout;
        builder.minWebSocketMessageToCompress = this.client.minWebSocketMessageToCompress;
        builder.routeDatabase = this.client.routeDatabase;
        builder.taskRunner = this.client.taskRunner;
        builder.eventListenerFactory = new ListenerFactories(8);
        List protocols = WebSocketSession.supportedProtocols;
        ArrayList protocolList = ListUtils.toMutableList(protocols);
        HttpProtocol priorKnowledge = HttpProtocol.H2_PRIOR_KNOWLEDGE;
        // The protocol list must include h2_prior_knowledge or http/1.1. h2_prior_knowledge must
        // stand alone, and http/1.0 and null are refused.
        if (!protocolList.contains(priorKnowledge) && !protocolList.contains(HttpProtocol.HTTP_1_1)) {
            throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + protocolList).toString());
        } else if (protocolList.contains(priorKnowledge) && protocolList.size() > 1) {
            throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + protocolList).toString());
        } else if (protocolList.contains(HttpProtocol.HTTP_1_0)) {
            throw new IllegalArgumentException(("protocols must not contain http/1.0: " + protocolList).toString());
        } else if (!protocolList.contains(null)) {
            protocolList.remove(HttpProtocol.SPDY_3);
            // The copied route database is dropped when the protocol list differs from the shared
            // client's.
            if (!protocolList.equals(builder.protocols)) {
                builder.routeDatabase = null;
            }
            List unmodifiableList = Collections.unmodifiableList(protocolList);
            builder.protocols = unmodifiableList;
            HttpClient webSocketClient = new HttpClient(builder);
            a1_2 requestBuilder = dressBinding.newBuilder();
            requestBuilder.s("Upgrade", "websocket");
            requestBuilder.s("Connection", "Upgrade");
            // The key comes from the session so the server's reply can be matched to this request.
            // Version 13 is the RFC 6455 WebSocket version.
            requestBuilder.s("Sec-WebSocket-Key", realWebSocket.key);
            requestBuilder.s("Sec-WebSocket-Version", "13");
            requestBuilder.s("Sec-WebSocket-Extensions", "permessage-deflate");
            DressBinding dressBinding2 = new DressBinding(requestBuilder);
            HttpCall webSocketCall = new HttpCall(webSocketClient, dressBinding2, true);
            realWebSocket.call = webSocketCall;
            // The upgrade runs asynchronously. The handler gets both the session and the final
            // request with the upgrade headers.
            webSocketCall.enqueue(new CallHandlers(24, realWebSocket, dressBinding2));
            return realWebSocket;
        } else {
            throw new IllegalArgumentException("protocols must not contain null");
        }
    }

    /**
     * Each request carries the app's current language tag as Accept-Language, read at call time.
     */
    public final Object execute(String url, SuspendTask suspendTask) {
        HttpClient httpClient = this.client;
        a1_2 requestBuilder = new a1_2(6);
        requestBuilder.I(url);
        requestBuilder.s("Accept-Language", UserSessionStore.appLanguageState.languageTag);
        DressBinding dressBinding = new DressBinding(requestBuilder);
        HttpCall call = new HttpCall(httpClient, dressBinding, false);
        return CallAwait.await(call, suspendTask);
    }

}
