// Stand-in for the app's backend: the HTTP API under v1/ (Api.kt, the energy, chat history and ASR
// token calls), the chat WebSocket /v1/chat/ws and the room WebSocket /v1/room/ws. A small working
// replacement with in-memory state on okhttp3 MockWebServer, bound to a free loopback port.
// The SMS code is printed to System.out instead of being sent; the AI reply is built from the
// user's message; orders and auto-renew signs stay unpaid until a payment callback endpoint
// (v1/shop/recharge/callback, v1/vip/subscribe/callback) is called.
package stubs.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;
    private static final long TOKEN_TTL = 7 * DAY, CODE_TTL = 5 * MINUTE, ORDER_TTL = 15 * MINUTE;
    private static final int TURN_COST = 10;
    private static final int[] CHECKIN_REWARDS = {10, 10, 20, 20, 30, 30, 60};
    private static final int DAILY_DIAMOND_MIN = 5, DAILY_DIAMOND_MAX = 20;
    private static final String GIFT_ASSET = "dress_pajamas";
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final JsonObject EMPTY = new JsonObject(Collections.emptyMap());
    // 0.1 s of 16 kHz 16-bit mono PCM silence
    private static final int SAMPLE_RATE = 16000;
    private static final String SILENCE = Base64.getEncoder().encodeToString(new byte[3200]);
    // Answers of these endpoints are EmptyResponse: the envelope without data.
    private static final Set<String> NO_DATA = Set.of("/v1/send_code", "/v1/user/suggestion", "/v1/user/save");

    // Seed catalog. Items: id, name, shop tab, dress category, display category, part, source,
    // product type, reward energy, price in diamonds (0: not sold). Items with a part are dress assets.
    private static final String[][] ITEMS = {
            {"dress_panda", "熊猫装", "dress", "skin", "皮肤", "outfit", "shop", "asset", "0", "120"},
            {"dress_dinosaur", "恐龙装", "dress", "skin", "皮肤", "outfit", "shop", "asset", "0", "120"},
            {"dress_capybara", "卡皮巴拉装", "dress", "skin", "皮肤", "outfit", "shop", "asset", "0", "150"},
            {"dress_tiger", "老虎装", "dress", "skin", "皮肤", "outfit", "shop", "asset", "0", "150"},
            {"dress_shark", "鲨鱼装", "dress", "skin", "皮肤", "outfit", "shop", "asset", "0", "180"},
            {"dress_pig", "小猪装", "dress", "skin", "皮肤", "outfit", "shop", "asset", "0", "100"},
            {GIFT_ASSET, "睡衣", "dress", "skin", "皮肤", "outfit", "vip_gift", "asset", "0", "0"},
            {"hat_straw", "草帽", "dress", "accessory", "配饰", "head", "shop", "asset", "0", "60"},
            {"scarf_red", "红围巾", "dress", "clothes", "服装", "neck", "shop", "asset", "0", "80"},
            {"energy_pack_small", "小电池包", "resource", null, null, null, null, "energy_pack", "50", "30"},
            {"energy_pack_large", "大电池包", "resource", null, null, null, null, "energy_pack", "150", "80"},
    };
    // Recharge packs: id, diamonds, bonus diamonds, price in cents.
    private static final String[][] PACKS = {
            {"pack_60", "60", "0", "600"},
            {"pack_300", "300", "30", "3000"},
            {"pack_980", "980", "120", "9800"},
    };
    // VIP plans: id, name, unit, price in cents, duration in days.
    private static final String[][] PLANS = {
            {"vip_month", "月度会员", "month", "1800", "30"},
            {"vip_quarter", "季度会员", "quarter", "4800", "90"},
            {"vip_year", "年度会员", "year", "16800", "365"},
    };
    // Furniture catalog: category code, category name, furniture id, name, default in scene, x, z.
    private static final String[][] FURNITURE = {
            {"bed", "床", "bed_wood", "木床", "true", "-2", "2"},
            {"bed", "床", "bed_cloud", "云朵床", "false", "-2", "2"},
            {"sofa", "沙发", "sofa_green", "绿色沙发", "true", "2", "1"},
            {"table", "桌子", "table_round", "圆桌", "true", "0", "-1"},
            {"decor", "装饰", "plant_pot", "盆栽", "false", "2.5", "-2"},
            {"decor", "装饰", "lamp_floor", "落地灯", "false", "-2.5", "-2"},
    };

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, String> tokenUsers = new HashMap<>();
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, FriendRequest> friendRequests = new LinkedHashMap<>();
    private final Map<String, JsonObject> purchases = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> positions = new HashMap<>();
    private final Map<String, List<RoomSocket>> rooms = new HashMap<>();
    private final Map<String, Long> visits = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private List<JsonElement> catalog = seedCatalog();
    private String catalogVersion = "1";
    private String catalogHash = sha256(new JsonArray(catalog).toString());
    private long nextUserId = 100001, nextMessageId = 1, nextRequestId = 1;
    private long clockOffset;
    private byte[] groupQr;

    private static final class User {
        String id, phone, nickname = "", avatar = "", renewPlan, renewChannel, renewStatus = "none", mbti;
        byte[] avatarBytes;
        long createdAt, sessionId, energyAt, vipUntil, settledAt;
        boolean adopted, giftClaimed;
        int diamonds, energy, interactions, checkinClaimed, diamondReward, sockets;
        int[] dims;
        LocalDate checkinStart, lastCheckin, diamondDay;
        Double lat, lng;
        final Set<String> owned = new LinkedHashSet<>(), equipped = new LinkedHashSet<>();
        // Chat turns as ChatHistoryItem objects, oldest first.
        final List<JsonObject> history = new ArrayList<>();
        List<JsonObject> furniture;
    }

    private static final class Order {
        String id, no, userId, kind, itemId, channel, transactionId;
        int amount;
        boolean autoRenew, paid;
        long createdAt, expireAt, paidAt;
    }

    private static final class FriendRequest {
        long id, createdAt, processedAt;
        String from, to, status = "pending";
    }

    private static final class ApiError extends RuntimeException {
        final int code;
        final String key;

        ApiError(int code, String message, String key) {
            super(message);
            this.code = code;
            this.key = key;
        }
    }

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** The HTTP base with a trailing slash, e.g. http://127.0.0.1:40123/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The code last sent to the phone by v1/send_code and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Moves the server's clock forward (days, recovery hours, token and order expiry). */
    public synchronized void advanceTime(long millis) {
        clockOffset += millis;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate();
    }

    private long nextMidnight() {
        return today().plusDays(1).atStartOfDay(ZONE).toInstant().toEpochMilli();
    }

    private static String iso(long millis) {
        return OffsetDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    // ---- dispatch ----

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String token = request.getHeader("Authorization");
        if (path.equals("/v1/chat/ws")) {
            return chatSocket(token);
        }
        if (path.equals("/v1/room/ws")) {
            return roomSocket(token, url.queryParameter("room_user_id"));
        }
        byte[] raw = request.getBody().readByteArray();
        synchronized (this) {
            if (path.startsWith("/files/")) {
                return file(path);
            }
            if (path.equals("/v1/energy/account") || path.equals("/v1/chat/history") || path.equals("/v1/asr/token")) {
                return rawEndpoint(path, url, token);
            }
            boolean withData = !NO_DATA.contains(path);
            try {
                JsonObject body = raw.length > 0 && raw[0] == '{' ? parse(new String(raw, StandardCharsets.UTF_8)) : EMPTY;
                JsonElement data = api(request.getMethod(), path, url, token, body, raw, request.getHeader("Content-Type"));
                return json(envelope(200, "success", null, data, withData));
            } catch (ApiError e) {
                return json(envelope(e.code, e.getMessage(), e.key, JsonNull.INSTANCE, withData));
            }
        }
    }

    private JsonObject envelope(int code, String msg, String key, JsonElement data, boolean withData) {
        return o("request_id", UUID.randomUUID().toString(), "current_time", now(), "code", code, "msg", msg,
                "msg_key", key, "data", withData ? data : null);
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private JsonElement api(String method, String path, HttpUrl url, String token, JsonObject b, byte[] raw, String contentType) {
        switch (method + " " + path) {
            case "POST /v1/send_code": return sendCode(b);
            case "POST /v1/login": return login(b);
            case "GET /v1/qr_code": return o("qr_code_url", baseUrl() + "files/group_qr.png");
            case "POST /v1/shop/recharge/callback": return payCallback(b, false);
            case "POST /v1/vip/subscribe/callback": return payCallback(b, true);
            case "GET /v1/token/refresh": return refreshToken(token, url.queryParameter("token"));
            default: break;
        }
        User u = auth(token);
        switch (method + " " + path) {
            case "GET /v1/user/info": return userInfo(u);
            case "POST /v1/user/save": return saveUser(u, b);
            case "POST /v1/user/avatar": return uploadAvatar(u, raw, contentType);
            case "POST /v1/user/suggestion": return submitFeedback(u, b);
            case "POST /v1/user/adoption/complete":
                // The adopted pet's greeting opens the chat history once (client id adoption:greeting:v1).
                if (!u.adopted) addHistory(u, "assistant", "text", "你好呀，以后请多多关照！", 0, "adoption:greeting:v1");
                u.adopted = true;
                return o("needAdoption", false, "adoptionStatus", 1, "adoptedAt", iso(now()));
            case "GET /v1/dress/assets": return dressAssets(u);
            case "POST /v1/dress/equip": return equip(u, s(b, "asset_id"), true);
            case "POST /v1/dress/unequip": return equip(u, s(b, "asset_id"), false);
            case "GET /v1/dress/equipped": return equipped(target(u, url.queryParameter("user_id")));
            case "GET /v1/shop/config": return shopConfig(u, url.queryParameter("tab"), url.queryParameter("dress_category"));
            case "POST /v1/shop/purchase": return purchase(u, s(b, "product_id"), s(b, "request_id"));
            case "POST /v1/shop/daily-diamond/claim": return claimDailyDiamond(u);
            case "POST /v1/shop/recharge/orders": return createRechargeOrder(u, b);
            case "GET /v1/daily-checkin/status": return checkinStatus(u);
            case "POST /v1/daily-checkin/claim": return claimCheckin(u);
            case "GET /v1/vip/plans": return vipPlans();
            case "GET /v1/vip/status": return vipStatus(u);
            case "GET /v1/vip/orders": return vipOrders(u);
            case "POST /v1/vip/subscribe/orders": return createVipOrder(u, b);
            case "POST /v1/vip/auto-renew/sign": return createSign(u, b);
            case "POST /v1/vip/auto-renew/cancel": return cancelAutoRenew(u);
            case "GET /v1/personality/profile": return personality(u);
            case "POST /v1/personality/settle": return settle(u, Boolean.TRUE.equals(bool(b, "force")));
            case "GET /v1/room/furniture": return roomFurniture(u, url.queryParameter("user_id"));
            case "GET /v1/room/furniture/catalog": return furnitureCatalog(u, url.queryParameter("user_id"));
            case "POST /v1/room/furniture/save": return saveFurniture(u, b);
            case "POST /v1/room/furniture/catalog/sync": return syncCatalog(b);
            case "GET /v1/room/task/move": return moveSnapshot(u, url.queryParameter("room_user_id"));
            case "POST /v1/room/task/move/batch": return saveMoves(u, b);
            case "GET /v1/room/friends": return friendList(u);
            case "GET /v1/room/friends/search": return searchFriends(u, url.queryParameter("q"), url.queryParameter("phone"));
            case "GET /v1/room/friends/recommendations": return recommendations(u, url.queryParameter("lat"), url.queryParameter("lng"));
            case "POST /v1/room/friends/location": return saveLocation(u, b);
            case "POST /v1/room/friends/requests": return createFriendRequest(u, s(b, "targetUserId"));
            default: break;
        }
        String[] seg = path.split("/");
        String last = seg[seg.length - 1];
        if (method.equals("GET") && path.startsWith("/v1/shop/recharge/orders/")) {
            return orderStatus(u, last, "recharge");
        }
        if (method.equals("GET") && path.startsWith("/v1/vip/subscribe/orders/")) {
            return orderStatus(u, last, "vip");
        }
        if (method.equals("GET") && path.startsWith("/v1/vip/auto-renew/sign/")) {
            return signStatus(u, last);
        }
        if (method.equals("POST") && path.startsWith("/v1/room/friends/requests/") && seg.length == 7) {
            return answerFriendRequest(u, seg[5], last);
        }
        throw new ApiError(404, "not found", "not_found");
    }

    // ---- accounts ----

    private User user(String token) {
        String userId = token == null ? null : tokenUsers.get(token);
        return userId == null || tokenExpiry.get(token) < now() ? null : usersById.get(userId);
    }

    private static void failIf(boolean failed, int code, String message, String key) {
        if (failed) {
            throw new ApiError(code, message, key);
        }
    }

    private User auth(String token) {
        User u = user(token);
        failIf(u == null, 4003, "登录已过期，请重新登录", "token_expired");
        return u;
    }

    private String newToken(User u) {
        String token = hex(24);
        tokenUsers.put(token, u.id);
        tokenExpiry.put(token, now() + TOKEN_TTL);
        return token;
    }

    private JsonElement sendCode(JsonObject b) {
        String phone = s(b, "userMobile");
        failIf(phone == null || !phone.matches("1\\d{10}"), 10002, "手机号格式不正确", "invalid_mobile");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeExpiry.put(phone, now() + CODE_TTL);
        System.out.println("[StubServer] SMS code for " + phone + ": " + code);
        return null;
    }

    private JsonElement login(JsonObject b) {
        String phone = s(b, "userMobile");
        String code = phone == null ? null : codes.get(phone);
        failIf(code == null || !code.equals(s(b, "verifyCode")) || codeExpiry.get(phone) < now(),
                10001, "验证码错误或已过期", "verify_code_invalid");
        codes.remove(phone);
        User u = usersByPhone.get(phone);
        boolean first = u == null;
        if (first) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.phone = phone;
            u.createdAt = now();
            u.sessionId = 1 + random.nextInt(Integer.MAX_VALUE);
            u.energyAt = now();
            u.energy = capacity(u);
            usersById.put(u.id, u);
            usersByPhone.put(phone, u);
        }
        String channel = s(b, "loginChannel");
        return o("userMobile", phone, "bindChannel", channel == null ? "JDOVPET" : channel, "relateSign", u.id,
                "userSign", sha256(u.id + phone).substring(0, 16), "photoPath", u.avatar, "relateName", u.nickname,
                "accessToken", newToken(u), "isFirst", first ? 1 : 0, "needAdoption", !u.adopted,
                "adoptionStatus", u.adopted ? 1 : 0, "replaceResult", 0);
    }

    private JsonElement refreshToken(String header, String query) {
        String old = query != null ? query : header;
        // An expired token may still be exchanged; it is revoked once refreshed.
        String userId = old == null ? null : tokenUsers.remove(old);
        failIf(userId == null, 4003, "登录已过期，请重新登录", "token_expired");
        tokenExpiry.remove(old);
        return o("token", newToken(usersById.get(userId)));
    }

    private JsonElement userInfo(User u) {
        return o("avatar", u.avatar, "birthday", "", "city", "", "country", "", "created_at", iso(u.createdAt),
                "gender", 0, "language", "zh-CN", "nick_name", u.nickname, "nickname", u.nickname, "province", "",
                "mobile", u.phone, "uid", u.id);
    }

    private JsonElement saveUser(User u, JsonObject b) {
        String name = s(b, "nick_name");
        failIf(name == null || name.isBlank() || name.codePointCount(0, name.length()) > 10,
                10003, "昵称需为1到10个字符", "invalid_nickname");
        u.nickname = name.trim();
        return null;
    }

    private JsonElement uploadAvatar(User u, byte[] raw, String contentType) {
        byte[] image = multipartPart(raw, contentType, "avatar");
        failIf(image == null || image.length == 0, 10004, "请上传头像图片", "avatar_missing");
        u.avatarBytes = image;
        u.avatar = baseUrl() + "files/avatar/" + u.id + "_" + now() + ".jpg";
        return o("avatar", u.avatar);
    }

    private JsonElement submitFeedback(User u, JsonObject b) {
        String title = s(b, "title"), content = s(b, "content");
        failIf((title == null || title.isBlank()) && (content == null || content.isBlank()),
                10005, "反馈内容不能为空", "feedback_empty");
        feedback.add(o("user_id", u.id, "title", title, "content", content, "created_at", iso(now())));
        return null;
    }

    private User target(User me, String userId) {
        if (userId == null || userId.isBlank() || userId.equals(me.id)) {
            return me;
        }
        User u = usersById.get(userId);
        failIf(u == null, 40404, "用户不存在", "user_not_found");
        return u;
    }

    // ---- files: the group QR image and uploaded avatars ----

    private MockResponse file(String path) {
        if (path.equals("/files/group_qr.png")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(groupQrPng()));
        }
        return usersById.values().stream().filter(u -> u.avatarBytes != null && u.avatar.endsWith(path)).findFirst()
                .map(u -> new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(u.avatarBytes)))
                .orElse(new MockResponse().setResponseCode(404));
    }

    private byte[] groupQrPng() {
        if (groupQr == null) {
            try {
                BitMatrix m = new QRCodeWriter().encode(baseUrl() + "group/join", BarcodeFormat.QR_CODE, 256, 256);
                BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) {
                        image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                groupQr = out.toByteArray();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return groupQr;
    }

    private static byte[] multipartPart(byte[] body, String contentType, String name) {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            return null;
        }
        try (MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                if (String.valueOf(part.headers().get("Content-Disposition")).contains("name=\"" + name + "\"")) {
                    return part.body().readByteArray();
                }
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    // ---- raw OkHttp endpoints: {code, message, data} ----

    private MockResponse rawEndpoint(String path, HttpUrl url, String token) {
        if (path.equals("/v1/asr/token")) {
            return json(o("code", 200, "data", o("token", hex(16), "expire_time", now() / 1000 + 3600, "app_key", "stub-asr")));
        }
        User u = user(token);
        if (u == null) {
            return json(o("code", 4003, "message", "登录已过期，请重新登录"));
        }
        if (path.equals("/v1/energy/account")) {
            return json(o("code", 200, "message", "success", "data", energyAccount(u)));
        }
        int limit = Math.max(1, Math.min(100, parseInt(url.queryParameter("limit"), 20)));
        String before = url.queryParameter("before_id");
        long beforeId = before == null || !before.matches("\\d{1,18}") ? Long.MAX_VALUE : Long.parseLong(before);
        List<JsonObject> older = u.history.stream().filter(m -> JsonElementKt.getLong(value(m, "id")) < beforeId).toList();
        List<JsonObject> page = older.subList(Math.max(0, older.size() - limit), older.size());
        return json(o("code", 200, "message", "success", "data",
                o("session_id", u.sessionId, "list", page, "has_more", older.size() > page.size())));
    }

    // ---- energy ----

    private boolean isVip(User u) {
        return u.vipUntil > now();
    }

    private int capacity(User u) {
        return isVip(u) ? 300 : 100;
    }

    private int hourlyRecovery(User u) {
        return isVip(u) ? 30 : 10;
    }

    private void recoverEnergy(User u) {
        int capacity = capacity(u);
        long hours = (now() - u.energyAt) / HOUR;
        if (u.energy < capacity && hours > 0) {
            u.energy = (int) Math.min(capacity, u.energy + hours * hourlyRecovery(u));
            u.energyAt += hours * HOUR;
        }
        if (u.energy >= capacity) {
            u.energyAt = now();
        }
    }

    private JsonObject energyAccount(User u) {
        recoverEnergy(u);
        return o("balance", u.energy, "capacity", capacity(u), "hourly_recovery", hourlyRecovery(u),
                "next_recovery_at", u.energy < capacity(u) ? iso(u.energyAt + HOUR) : null, "last_reset_at", iso(u.energyAt));
    }

    // ---- dress ----

    private static String[] find(String[][] table, String id) {
        for (String[] row : table) {
            if (row[0].equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject asset(User u, String[] a) {
        return o("asset_id", a[0], "name", a[1], "category", a[3], "display_category", a[4], "part", a[5],
                "source", a[6], "owned", u.owned.contains(a[0]), "equipped", u.equipped.contains(a[0]));
    }

    private JsonElement dressAssets(User u) {
        return o("assets", Arrays.stream(ITEMS).filter(a -> a[5] != null).map(a -> asset(u, a)).toList());
    }

    private JsonElement equipped(User u) {
        return o("user_id", u.id, "asset_ids", new ArrayList<>(u.equipped),
                "items", u.equipped.stream().map(id -> asset(u, find(ITEMS, id))).toList());
    }

    private JsonElement equip(User u, String assetId, boolean on) {
        String[] a = assetId == null ? null : find(ITEMS, assetId);
        failIf(a == null || a[5] == null, 40404, "装扮不存在", "asset_not_found");
        failIf(!u.owned.contains(assetId), 10001002, "尚未拥有该装扮", "asset_not_owned");
        if (on) {
            // One asset per part: equipping replaces what is worn on the same part.
            u.equipped.removeIf(id -> find(ITEMS, id)[5].equals(a[5]));
            u.equipped.add(assetId);
        } else {
            u.equipped.remove(assetId);
        }
        return equipped(u);
    }

    // ---- shop ----

    private JsonObject dailyDiamond(User u) {
        boolean claimed = today().equals(u.diamondDay);
        return o("min_diamonds", DAILY_DIAMOND_MIN, "max_diamonds", DAILY_DIAMOND_MAX, "claimed_today", claimed,
                "claimed_reward", claimed ? u.diamondReward : 0, "claimable", !claimed, "server_now", iso(now()),
                "next_claim_at", iso(claimed ? nextMidnight() : now()));
    }

    private JsonElement shopConfig(User u, String tab, String dressCategory) {
        List<JsonObject> products = Arrays.stream(ITEMS).filter(p -> !p[9].equals("0")
                && (tab == null || tab.equals(p[2])) && (dressCategory == null || dressCategory.equals(p[3])))
                .map(p -> o("id", p[0], "name", p[1], "tab", p[2], "dress_category", p[3], "product_type", p[7],
                        "reward_energy", Integer.parseInt(p[8]), "price_diamonds", Integer.parseInt(p[9]),
                        "owned", u.owned.contains(p[0]))).toList();
        List<JsonObject> packs = Arrays.stream(PACKS).map(p -> o("id", p[0], "diamonds", Integer.parseInt(p[1]),
                "bonus_diamonds", Integer.parseInt(p[2]), "price_cents", Integer.parseInt(p[3]))).toList();
        return o("diamond_balance", u.diamonds, "products", products, "recharge_packs", packs, "daily_diamond_reward", dailyDiamond(u));
    }

    private JsonElement purchase(User u, String productId, String requestId) {
        // A repeated request_id answers what the first request got, without charging again.
        String key = u.id + "/" + requestId;
        if (requestId != null && purchases.containsKey(key)) {
            return purchases.get(key);
        }
        String[] p = productId == null ? null : find(ITEMS, productId);
        failIf(p == null || p[9].equals("0"), 40001, "商品不存在", "product_not_found");
        boolean isAsset = p[7].equals("asset");
        failIf(isAsset && u.owned.contains(p[0]), 40002, "已拥有该商品", "already_owned");
        int price = Integer.parseInt(p[9]);
        failIf(u.diamonds < price, 40003, "钻石余额不足", "insufficient_balance");
        u.diamonds -= price;
        recoverEnergy(u);
        if (isAsset) {
            u.owned.add(p[0]);
        } else {
            u.energy += Integer.parseInt(p[8]);
        }
        JsonObject result = o("diamond_balance", u.diamonds, "asset_id", isAsset ? p[0] : "", "owned", true,
                "energy_balance", u.energy, "energy_capacity", capacity(u));
        if (requestId != null) {
            purchases.put(key, result);
        }
        return result;
    }

    private JsonElement claimDailyDiamond(User u) {
        boolean already = today().equals(u.diamondDay);
        // An already-claimed answer carries the amount claimed today.
        int reward = already ? u.diamondReward : 0;
        if (!already) {
            reward = DAILY_DIAMOND_MIN + random.nextInt(DAILY_DIAMOND_MAX - DAILY_DIAMOND_MIN + 1);
            u.diamondDay = today();
            u.diamondReward = reward;
            u.diamonds += reward;
        }
        Map<String, JsonElement> map = new LinkedHashMap<>(dailyDiamond(u));
        map.putAll(o("reward_diamonds", reward, "diamond_balance", u.diamonds, "already_claimed", already));
        return new JsonObject(map);
    }

    // ---- daily check-in: 7 consecutive days, a missed day starts a new cycle ----

    private void normalizeCheckin(User u) {
        LocalDate today = today();
        if (u.lastCheckin != null && (u.lastCheckin.isBefore(today.minusDays(1))
                || u.checkinClaimed == 7 && u.lastCheckin.isBefore(today))) {
            u.checkinClaimed = 0;
            u.checkinStart = null;
        }
    }

    private JsonObject checkinStatus(User u) {
        normalizeCheckin(u);
        boolean todayClaimed = today().equals(u.lastCheckin);
        List<JsonElement> days = new ArrayList<>();
        int total = 0;
        for (int day = 1; day <= 7; day++) {
            boolean claimed = day <= u.checkinClaimed;
            total += claimed ? CHECKIN_REWARDS[day - 1] : 0;
            days.add(o("day", day, "reward_diamonds", CHECKIN_REWARDS[day - 1], "claimed", claimed,
                    "claimable", !todayClaimed && day == u.checkinClaimed + 1));
        }
        LocalDate start = u.checkinStart != null ? u.checkinStart : today();
        return o("days", days, "today_claimed", todayClaimed, "current_day", todayClaimed ? u.checkinClaimed : u.checkinClaimed + 1,
                "total_reward", total, "diamond_balance", u.diamonds, "cycle_completed", u.checkinClaimed == 7,
                "today_date", today().toString(), "cycle_start_date", start.toString(),
                "next_claim_at", iso(todayClaimed ? nextMidnight() : now()));
    }

    private JsonElement claimCheckin(User u) {
        normalizeCheckin(u);
        failIf(today().equals(u.lastCheckin), 40006, "今天已经签到过了", "checkin_already_claimed");
        int reward = CHECKIN_REWARDS[u.checkinClaimed];
        u.checkinClaimed++;
        if (u.checkinStart == null) {
            u.checkinStart = today();
        }
        u.lastCheckin = today();
        u.diamonds += reward;
        Map<String, JsonElement> map = new LinkedHashMap<>(checkinStatus(u));
        map.putAll(o("claimed_day", u.checkinClaimed, "reward_diamonds", reward));
        return new JsonObject(map);
    }

    // ---- orders and payment ----

    private Order newOrder(User u, String kind, String itemId, int amount, String channel) {
        Order order = new Order();
        order.id = kind.substring(0, 1) + hex(8);
        order.no = "JDO" + now() + String.format("%04d", random.nextInt(10000));
        order.userId = u.id;
        order.kind = kind;
        order.itemId = itemId;
        order.amount = amount;
        order.channel = channel == null ? "auto" : channel;
        order.createdAt = now();
        order.expireAt = now() + ORDER_TTL;
        orders.put(order.id, order);
        return order;
    }

    private String orderState(Order order) {
        if (order.paid) {
            return order.kind.equals("sign") ? "signed" : "paid";
        }
        if (order.expireAt < now()) {
            return "expired";
        }
        return order.kind.equals("sign") ? "unsigned" : "unpaid";
    }

    private Order ownOrder(User u, String id, String kind) {
        Order order = orders.get(id);
        failIf(order == null || !order.userId.equals(u.id) || !order.kind.equals(kind), 40401, "订单不存在", "order_not_found");
        return order;
    }

    private JsonElement createRechargeOrder(User u, JsonObject b) {
        String[] pack = find(PACKS, String.valueOf(s(b, "pack_id")));
        failIf(pack == null, 40001, "充值档位不存在", "pack_not_found");
        Order order = newOrder(u, "recharge", pack[0], Integer.parseInt(pack[3]), s(b, "pay_channel"));
        return o("order_id", order.id, "jdo_order_no", order.no, "pack_id", pack[0], "amount_cents", order.amount,
                "code_url", baseUrl() + "pay/" + order.id, "order_info", "钻石充值 " + pack[1],
                "expire_at", iso(order.expireAt), "status", orderState(order));
    }

    private JsonElement orderStatus(User u, String id, String kind) {
        Order order = ownOrder(u, id, kind);
        return o("order_id", order.id, "jdo_order_no", order.no, "status", orderState(order), "paid", order.paid,
                "amount_cents", order.amount, "diamond_balance", u.diamonds,
                "expires_at", kind.equals("vip") && order.paid ? iso(u.vipUntil) : null, "expire_at", iso(order.expireAt));
    }

    private JsonElement payCallback(JsonObject b, boolean vip) {
        Order order = orders.get(String.valueOf(s(b, "order_id")));
        failIf(order == null || order.kind.equals("recharge") == vip, 40401, "订单不存在", "order_not_found");
        Integer paid = integer(b, "paid_amount_cents");
        failIf(paid == null || paid != order.amount, 40004, "支付金额不符", "amount_mismatch");
        if (!order.paid) {
            failIf(order.expireAt < now(), 40005, "订单已过期", "order_expired");
            order.paid = true;
            order.paidAt = now();
            order.transactionId = s(b, "transaction_id");
            User u = usersById.get(order.userId);
            if (order.kind.equals("recharge")) {
                String[] pack = find(PACKS, order.itemId);
                u.diamonds += Integer.parseInt(pack[1]) + Integer.parseInt(pack[2]);
            } else {
                recoverEnergy(u);
                u.vipUntil = Math.max(now(), u.vipUntil) + Integer.parseInt(find(PLANS, order.itemId)[4]) * DAY;
                if (!u.giftClaimed) {
                    u.giftClaimed = true;
                    u.owned.add(GIFT_ASSET);
                }
                if (order.autoRenew || order.kind.equals("sign")) {
                    u.renewPlan = order.itemId;
                    u.renewChannel = order.channel;
                    u.renewStatus = "active";
                }
            }
        }
        return o("order_id", order.id, "status", orderState(order));
    }

    // ---- VIP ----

    private JsonElement vipPlans() {
        return o("plans", Arrays.stream(PLANS).map(p -> o("id", p[0], "name", p[1], "unit", p[2],
                "price_cents", Integer.parseInt(p[3]), "duration_days", Integer.parseInt(p[4]))).toList());
    }

    private JsonElement vipStatus(User u) {
        recoverEnergy(u);
        boolean vip = isVip(u);
        boolean renewing = u.renewStatus.equals("active");
        JsonObject renew = o("enabled", renewing, "status", u.renewStatus, "plan_id", u.renewPlan,
                "next_renew_at", renewing ? iso(u.vipUntil) : null, "channel", u.renewChannel);
        return o("vip", vip, "daily_quota", capacity(u) / TURN_COST, "battery_capacity", capacity(u),
                "battery_packs_per_month", vip ? 3 : 0, "hourly_recovery", hourlyRecovery(u),
                "next_recovery_at", u.energy < capacity(u) ? iso(u.energyAt + HOUR) : null,
                "first_subscription_gift_claimed", u.giftClaimed, "gift_asset_id", GIFT_ASSET,
                "expires_at", vip ? iso(u.vipUntil) : null, "next_quota_reset_at", iso(nextMidnight()), "auto_renew", renew);
    }

    private JsonElement vipOrders(User u) {
        List<JsonObject> list = new ArrayList<>(orders.values().stream()
                .filter(order -> order.userId.equals(u.id) && (order.kind.equals("vip") || order.kind.equals("sign") && order.paid))
                .map(order -> o("order_id", order.id, "order_no", order.no, "plan_id", order.itemId, "amount_cents", order.amount,
                        "status", order.paid ? "paid" : orderState(order), "refundable", false,
                        "paid_at", order.paid ? iso(order.paidAt) : null, "created_at", iso(order.createdAt))).toList());
        Collections.reverse(list);
        return o("orders", list);
    }

    private String[] plan(JsonObject b) {
        String id = s(b, "plan_id");
        String[] plan = find(PLANS, String.valueOf(id != null ? id : s(b, "planId")));
        failIf(plan == null, 40001, "会员套餐不存在", "plan_not_found");
        return plan;
    }

    private JsonElement createVipOrder(User u, JsonObject b) {
        String[] plan = plan(b);
        Order order = newOrder(u, "vip", plan[0], Integer.parseInt(plan[3]), s(b, "pay_channel"));
        order.autoRenew = Boolean.TRUE.equals(bool(b, "auto_renew"));
        boolean alipay = order.channel.equals("alipay");
        return o("order_id", order.id, "jdo_order_no", order.no, "plan_id", plan[0], "amount_cents", order.amount,
                "code_url", baseUrl() + "pay/" + order.id, "order_info", plan[1], "expire_at", iso(order.expireAt),
                "status", orderState(order), "pay_payload", alipay ? "order_no=" + order.no : null,
                "payment_mode", alipay ? "alipay" : "qr");
    }

    private JsonElement createSign(User u, JsonObject b) {
        String[] plan = plan(b);
        if (u.renewStatus.equals("active")) {
            return o("status", "signed");
        }
        Order sign = newOrder(u, "sign", plan[0], Integer.parseInt(plan[3]), "alipay");
        return o("sign_id", sign.id, "sign_code", hex(4), "sign_number", sign.no, "sign_url", baseUrl() + "pay/sign/" + sign.id,
                "status", orderState(sign), "expire_at", iso(sign.expireAt));
    }

    private JsonElement signStatus(User u, String id) {
        Order sign = ownOrder(u, id, "sign");
        return o("sign_id", sign.id, "sign_number", sign.no, "status", orderState(sign), "signed", sign.paid,
                "expired", orderState(sign).equals("expired"), "expire_at", iso(sign.expireAt));
    }

    private JsonElement cancelAutoRenew(User u) {
        if (!u.renewStatus.equals("active")) {
            return o("canceled", false, "status", u.renewStatus);
        }
        u.renewStatus = "canceled";
        return o("canceled", true, "status", u.renewStatus);
    }

    // ---- personality: worked out from the user's own chat messages ----

    private JsonElement personality(User u) {
        boolean awake = u.mbti != null;
        List<JsonElement> dims = new ArrayList<>();
        String title = "性格观察中", description = "多和我聊聊天，我会慢慢了解你。";
        if (awake) {
            String[][] labels = {{"E 外向", "I 内向", "#FF8A65"}, {"N 直觉", "S 实感", "#7986CB"},
                    {"F 情感", "T 思考", "#F06292"}, {"J 计划", "P 随性", "#4DB6AC"}};
            for (int i = 0; i < 4; i++) {
                dims.add(o("left", labels[i][0], "right", labels[i][1], "percent", u.dims[i], "color", labels[i][2]));
            }
            title = u.mbti;
            description = "根据你最近的" + u.interactions + "次聊天：" + (u.dims[0] >= 50 ? "爱表达" : "话不多但很走心")
                    + "，" + (u.dims[1] >= 50 ? "喜欢追问为什么" : "关注眼前的事") + "，"
                    + (u.dims[2] >= 50 ? "感情丰富" : "冷静理性") + "，" + (u.dims[3] >= 50 ? "做事有计划" : "随遇而安") + "。";
        }
        long days = ChronoUnit.DAYS.between(Instant.ofEpochMilli(u.createdAt).atZone(ZONE).toLocalDate(), today()) + 1;
        return o("awakened", awake, "mbti_type", u.mbti, "title", title, "description", description, "dimensions", dims,
                "stage", awake ? "awakened" : "observing", "interaction_count", u.interactions, "registered_days", (int) days,
                "next_mutation_at", awake ? iso(u.settledAt + 7 * DAY) : null);
    }

    private JsonElement settle(User u, boolean force) {
        List<String> said = u.history.stream().filter(m -> "user".equals(s(m, "role"))).map(m -> s(m, "content")).toList();
        if (said.size() >= 3 || force && !said.isEmpty()) {
            int length = 0, questions = 0, feelings = 0, plans = 0;
            for (String text : said) {
                length += text.codePointCount(0, text.length());
                questions += text.matches("(?s).*[?？吗呢].*") ? 1 : 0;
                feelings += text.matches("(?s).*(!|！|喜欢|开心|爱|难过|哈).*") ? 1 : 0;
                plans += text.matches("(?s).*(\\d|计划|明天|今天|要).*") ? 1 : 0;
            }
            int n = said.size();
            // Longer messages read as extravert, questions as intuition, feelings as feeling, plans as judging.
            u.dims = new int[]{Math.min(95, 20 + 4 * length / n), 20 + 60 * questions / n, 20 + 60 * feelings / n,
                    20 + 60 * plans / n};
            u.mbti = (u.dims[0] >= 50 ? "E" : "I") + (u.dims[1] >= 50 ? "N" : "S") + (u.dims[2] >= 50 ? "F" : "T")
                    + (u.dims[3] >= 50 ? "J" : "P");
            u.settledAt = now();
        }
        return personality(u);
    }

    // ---- room: furniture, catalog, positions ----

    private static List<JsonElement> seedCatalog() {
        Map<String, List<JsonElement>> items = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (String[] f : FURNITURE) {
            names.put(f[0], f[1]);
            List<JsonElement> list = items.computeIfAbsent(f[0], k -> new ArrayList<>());
            list.add(o("furnitureId", f[2], "furnitureType", f[0], "categoryCode", f[0], "categoryName", f[1], "typeName", f[3],
                    "prefabPath", "Furniture/" + f[2], "primitiveType", "cube", "localScale", vec(1, 1, 1),
                    "position", vec(Double.parseDouble(f[5]), 0, Double.parseDouble(f[6])), "rotation", vec(0, 0, 0),
                    "defaultInScene", Boolean.parseBoolean(f[4]), "sort", list.size() + 1));
        }
        List<JsonElement> categories = new ArrayList<>();
        for (Map.Entry<String, List<JsonElement>> e : items.entrySet()) {
            categories.add(o("categoryCode", e.getKey(), "categoryName", names.get(e.getKey()), "sort", categories.size() + 1,
                    "items", e.getValue()));
        }
        return categories;
    }

    private static JsonObject vec(double x, double y, double z) {
        return o("x", x, "y", y, "z", z);
    }

    private List<JsonObject> furnitureOf(User u) {
        if (u.furniture == null) {
            // A new room holds the catalog items marked defaultInScene.
            u.furniture = catalog.stream().flatMap(category -> arr(obj(category), "items").stream()).map(StubServer::obj)
                    .filter(item -> Boolean.TRUE.equals(bool(item, "defaultInScene")))
                    .map(item -> o("furnitureId", item.get("furnitureId"), "furnitureType", item.get("furnitureType"),
                            "categoryCode", item.get("categoryCode"), "categoryName", item.get("categoryName"),
                            "typeName", item.get("typeName"), "prefabPath", item.get("prefabPath"),
                            "primitiveType", item.get("primitiveType"), "localScale", item.get("localScale"),
                            "userId", u.id, "position", item.get("position"), "rotation", item.get("rotation"),
                            "isInScene", true, "sort", item.get("sort"))).toList();
        }
        return u.furniture;
    }

    private User viewable(User me, String userId) {
        User owner = target(me, userId);
        failIf(owner != me && !friends(me, owner), 40301, "只能拜访好友的小屋", "not_friend");
        return owner;
    }

    private JsonElement roomFurniture(User me, String userId) {
        User owner = viewable(me, userId);
        return o("userId", owner.id, "furnitureList", new ArrayList<>(furnitureOf(owner)));
    }

    /**
     * The owner's room now holds the pieces placed in the scene, as sent; the room reads them back.
     * A piece without isInScene is out of the scene: the DTO's default (false), which the app's JSON
     * leaves out.
     */
    private JsonElement saveFurniture(User me, JsonObject b) {
        failIf(!(b.get("furnitureList") instanceof JsonArray), 400, "furnitureList 不能为空", "furniture_list_missing");
        List<JsonObject> placed = new ArrayList<>();
        for (JsonElement el : arr(b, "furnitureList")) {
            if (Boolean.TRUE.equals(bool(obj(el), "isInScene"))) {
                Map<String, JsonElement> item = new LinkedHashMap<>(obj(el));
                item.put("userId", JsonElementKt.JsonPrimitive(me.id));
                placed.add(new JsonObject(item));
            }
        }
        me.furniture = placed;
        return roomFurniture(me, me.id);
    }

    private JsonElement furnitureCatalog(User me, String userId) {
        User owner = target(me, userId);
        Set<String> placed = furnitureOf(owner).stream().map(f -> s(f, "furnitureId")).collect(Collectors.toSet());
        List<JsonElement> categories = new ArrayList<>();
        for (JsonElement category : catalog) {
            List<JsonElement> items = new ArrayList<>();
            for (JsonElement el : arr(obj(category), "items")) {
                Map<String, JsonElement> item = new LinkedHashMap<>(obj(el));
                boolean inScene = placed.contains(s(obj(el), "furnitureId"));
                item.put("isInScene", JsonElementKt.JsonPrimitive(inScene));
                item.put("isSelected", JsonElementKt.JsonPrimitive(inScene));
                items.add(new JsonObject(item));
            }
            Map<String, JsonElement> c = new LinkedHashMap<>(obj(category));
            c.put("items", new JsonArray(items));
            categories.add(new JsonObject(c));
        }
        return o("userId", owner.id, "catalogVersion", catalogVersion, "catalogHash", catalogHash, "categories", categories);
    }

    private JsonElement syncCatalog(JsonObject b) {
        String hash = s(b, "catalogHash");
        failIf(hash == null || hash.isBlank(), 400, "catalogHash 不能为空", "catalog_hash_missing");
        if (b.get("categories") instanceof JsonArray) {
            catalog = new ArrayList<>(arr(b, "categories"));
        }
        catalogHash = hash;
        catalogVersion = s(b, "catalogVersion") != null ? s(b, "catalogVersion") : catalogVersion;
        int total = catalog.stream().mapToInt(category -> arr(obj(category), "items").size()).sum();
        return o("catalogVersion", catalogVersion, "catalogHash", catalogHash, "totalItems", total, "synced", true);
    }

    private JsonObject position(String roomId, String actorId) {
        Map<String, JsonObject> room = positions.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
        return room.computeIfAbsent(actorId, k -> o("actorUserId", actorId,
                "position", actorId.equals(roomId) ? vec(0, 0, 0) : vec(1.5, 0, 1), "rotation", vec(0, 0, 0), "updatedAt", now()));
    }

    private JsonElement moveSnapshot(User me, String roomUserId) {
        User owner = viewable(me, roomUserId);
        List<JsonObject> actors = owner == me ? List.of(position(owner.id, owner.id))
                : List.of(position(owner.id, owner.id), position(owner.id, me.id));
        return o("roomUserId", owner.id, "actors", actors);
    }

    /** Stores the actors' new places in a room the caller may see; the snapshot and the room socket read them. */
    private JsonElement saveMoves(User me, JsonObject b) {
        User owner = viewable(me, s(b, "roomUserId"));
        List<JsonObject> moved = new ArrayList<>();
        if (b.get("actors") instanceof JsonArray) {
            for (JsonElement el : arr(b, "actors")) {
                String actorId = s(obj(el), "actorUserId");
                if (actorId == null) continue;
                position(owner.id, actorId);
                JsonObject p = o("actorUserId", actorId, "position", obj(el).get("position"),
                        "rotation", obj(el).get("rotation"), "updatedAt", now());
                positions.get(owner.id).put(actorId, p);
                moved.add(p);
            }
        }
        return o("roomUserId", owner.id, "actors", moved, "serverTime", now());
    }

    // ---- friends ----

    private FriendRequest request(User from, User to, String status) {
        return friendRequests.values().stream().filter(r -> r.status.equals(status) && r.from.equals(from.id)
                && r.to.equals(to.id)).findFirst().orElse(null);
    }

    private boolean friends(User a, User b) {
        return request(a, b, "accepted") != null || request(b, a, "accepted") != null;
    }

    private FriendRequest pending(User from, User to) {
        return request(from, to, "pending");
    }

    private static Long distance(User a, User b) {
        if (a.lat == null || b.lat == null) {
            return null;
        }
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6_371_000 * Math.asin(Math.sqrt(h)));
    }

    private JsonObject friendUser(User me, User u) {
        String relation = "none";
        long requestId = 0;
        FriendRequest out = pending(me, u), in = pending(u, me);
        if (u == me) {
            relation = "self";
        } else if (friends(me, u)) {
            relation = "friends";
        } else if (out != null) {
            relation = "pending_sent";
            requestId = out.id;
        } else if (in != null) {
            relation = "pending_received";
            requestId = in.id;
        }
        return o("userId", u.id, "uid", u.id, "nickname", u.nickname, "avatar", u.avatar,
                "phone", u.phone.substring(0, 3) + "****" + u.phone.substring(7), "relationStatus", relation,
                "distanceMeters", distance(me, u), "lastVisitAt", visits.get(me.id + ">" + u.id),
                "requestId", requestId, "online", u.sockets > 0);
    }

    private JsonObject requestDto(User me, FriendRequest r) {
        boolean outgoing = r.from.equals(me.id);
        return o("requestId", r.id, "status", r.status, "direction", outgoing ? "outgoing" : "incoming",
                "user", friendUser(me, usersById.get(outgoing ? r.to : r.from)), "createdAt", r.createdAt,
                "processedAt", r.processedAt == 0 ? null : r.processedAt);
    }

    private JsonElement searchFriends(User me, String q, String phone) {
        String query = q == null ? "" : q.trim().toLowerCase();
        return element(usersById.values().stream().filter(u -> phone != null ? u.phone.equals(phone.trim())
                : !query.isEmpty() && (u.id.equals(query) || u.nickname.toLowerCase().contains(query)))
                .map(u -> friendUser(me, u)).toList());
    }

    private JsonElement createFriendRequest(User me, String targetId) {
        User target = targetId == null ? null : usersById.get(targetId);
        failIf(target == null, 40404, "用户不存在", "user_not_found");
        failIf(target == me, 40010, "不能添加自己为好友", "friend_self");
        failIf(friends(me, target), 40011, "你们已经是好友了", "already_friends");
        FriendRequest request = pending(me, target);
        if (request == null && (request = pending(target, me)) != null) {
            // Both asked each other: the earlier request is accepted.
            request.status = "accepted";
            request.processedAt = now();
        }
        if (request == null) {
            request = new FriendRequest();
            request.id = nextRequestId++;
            request.from = me.id;
            request.to = target.id;
            request.createdAt = now();
            friendRequests.put(request.id, request);
        }
        return requestDto(me, request);
    }

    private JsonElement answerFriendRequest(User me, String id, String action) {
        FriendRequest request = id.matches("\\d+") ? friendRequests.get(Long.parseLong(id)) : null;
        if (request == null || !request.to.equals(me.id) || !request.status.equals("pending")
                || !action.equals("accept") && !action.equals("reject")) {
            throw new ApiError(40402, "好友申请不存在或已处理", "friend_request_not_found");
        }
        request.status = action.equals("accept") ? "accepted" : "rejected";
        request.processedAt = now();
        return requestDto(me, request);
    }

    private JsonElement friendList(User me) {
        return o("friends", usersById.values().stream().filter(u -> u != me && friends(me, u)).map(u -> friendUser(me, u)).toList(),
                "incomingRequests", friendRequests.values().stream().filter(r -> r.status.equals("pending") && r.to.equals(me.id))
                        .map(r -> requestDto(me, r)).toList(),
                "outgoingRequests", friendRequests.values().stream().filter(r -> r.status.equals("pending") && r.from.equals(me.id))
                        .map(r -> requestDto(me, r)).toList());
    }

    private JsonElement saveLocation(User me, JsonObject b) {
        Double lat = number(b, "latitude"), lng = number(b, "longitude");
        failIf(lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180, 400, "位置无效", "invalid_location");
        me.lat = lat;
        me.lng = lng;
        return o("saved", true);
    }

    private JsonElement recommendations(User me, String lat, String lng) {
        if (lat != null && lng != null) {
            me.lat = Double.parseDouble(lat);
            me.lng = Double.parseDouble(lng);
        }
        List<User> nearby = new ArrayList<>(), others = new ArrayList<>();
        for (User u : usersById.values()) {
            if (u == me || friends(me, u)) {
                continue;
            }
            Long d = distance(me, u);
            (d != null && d <= 5000 ? nearby : others).add(u);
        }
        nearby.sort((a, b) -> Long.compare(distance(me, a), distance(me, b)));
        Collections.shuffle(others, random);
        return o("nearby", nearby.stream().map(u -> friendUser(me, u)).toList(),
                "random", others.stream().limit(5).map(u -> friendUser(me, u)).toList());
    }

    // ---- chat WebSocket ----

    /** The stand-in's AI reply: built from what the user said. */
    private static String reply(String said) {
        String text = said.length() > 60 ? said.substring(0, 60) + "…" : said;
        if (said.matches("(?s).*[?？吗呢]\\s*")) {
            return "你问我“" + text + "”，嗯……让我想一想，我觉得答案就藏在你心里，我们一起找找看吧！";
        }
        return "我听到你说“" + text + "”，" + (said.codePointCount(0, said.length()) > 20 ? "说了这么多，" : "") + "我都记住啦！";
    }

    private static List<String> chunks(String text) {
        int[] cps = text.codePoints().toArray();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cps.length; i += 6) {
            out.add(new String(cps, i, Math.min(6, cps.length - i)));
        }
        return out;
    }

    private void addHistory(User u, String role, String modality, String content, int cost, String clientMsgId) {
        u.history.add(o("id", nextMessageId++, "session_id", u.sessionId, "role", role, "modality", modality, "content", content,
                "energy_cost", cost, "client_msg_id", clientMsgId == null ? "" : clientMsgId,
                "created_at", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(now()).atZone(ZONE))));
    }

    /** Both sockets: a ping gets a pong, and the user counts as online while a socket is open. */
    private abstract class Socket extends WebSocketListener {
        final User user;
        WebSocket socket;
        boolean open;

        Socket(User user) {
            this.user = user;
        }

        /** Returns whether the socket is accepted. */
        abstract boolean opened();

        abstract void message(String event, JsonObject data);

        void closed() {
        }

        final void send(String event, JsonObject data) {
            socket.send(o("event", event, "data", data).toString());
        }

        @Override
        public final void onOpen(WebSocket webSocket, Response response) {
            synchronized (StubServer.this) {
                socket = webSocket;
                open = opened();
                user.sockets += open ? 1 : 0;
            }
        }

        @Override
        public final void onMessage(WebSocket webSocket, String text) {
            synchronized (StubServer.this) {
                JsonObject envelope = parse(text);
                String event = String.valueOf(s(envelope, "event"));
                if (open && event.equals("ping")) {
                    webSocket.send(o("event", "pong").toString());
                } else if (open) {
                    message(event, obj(envelope.get("data")));
                }
            }
        }

        @Override
        public final void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public final void onClosed(WebSocket webSocket, int code, String reason) {
            end();
        }

        @Override
        public final void onFailure(WebSocket webSocket, Throwable t, Response response) {
            end();
        }

        private void end() {
            synchronized (StubServer.this) {
                if (open) {
                    open = false;
                    user.sockets--;
                    closed();
                }
            }
        }
    }

    private synchronized MockResponse chatSocket(String token) {
        User u = user(token);
        return u == null ? new MockResponse().setResponseCode(401) : new MockResponse().withWebSocketUpgrade(new ChatSocket(u));
    }

    private final class ChatSocket extends Socket {
        ChatSocket(User user) {
            super(user);
        }

        @Override
        boolean opened() {
            return true;
        }

        @Override
        void message(String event, JsonObject data) {
            if (event.equals("conversation.message.completed")) {
                chatTurn(data);
            } else if (s(data, "msg_id") != null && s(data, "content") != null) {
                // TTS replay of an earlier reply: its audio again.
                send("conversation.audio.delta", audio(s(data, "msg_id"), null));
            }
        }

        private JsonObject audio(String msgId, String clientMsgId) {
            return o("msg_id", msgId, "client_msg_id", clientMsgId, "audio_b64", SILENCE, "sample_rate", SAMPLE_RATE,
                    "format", "pcm", "seq", 0, "total_bytes", 3200, "final", true);
        }

        private void chatTurn(JsonObject data) {
            String content = s(data, "content");
            String clientMsgId = s(data, "client_msg_id");
            if (content == null || content.isBlank()) {
                send("error", o("code", 400, "msg", "消息不能为空", "msg_key", "message_empty"));
                return;
            }
            recoverEnergy(user);
            if (user.energy < TURN_COST) {
                send("error", o("code", 402, "msg", "电量不足，休息一下或补充电量再聊吧", "msg_key", "energy_insufficient"));
                return;
            }
            user.energy -= TURN_COST;
            user.interactions++;
            String modality = s(data, "input_modality");
            addHistory(user, "user", modality == null || modality.isBlank() ? "text" : modality, content.trim(), TURN_COST, clientMsgId);
            String answer = reply(content.trim());
            String msgId = "msg_" + hex(8);
            for (String chunk : chunks(answer)) {
                send("conversation.message.delta", o("content", chunk, "msg_id", msgId, "client_msg_id", clientMsgId));
            }
            send("conversation.audio.delta", audio(msgId, clientMsgId));
            // The reply is kept under the key of the app's reply placeholder ("assistant:" + the
            // user message's client id), so history merges it onto that row, not the user's.
            addHistory(user, "assistant", "text", answer, 0, clientMsgId == null ? null : "assistant:" + clientMsgId);
            // The client keeps server_msg_id as the reply's timestamp.
            send("conversation.message.completed", o("msg_id", msgId, "server_msg_id", now(), "content", answer,
                    "finish_reason", "stop", "client_msg_id", clientMsgId));
        }
    }

    // ---- room WebSocket ----

    private synchronized MockResponse roomSocket(String token, String roomUserId) {
        User u = user(token);
        return u == null ? new MockResponse().setResponseCode(401)
                : new MockResponse().withWebSocketUpgrade(new RoomSocket(u, roomUserId == null ? "" : roomUserId));
    }

    private final class RoomSocket extends Socket {
        final String roomId;
        long epoch;

        RoomSocket(User user, String roomId) {
            super(user);
            this.roomId = roomId;
        }

        private void broadcast(String event, JsonObject data) {
            for (RoomSocket other : rooms.getOrDefault(roomId, List.of())) {
                if (other != this) {
                    other.send(event, data);
                }
            }
        }

        @Override
        boolean opened() {
            User owner = usersById.get(roomId);
            if (owner == null || owner != user && !friends(user, owner)) {
                send("room.enter.rejected", o("roomUserId", roomId, "reason", "not_friend", "message", "只能拜访好友的小屋",
                        "serverTime", now()));
                socket.close(1000, "rejected");
                return false;
            }
            List<RoomSocket> present = rooms.computeIfAbsent(roomId, k -> new ArrayList<>());
            present.add(this);
            if (owner != user) {
                visits.put(user.id + ">" + roomId, now());
            }
            // The owner's pet is always in the room, and so is everyone connected to it.
            Set<JsonObject> actors = new LinkedHashSet<>();
            actors.add(position(roomId, roomId));
            present.forEach(other -> actors.add(position(roomId, other.user.id)));
            send("room.positions.sync", o("roomUserId", roomId, "actors", new ArrayList<>(actors), "serverTime", now()));
            JsonObject mine = position(roomId, user.id);
            broadcast("room.actor.entered", o("roomUserId", roomId, "actorUserId", user.id, "position", mine.get("position"),
                    "rotation", mine.get("rotation"), "serverTime", now()));
            return true;
        }

        @Override
        void message(String event, JsonObject data) {
            if (event.equals("room.positions.sync")) {
                List<JsonElement> moved = new ArrayList<>();
                for (JsonElement el : arr(data, "actors")) {
                    String actorId = s(obj(el), "actorUserId");
                    if (actorId != null && positions.get(roomId).containsKey(actorId)) {
                        JsonObject p = o("actorUserId", actorId, "position", obj(el).get("position"),
                                "rotation", obj(el).get("rotation"), "updatedAt", now());
                        positions.get(roomId).put(actorId, p);
                        moved.add(p);
                    }
                }
                broadcast("room.positions.sync", o("roomUserId", roomId, "actors", moved, "serverTime", now()));
            } else if (event.equals("room.ai.chat.human.message")) {
                aiTurn(data);
            }
        }

        private void aiTurn(JsonObject data) {
            String content = s(data, "content");
            if (content == null || content.isBlank()) {
                send("room.error", o("code", 400, "msg", "消息不能为空", "msg_key", "message_empty"));
                return;
            }
            String visitor = s(data, "visitorUserId") != null ? s(data, "visitorUserId") : user.id;
            String clientId = s(data, "clientMessageId");
            epoch++;
            send("room.ai.chat.human.message.accepted", o("roomUserId", roomId, "visitorUserId", visitor, "epoch", epoch,
                    "messageId", clientId != null ? clientId : "h_" + hex(6), "content", content.trim(), "serverTime", now()));
            String answer = reply(content.trim());
            String msgId = "r_" + hex(8);
            for (String chunk : chunks(answer)) {
                send("room.ai.chat.ai.message.delta", aiMessage(visitor, msgId, chunk));
            }
            send("room.ai.chat.ai.audio.delta", o("roomUserId", roomId, "visitorUserId", visitor, "epoch", epoch,
                    "messageId", msgId, "speakerId", roomId, "speakerRole", "pet", "playOrder", 0, "audioText", answer,
                    "audioB64", SILENCE, "sampleRate", SAMPLE_RATE, "format", "pcm", "final", true));
            send("room.ai.chat.ai.message.completed", aiMessage(visitor, msgId, answer));
            send("room.ai.chat.done", o("roomUserId", roomId, "visitorUserId", visitor, "epoch", epoch, "serverTime", now()));
        }

        private JsonObject aiMessage(String visitor, String msgId, String content) {
            return o("roomUserId", roomId, "visitorUserId", visitor, "epoch", epoch, "messageId", msgId, "speakerId", roomId,
                    "speakerRole", "pet", "targetId", visitor, "phase", "reply", "playOrder", 0, "content", content, "serverTime", now());
        }

        @Override
        void closed() {
            rooms.get(roomId).remove(this);
            if (!user.id.equals(roomId)) {
                positions.get(roomId).remove(user.id);
            }
            broadcast("room.actor.left", o("roomUserId", roomId, "actorUserId", user.id, "serverTime", now()));
        }
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs; pairs with a null value are left out. */
    private static JsonObject o(Object... pairs) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put((String) pairs[i], element(pairs[i + 1]));
            }
        }
        return new JsonObject(map);
    }

    private static JsonElement element(Object value) {
        return value instanceof JsonElement ? (JsonElement) value
                : value instanceof String ? JsonElementKt.JsonPrimitive((String) value)
                : value instanceof Number ? JsonElementKt.JsonPrimitive((Number) value)
                : value instanceof Boolean ? JsonElementKt.JsonPrimitive((Boolean) value)
                : new JsonArray(((List<?>) value).stream().map(StubServer::element).toList());
    }

    private static JsonObject parse(String text) {
        try {
            return obj(Json.Default.parseToJsonElement(text));
        } catch (RuntimeException e) {
            return EMPTY;
        }
    }

    private static JsonObject obj(JsonElement element) {
        return element instanceof JsonObject ? (JsonObject) element : EMPTY;
    }

    private static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonArray ? (JsonArray) e : new JsonArray(List.of());
    }

    /** The primitive under key; a missing key or a non-primitive reads as JSON null. */
    private static JsonPrimitive value(JsonObject o, String key) {
        return o.get(key) instanceof JsonPrimitive ? (JsonPrimitive) o.get(key) : JsonNull.INSTANCE;
    }

    private static String s(JsonObject o, String key) {
        return JsonElementKt.getContentOrNull(value(o, key));
    }

    private static Integer integer(JsonObject o, String key) {
        return JsonElementKt.getIntOrNull(value(o, key));
    }

    private static Double number(JsonObject o, String key) {
        return JsonElementKt.getDoubleOrNull(value(o, key));
    }

    private static Boolean bool(JsonObject o, String key) {
        return JsonElementKt.getBooleanOrNull(value(o, key));
    }

    private static int parseInt(String text, int fallback) {
        return text != null && text.matches("\\d{1,9}") ? Integer.parseInt(text) : fallback;
    }

    private static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
