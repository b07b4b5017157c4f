/*
 * Stands in for the app's backend server (the host behind Url.BASE_URL / ApiManager), its websocket
 * (ApiRequestService, ws://<host>/websocket/<userid>) and the Aliyun OSS bucket that
 * UploadImageUtil puts images and videos into. Everything is kept in memory, on 127.0.0.1 only.
 *
 * Wire format (see RetrofitHttpClient / HttpCallback): form-encoded POSTs (one GET) to <base>/<path>
 * with an optional "token" header; replies {"status_code":200,"message":"..","data":{..}} where
 * data.status 0 means success; status_code 1008 when an endpoint that needs a token gets none or a
 * bad one. OSS: path-style PUT/GET http://127.0.0.1:PORT/<bucket>/<key> (the OSS SDK uses path style
 * for an IP endpoint).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer {

    // ------------------------------------------------------------------ state

    static class User {
        int id;
        String userid, phone, passwordHash, salt;
        String nickname = "", userlogo = "", gender = "", orientation = "", secondrole = "", hobby = "",
                lable = "", info = "", city = "", shape = "", age = "", emotional = "", backgroundImage = "",
                useralbum = "";
        int ageNum;
        double lng, lat;
        boolean hasPosition;
        int vip;
        String vipDuedate;
        double coin;
        long lastActive, registerTime;
        boolean easemob;
    }

    static class Post {
        int id;
        String uuid, userId, images = "", video = "", text = "", city = "";
        double lng, lat;
        long time;
        final Set<String> praisers = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static class Reply {
        int id;
        String uuid, userId, nickname, userlogo, text;
        long time;
        final List<SubReply> subs = new ArrayList<>();
    }

    static class SubReply {
        int id, replyId, replyType;
        String uuid, postId, postNickname, postUserlogo, targetId, targetNickname, text;
        long time;
    }

    static class Visit {
        String visitor, target;
        int count;
        long time;
    }

    static class AboutMe {
        String owner, actor, postUuid, content;
        int type; // 0 praise, 1 reply
        long time;
    }

    static class Notice {
        int id;
        String userid; // null = every user
        String title, content, url;
        int type;
        long time;
    }

    static class Identity {
        int id, identityType, state; // state 1 reviewing, 2 rejected, 3 passed
        String userId, frontImage, backImage;
    }

    static class Order {
        String orderId, userid, title, price;
        int type; // 0 vip, 1 coin
        int months;
        String state = "created"; // created -> prepaid once a pay order string is issued; never paid here
        String payChannel;
    }

    static class Sts {
        String accessKeyId, accessKeySecret, securityToken;
        long expires;
    }

    static class StoredObject {
        byte[] data;
        String contentType;
    }

    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> userByPhone = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // phone -> {code, expiry}
    private final Map<String, String> tokens = new HashMap<>(); // token -> userid
    private final Map<String, String> tokenOfUser = new HashMap<>();
    private final Map<String, String> umengTokens = new HashMap<>(); // one-click token -> phone
    private final Map<String, String> openIds = new HashMap<>(); // type:openId -> userid
    private final Map<String, Set<String>> follows = new HashMap<>(); // a -> whom a follows
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, Set<String>> friendRequests = new HashMap<>(); // target -> requesters
    private final Map<String, Set<String>> blackList = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private final Map<String, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Reply> replies = new HashMap<>();
    private final List<Visit> visits = new ArrayList<>();
    private final List<AboutMe> aboutMe = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, Identity> identities = new HashMap<>(); // userid:type
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Sts> stsTokens = new HashMap<>();
    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>(); // bucket/key
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    private final Map<String, Integer> frames = new ConcurrentHashMap<>(); // userid -> text frames received
    private final List<Map<String, Object>> tagGroups = new ArrayList<>();
    private final JsonObject version = new JsonObject();

    private int nextUserNo = 100001, nextId = 1;
    private final String bucket = "qingzhu-local";
    private final String ossArea = "hangzhou";

    private MockWebServer server;
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());

    public BackendServer() {
        setVersion(1, 0, "当前已是最新版本", "", null);
        addTagGroup("兴趣", "旅行", "电影", "音乐", "健身", "美食", "摄影", "游戏", "读书");
        addTagGroup("性格", "温柔", "开朗", "安静", "幽默", "直率", "慢热");
        addTagGroup("生活", "宅", "夜猫子", "早起", "养宠物", "爱做饭");
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public int start(int port) throws Exception {
        MOCK_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    // MockWebServer keeps every request for takeRequest(); drop them so uploads don't pile up.
                    while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                    }
                    return handle(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        log("backend stand-in listening on " + url());
        return server.getPort();
    }

    public int port() {
        return server.getPort();
    }

    /** Base URL for HttpUtils.initMainClient; ends with "/" so both "a/b" and "/a/b" paths land on /a/b. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Prefix for the websocket; the app appends the userid. */
    public String websocketUrl() {
        return "ws://127.0.0.1:" + port() + "/websocket/";
    }

    /** OSS endpoint for OSSClient (no trailing slash); objects live at ossEndpoint()/bucket/key. */
    public String ossEndpoint() {
        return "http://127.0.0.1:" + port();
    }

    public String bucketName() {
        return bucket;
    }

    public void stop() throws Exception {
        for (WebSocket ws : sockets.values()) {
            ws.close(1001, "server stopping");
        }
        sockets.clear();
        if (server != null) {
            server.shutdown();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        final BackendServer backend = new BackendServer();
        backend.start(port);
        System.out.println("BASE_URL=" + backend.url());
        System.out.println("WEBSOCKET=" + backend.websocketUrl());
        System.out.println("OSS_ENDPOINT=" + backend.ossEndpoint() + " bucket=" + backend.bucketName());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                backend.stop();
            } catch (Exception ignored) {
            }
        }));
        new CountDownLatch(1).await();
    }

    // ------------------------------------------------------------------ state readers / setters for tests

    /** The latest verification code sent to this phone, or null. */
    public String codeFor(String phone) {
        synchronized (lock) {
            String[] c = codes.get(phone);
            return c == null ? null : c[0];
        }
    }

    public String tokenFor(String userid) {
        synchronized (lock) {
            return tokenOfUser.get(userid);
        }
    }

    public String userIdForPhone(String phone) {
        synchronized (lock) {
            return userByPhone.get(phone);
        }
    }

    /** Registers a user directly (as a finished registration); returns its userid. */
    public String createUser(String phone, String password, String nickname, String gender, String city) {
        synchronized (lock) {
            User u = userForPhone(phone);
            if (password != null) setPassword(u, password);
            if (nickname != null) u.nickname = nickname;
            if (gender != null) u.gender = gender;
            if (city != null) u.city = city;
            return u.userid;
        }
    }

    /** Issues a token for the user as a login would. */
    public String login(String userid) {
        synchronized (lock) {
            return newToken(users.get(userid));
        }
    }

    public void invalidateToken(String userid) {
        synchronized (lock) {
            String t = tokenOfUser.remove(userid);
            if (t != null) tokens.remove(t);
        }
    }

    /** Makes a one-click (umeng) login token stand for a phone number. */
    public void bindUmengToken(String umToken, String phone) {
        synchronized (lock) {
            umengTokens.put(umToken, phone);
        }
    }

    public void setPosition(String userid, double lng, double lat) {
        synchronized (lock) {
            User u = users.get(userid);
            u.lng = lng;
            u.lat = lat;
            u.hasPosition = true;
            u.lastActive = System.currentTimeMillis();
        }
    }

    public void setProfileField(String userid, String field, String value) {
        synchronized (lock) {
            applyField(users.get(userid), field, value);
        }
    }

    public void setVip(String userid, int vip, String vipDuedate) {
        synchronized (lock) {
            User u = users.get(userid);
            u.vip = vip;
            u.vipDuedate = vipDuedate;
        }
    }

    public int vipOf(String userid) {
        synchronized (lock) {
            return users.get(userid).vip;
        }
    }

    public void setCoin(String userid, double coin) {
        synchronized (lock) {
            users.get(userid).coin = coin;
        }
    }

    public void setVersion(int versionCode, int limitCode, String content, String url, String videoUrl) {
        synchronized (lock) {
            version.addProperty("versionCode", versionCode);
            version.addProperty("limitCode", limitCode);
            version.addProperty("content", content);
            version.addProperty("url", url);
            if (videoUrl == null) version.remove("videoUrl");
            else version.addProperty("videoUrl", videoUrl);
        }
    }

    /** userid null sends the notice to everyone. */
    public void addSystemNotice(String userid, String title, String content) {
        synchronized (lock) {
            Notice n = new Notice();
            n.id = nextId++;
            n.userid = userid;
            n.title = title;
            n.content = content;
            n.time = System.currentTimeMillis();
            notices.add(n);
        }
    }

    /** Reviews an identity application: state 2 rejected, 3 passed. */
    public void setIdentityState(String userid, int identityType, int state) {
        synchronized (lock) {
            Identity id = identities.get(userid + ":" + identityType);
            if (id == null) throw new IllegalStateException("no identity application");
            id.state = state;
            addSystemNotice(userid, "认证审核", state == 3 ? "你的认证已通过审核" : "你的认证未通过审核");
        }
    }

    public void addTagGroup(String typeName, String... tags) {
        synchronized (lock) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("typeName", typeName);
            List<String> l = new ArrayList<>();
            Collections.addAll(l, tags);
            g.put("userLableInfoList", l);
            tagGroups.add(g);
        }
    }

    /** The user as the app would receive it (BaseData JSON). */
    public JsonObject profile(String userid) {
        synchronized (lock) {
            User u = users.get(userid);
            return u == null ? null : userJson(u, u);
        }
    }

    public boolean follows(String a, String b) {
        synchronized (lock) {
            return set(follows, a).contains(b);
        }
    }

    public boolean areFriends(String a, String b) {
        synchronized (lock) {
            return set(friends, a).contains(b);
        }
    }

    public boolean hasFriendRequest(String from, String to) {
        synchronized (lock) {
            return set(friendRequests, to).contains(from);
        }
    }

    public void addToBlackList(String userid, String blocked) {
        synchronized (lock) {
            set(blackList, userid).add(blocked);
        }
    }

    public List<Map<String, String>> reports() {
        synchronized (lock) {
            return new ArrayList<>(reports);
        }
    }

    public List<Map<String, String>> feedbacks() {
        synchronized (lock) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** orderId -> state ("created", or "prepaid" once a pay order string was issued). */
    public Map<String, String> orders() {
        synchronized (lock) {
            Map<String, String> m = new LinkedHashMap<>();
            for (Order o : orders.values()) m.put(o.orderId, o.state);
            return m;
        }
    }

    public List<String> postUuidsOf(String userid) {
        synchronized (lock) {
            List<String> l = new ArrayList<>();
            for (Post p : posts.values()) if (p.userId.equals(userid)) l.add(p.uuid);
            return l;
        }
    }

    /** Bytes stored by an OSS upload, by "bucket/key" or by key alone. */
    public byte[] uploaded(String key) {
        StoredObject o = objects.get(key);
        if (o == null) o = objects.get(bucket + "/" + key);
        return o == null ? null : o.data;
    }

    public Set<String> uploadedKeys() {
        return new HashSet<>(objects.keySet());
    }

    public boolean isOnline(String userid) {
        return sockets.containsKey(userid);
    }

    /** Text frames (the app's heartbeats) received on the user's websocket. */
    public int heartbeats(String userid) {
        return frames.getOrDefault(userid, 0);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final Set<String> PUBLIC = new HashSet<>();

    static {
        Collections.addAll(PUBLIC, "qingzhu/getAuthCode", "qingzhu/authCode_login", "qingzhu/password_login",
                "qingzhu/umengLogin", "qingzhu/userBindInfo", "qingzhu/userBindRegister", "userVersion/checkUserVersion");
    }

    private MockResponse handle(RecordedRequest request) throws Exception {
        String method = request.getMethod();
        String full = request.getPath();
        String path = full;
        String query = "";
        int q = full.indexOf('?');
        if (q >= 0) {
            path = full.substring(0, q);
            query = full.substring(q + 1);
        }
        path = path.replaceAll("/+", "/");
        if (path.startsWith("/")) path = path.substring(1);

        if (path.startsWith("websocket/") && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            final String userid = path.substring("websocket/".length());
            log("websocket open for " + userid);
            return new MockResponse().withWebSocketUpgrade(socketListener(userid));
        }
        if (path.startsWith(bucket + "/") && ("PUT".equals(method) || "GET".equals(method))) {
            return oss(method, path, request);
        }

        Map<String, String> p = new HashMap<>();
        parseForm(query, p);
        if ("POST".equals(method) || "PUT".equals(method)) {
            parseForm(request.getBody().clone().readUtf8(), p);
        }
        Map<String, String> shown = new HashMap<>(p);
        if (shown.containsKey("password")) shown.put("password", "***");
        log(method + " /" + path + " " + shown);
        String token = request.getHeader("token");
        synchronized (lock) {
            User me = token == null ? null : users.get(tokens.get(token));
            if (me != null) me.lastActive = System.currentTimeMillis();
            if (!PUBLIC.contains(path) && me == null) {
                JsonObject data = new JsonObject();
                data.addProperty("status", 1);
                data.addProperty("message", "登录已失效，请重新登录");
                return reply(1008, "登录已失效，请重新登录", data);
            }
            JsonObject data = route(path, p, me);
            if (data == null) {
                return new MockResponse().setResponseCode(404).setBody("no such endpoint: /" + path);
            }
            return reply(200, data.has("message") ? data.get("message").getAsString() : "请求成功", data);
        }
    }

    private MockResponse reply(int statusCode, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", statusCode);
        o.addProperty("message", message);
        o.add("data", data);
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(gson.toJson(o));
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private WebSocketListener socketListener(final String userid) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                WebSocket old = sockets.put(userid, webSocket);
                if (old != null && old != webSocket) old.close(1000, "replaced");
                touch(userid);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // The app's heartbeat is an empty text frame; it is answered in kind.
                frames.merge(userid, 1, Integer::sum);
                touch(userid);
                webSocket.send(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(userid, webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(userid, webSocket);
            }
        };
    }

    private void touch(String userid) {
        synchronized (lock) {
            User u = users.get(userid);
            if (u != null) u.lastActive = System.currentTimeMillis();
        }
    }

    // ------------------------------------------------------------------ OSS

    private MockResponse oss(String method, String path, RecordedRequest request) throws Exception {
        String key = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
        if ("GET".equals(method)) {
            StoredObject o = objects.get(key);
            if (o == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
            return new MockResponse().setHeader("Content-Type", o.contentType)
                    .setHeader("ETag", "\"" + md5Hex(o.data).toUpperCase(Locale.ROOT) + "\"")
                    .setBody(new Buffer().write(o.data));
        }
        String auth = request.getHeader("Authorization");
        String securityToken = request.getHeader("x-oss-security-token");
        synchronized (lock) {
            String akid = auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4
                    ? auth.substring(4, auth.indexOf(':')) : null;
            Sts sts = akid == null ? null : stsTokens.get(akid);
            if (sts == null || !sts.securityToken.equals(securityToken)) {
                return ossError(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            }
            if (sts.expires < System.currentTimeMillis()) {
                return ossError(403, "SecurityTokenExpired", "The security token you provided has expired.");
            }
        }
        byte[] data = request.getBody().readByteArray();
        StoredObject o = new StoredObject();
        o.data = data;
        String ct = request.getHeader("Content-Type");
        o.contentType = ct == null ? "application/octet-stream" : ct;
        objects.put(key, o);
        log("OSS stored " + key + " (" + data.length + " bytes)");
        return new MockResponse().setResponseCode(200)
                .setHeader("ETag", "\"" + md5Hex(data).toUpperCase(Locale.ROOT) + "\"")
                .setHeader("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""))
                .setHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)))
                .setHeader("Content-Length", "0");
    }

    private MockResponse ossError(int httpCode, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID().toString().replace("-", "")
                + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        return new MockResponse().setResponseCode(httpCode).setHeader("Content-Type", "application/xml").setBody(xml);
    }

    /** CRC-64/XZ (ECMA-182 polynomial, reflected), the checksum OSS reports for an object. */
    static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) {
            crc ^= (b & 0xff);
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    // ------------------------------------------------------------------ endpoints

    /**
     * The app server registers each user at the IM server (password = userid). Here that server is the
     * chat SDK stand-in, which only exists when the app runs in this process.
     */
    private static void registerChatAccount(String userid) {
        try {
            com.hyphenate.chat.EMClient.getInstance().createAccount(userid, userid);
        } catch (Throwable alreadyThereOrNoApp) {
            log("chat account " + userid + ": " + alreadyThereOrNoApp);
        }
    }

    private JsonObject route(String path, Map<String, String> p, User me) {
        switch (path) {
            // ---- login / account
            case "qingzhu/getAuthCode": return getAuthCode(p);
            case "qingzhu/authCode_login": return authCodeLogin(p);
            case "qingzhu/password_login": return passwordLogin(p);
            case "qingzhu/umengLogin": return umengLogin(p);
            case "qingzhu/userBindInfo": return userBindInfo(p);
            case "qingzhu/userBindRegister": return userBindRegister(p);
            case "qingzhu/easemob": {
                User u = user(p.get("user_id"));
                if (u == null) return fail("用户不存在");
                u.easemob = true;
                registerChatAccount(u.userid);
                return ok("注册成功");
            }
            case "qingzhu/updatePassword": {
                User u = user(p.get("user_id"));
                if (u != me) return fail("无权操作");
                String pw = p.get("password");
                if (pw == null || pw.length() < 6) return fail("密码至少6位");
                setPassword(u, pw);
                return ok("修改成功");
            }
            case "qingzhu/getUserInfo": return getUserInfo(p, me);
            case "qingzhu/userDetails": return userDetails(p, me);
            case "qingzhu/updateUserInfo": {
                User u = user(p.get("userid"));
                if (u != me) return fail("无权操作");
                if (!applyField(u, p.get("field"), nz(p.get("updateInfo")))) return fail("不支持修改该字段");
                JsonObject d = ok("修改成功");
                d.add("info", userJson(u, u));
                return d;
            }
            case "qingzhu/updateUserRoleInfo": {
                User u = user(p.get("user_id"));
                if (u != me) return fail("无权操作");
                u.orientation = nz(p.get("orientation"));
                u.secondrole = nz(p.get("secondrole"));
                return ok("修改成功");
            }
            case "qingzhu/userLableInfo": {
                JsonObject d = ok("请求成功");
                JsonObject info = new JsonObject();
                info.add("userLableTagList", gson.toJsonTree(tagGroups));
                d.add("info", info);
                return d;
            }
            case "qingzhu/userSelfPage": {
                User u = user(p.get("user_id"));
                if (u == null) return fail("用户不存在");
                JsonObject page = new JsonObject();
                page.addProperty("userid", u.userid);
                page.addProperty("friendCount", set(friends, u.userid).size());
                page.addProperty("followCount", set(follows, u.userid).size());
                page.addProperty("fansCount", fansOf(u.userid).size());
                page.addProperty("userCoin", (int) u.coin);
                JsonObject info = new JsonObject();
                info.add("userSelfPage", page);
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            case "qingzhu/userFeedback": {
                Map<String, String> f = new LinkedHashMap<>();
                f.put("user_id", me.userid);
                f.put("feedbackType", nz(p.get("feedbackType")));
                f.put("feedbackText", nz(p.get("feedbackText")));
                f.put("feedbackImage", nz(p.get("feedbackImage")));
                f.put("time", String.valueOf(System.currentTimeMillis()));
                feedbacks.add(f);
                return ok("感谢您的反馈");
            }
            case "qingzhu/getOssStsToken": return ossToken();
            case "userVersion/checkUserVersion": {
                JsonObject d = ok("请求成功");
                JsonObject info = new JsonObject();
                info.add("userVersionEntity", version.deepCopy());
                d.add("info", info);
                return d;
            }
            // ---- positions
            case "position/getUserPosition": {
                User u = user(p.get("userid"));
                if (u != me) return fail("无权操作");
                u.lng = dbl(p.get("userLng"));
                u.lat = dbl(p.get("userLat"));
                u.hasPosition = true;
                return ok("位置已更新");
            }
            case "position/getNearBy": return nearBy(p, me);
            case "position/getSameCity": return sameCity(p, me);
            // ---- relations
            case "userRelation/applyFriend": return applyFriend(p, me);
            case "userRelation/applyThrough": return applyThrough(p, me);
            case "userRelation/applyReject": {
                String from = p.get("friend_id");
                boolean had = set(friendRequests, me.userid).remove(from);
                return had ? ok("已拒绝") : fail("没有该好友申请");
            }
            case "userRelation/queryUserRelation": {
                String a = p.get("user_id"), b = p.get("friend_id");
                int st = set(friends, a).contains(b) ? 2 : set(friendRequests, b).contains(a) ? 1 : 0;
                JsonObject d = ok("请求成功");
                d.addProperty("status", st);
                return d;
            }
            case "userRelation/queryFollow": {
                JsonObject d = ok("请求成功");
                d.addProperty("status", set(follows, p.get("user_id")).contains(p.get("friend_id")) ? 1 : 0);
                return d;
            }
            case "userRelation/applyFollow": {
                User target = user(p.get("friend_id"));
                if (target == null) return fail("用户不存在");
                if (target == me) return fail("不能关注自己");
                return set(follows, me.userid).add(target.userid) ? ok("关注成功") : fail("已关注");
            }
            case "userRelation/cancelFollow":
                return set(follows, me.userid).remove(p.get("friend_id")) ? ok("已取消关注") : fail("未关注");
            case "userRelation/deleteFriend": {
                String other = p.get("friend_id");
                boolean had = set(friends, me.userid).remove(other);
                set(friends, other).remove(me.userid);
                return had ? ok("删除成功") : fail("对方不是你的好友");
            }
            case "userRelation/getFriendsList": return userList(set(friends, p.get("user_id")), p, me);
            case "userRelation/getFollowList": return userList(set(follows, p.get("user_id")), p, me);
            case "userRelation/getFansList": return userList(fansOf(p.get("user_id")), p, me);
            case "userRelation/reportUser":
            case "userRelation/reportDynamic": {
                Map<String, String> r = new LinkedHashMap<>();
                r.put("kind", path.endsWith("reportUser") ? "user" : "dynamic");
                r.put("user_id", me.userid);
                r.put("report_id", nz(p.get("report_id")));
                r.put("uuid", nz(p.get("uuid")));
                r.put("reportType", nz(p.get("reportType")));
                r.put("reportInfo", nz(p.get("reportInfo")));
                r.put("filePath", nz(p.get("filePath")));
                r.put("time", String.valueOf(System.currentTimeMillis()));
                reports.add(r);
                return ok("举报成功，我们会尽快处理");
            }
            // ---- footprints
            case "userFootPrint/getVisitFootPrint": return footprints(p, me, true);
            case "userFootPrint/getUserFootPrint": return footprints(p, me, false);
            // ---- posts
            case "userDynamic/releaseDynamic": return releaseDynamic(p, me);
            case "userDynamic/deleteDynamic": {
                Post post = posts.get(p.get("uuid"));
                if (post == null) return fail("动态不存在");
                if (!post.userId.equals(me.userid)) return fail("只能删除自己的动态");
                posts.remove(post.uuid);
                for (Reply r : post.replies) replies.remove(r.id);
                return ok("删除成功");
            }
            case "userDynamic/getDynamicList": {
                List<Post> l = new ArrayList<>();
                for (Post post : posts.values()) if (post.userId.equals(p.get("user_id"))) l.add(post);
                sortNewest(l);
                return postList("userDynamicList", l, p, me);
            }
            case "userDynamic/getUserNearByDynamic": {
                double lng = dbl(p.get("userLng")), lat = dbl(p.get("userLat")), dist = dbl(p.get("distance"));
                List<Post> l = new ArrayList<>();
                for (Post post : posts.values()) {
                    if ((post.lng != 0 || post.lat != 0) && km(lng, lat, post.lng, post.lat) <= dist) l.add(post);
                }
                sortNewest(l);
                return postList("userDynamicShowList", l, p, me);
            }
            case "userDynamic/getUserFollowDynamic": {
                Set<String> who = set(follows, p.get("user_id"));
                List<Post> l = new ArrayList<>();
                for (Post post : posts.values()) if (who.contains(post.userId)) l.add(post);
                sortNewest(l);
                return postList("userDynamicShowList", l, p, me);
            }
            case "userDynamic/getRecommendDynamic": {
                List<Post> l = new ArrayList<>();
                for (Post post : posts.values()) if (!post.userId.equals(p.get("user_id"))) l.add(post);
                sortNewest(l);
                Collections.sort(l, new Comparator<Post>() {
                    @Override
                    public int compare(Post a, Post b) {
                        return Integer.compare(heat(b), heat(a));
                    }
                });
                return postList("userDynamicShowList", l, p, me);
            }
            case "userDynamic/getDynamicBrief": {
                JsonObject info = new JsonObject();
                info.add("briefList", brief(p.get("user_id")));
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            case "userDynamic/userPraise": return praise(p, me);
            case "userDynamic/replyDynamic": return replyDynamic(p, me);
            case "userDynamic/applyReplyMessage": return applyReplyMessage(p, me);
            case "userDynamic/getReplyMessageList": {
                Reply r = replies.get((int) dbl(p.get("reply_id")));
                if (r == null) return fail("评论不存在");
                JsonArray arr = new JsonArray();
                for (SubReply s : page(r.subs, p)) arr.add(subJson(s));
                JsonObject info = new JsonObject();
                info.add("replyMessageList", arr);
                info.addProperty("totalCount", r.subs.size());
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            case "userDynamic/getUserReplyList": {
                Post post = posts.get(p.get("uuid"));
                if (post == null) return fail("动态已删除");
                User viewer = user(p.get("visit_id"));
                if (viewer == null) viewer = me;
                JsonArray arr = new JsonArray();
                for (Reply r : page(post.replies, p)) arr.add(replyJson(r));
                JsonObject info = new JsonObject();
                info.add("userDynamicDetail", postJson(post, viewer, dbl(p.get("visit_lng")), dbl(p.get("visit_lat"))));
                info.add("userReplyList", arr);
                info.addProperty("totalCount", post.replies.size());
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            // ---- notices
            case "userNotice/getPraiseAndReply": {
                List<AboutMe> l = new ArrayList<>();
                for (AboutMe a : aboutMe) if (a.owner.equals(p.get("user_id"))) l.add(0, a);
                JsonArray arr = new JsonArray();
                for (AboutMe a : page(l, p)) arr.add(aboutMeJson(a));
                JsonObject info = new JsonObject();
                info.add("userPraiseAndReplyList", arr);
                info.addProperty("totalCount", l.size());
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            case "userNotice/getSystemNotice": {
                List<Notice> l = new ArrayList<>();
                for (Notice n : notices) if (n.userid == null || n.userid.equals(me.userid)) l.add(0, n);
                JsonArray arr = new JsonArray();
                for (Notice n : page(l, p)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", n.id);
                    o.addProperty("nid", String.valueOf(n.id));
                    o.addProperty("title", n.title);
                    o.addProperty("content", n.content);
                    o.addProperty("url", nz(n.url));
                    o.addProperty("userlogo", "");
                    o.addProperty("type", n.type);
                    o.addProperty("bothTime", n.time);
                    o.addProperty("timeStamp", stamp(n.time));
                    o.addProperty("userid", me.userid);
                    arr.add(o);
                }
                JsonObject info = new JsonObject();
                info.add("userNoticeList", arr);
                info.addProperty("totalCount", l.size());
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            // ---- identity
            case "userIdentity/applyUserIdentityAuth": {
                User u = user(p.get("user_id"));
                if (u != me) return fail("无权操作");
                int type = (int) dbl(p.get("identityType"));
                if (nz(p.get("frontImage")).isEmpty() || nz(p.get("backImage")).isEmpty()) return fail("请上传证件照片");
                Identity id = identities.get(u.userid + ":" + type);
                if (id != null && (id.state == 1 || id.state == 3)) return fail(id.state == 1 ? "审核中，请耐心等待" : "已通过认证");
                if (id == null) {
                    id = new Identity();
                    id.id = nextId++;
                    id.userId = u.userid;
                    id.identityType = type;
                    identities.put(u.userid + ":" + type, id);
                }
                id.frontImage = p.get("frontImage");
                id.backImage = p.get("backImage");
                id.state = 1;
                return ok("提交成功，等待审核");
            }
            case "userIdentity/getUserIndentityInfo": {
                Identity id = identities.get(p.get("user_id") + ":" + (int) dbl(p.get("type")));
                JsonObject info = new JsonObject();
                if (id != null) info.add("userIdentity", identityJson(id));
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            // ---- wallet / vip / pay
            case "userPayment/getUserVip": {
                User u = user(p.get("user_id"));
                if (u == null) return fail("用户不存在");
                JsonObject vip = new JsonObject();
                vip.addProperty("vip", u.vip);
                if (u.vipDuedate != null) vip.addProperty("vipDuedate", u.vipDuedate);
                vip.add("userVipOptsList", options(u, 0));
                JsonObject info = new JsonObject();
                info.add("userVip", vip);
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            case "userPayment/getUserWallet": {
                User u = user(p.get("user_id"));
                if (u == null) return fail("用户不存在");
                JsonObject w = new JsonObject();
                w.addProperty("coin", u.coin);
                w.addProperty("vip", u.vip);
                w.add("userVipOptsList", options(u, 1));
                JsonObject info = new JsonObject();
                info.add("userWallet", w);
                info.addProperty("coin", u.coin);
                JsonObject d = ok("请求成功");
                d.add("info", info);
                return d;
            }
            case "userWxPay/unifiedOrder": return wxPay(p, me);
            case "userAliPay/alipayOrder": return aliPay(p, me);
            default:
                return null;
        }
    }

    // ---- login

    private JsonObject getAuthCode(Map<String, String> p) {
        String phone = nz(p.get("userPhone")).trim();
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String[] old = codes.get(phone);
        long now = System.currentTimeMillis();
        if (old != null && Long.parseLong(old[1]) - 4 * 60_000L > now) return fail("验证码发送太频繁，请稍后再试");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(phone, new String[]{code, String.valueOf(now + 5 * 60_000L)});
        log("verification code for " + phone + " (" + p.get("bussiness") + "): " + code);
        return ok("验证码已发送");
    }

    private boolean checkCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject authCodeLogin(Map<String, String> p) {
        String phone = nz(p.get("userPhone")).trim();
        if (!checkCode(phone, p.get("authCode"))) return fail("验证码错误或已过期");
        return loggedIn(userForPhone(phone));
    }

    private JsonObject passwordLogin(Map<String, String> p) {
        User u = users.get(userByPhone.get(nz(p.get("userPhone")).trim()));
        if (u == null) return fail("账号不存在");
        if (u.passwordHash == null) return fail("未设置密码，请使用验证码登录");
        if (!u.passwordHash.equals(hash(u.salt, nz(p.get("password"))))) return fail("账号或密码错误");
        return loggedIn(u);
    }

    private JsonObject umengLogin(Map<String, String> p) {
        String phone = umengTokens.get(p.get("token"));
        if (phone == null) return fail("一键登录失败，请使用验证码登录");
        return loggedIn(userForPhone(phone));
    }

    private JsonObject userBindInfo(Map<String, String> p) {
        User u = users.get(openIds.get(p.get("type") + ":" + p.get("openId")));
        if (u == null) {
            JsonObject d = fail("未绑定手机号");
            d.addProperty("openid", nz(p.get("openId")));
            return d;
        }
        return loggedIn(u);
    }

    private JsonObject userBindRegister(Map<String, String> p) {
        String phone = nz(p.get("phone")).trim();
        String openId = p.get("openId");
        if (openId == null || openId.isEmpty()) return fail("缺少openId");
        if (!checkCode(phone, p.get("code"))) return fail("验证码错误或已过期");
        User u = userForPhone(phone);
        openIds.put(p.get("type") + ":" + openId, u.userid);
        return loggedIn(u);
    }

    private JsonObject loggedIn(User u) {
        u.lastActive = System.currentTimeMillis();
        JsonObject d = ok("登录成功");
        d.addProperty("token", newToken(u));
        d.addProperty("userid", u.userid);
        d.add("info", userJson(u, u));
        return d;
    }

    private User userForPhone(String phone) {
        User u = users.get(userByPhone.get(phone));
        if (u != null) return u;
        u = new User();
        u.id = nextId++;
        u.userid = String.valueOf(nextUserNo++);
        u.phone = phone;
        u.registerTime = u.lastActive = System.currentTimeMillis();
        users.put(u.userid, u);
        userByPhone.put(phone, u.userid);
        addSystemNotice(u.userid, "欢迎", "欢迎加入，快去完善你的资料吧");
        log("registered user " + u.userid + " for " + phone);
        return u;
    }

    private String newToken(User u) {
        String old = tokenOfUser.get(u.userid);
        if (old != null) tokens.remove(old);
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = hex(b);
        tokens.put(t, u.userid);
        tokenOfUser.put(u.userid, t);
        return t;
    }

    private void setPassword(User u, String pw) {
        byte[] s = new byte[8];
        random.nextBytes(s);
        u.salt = hex(s);
        u.passwordHash = hash(u.salt, pw);
    }

    // ---- profile

    private JsonObject getUserInfo(Map<String, String> p, User me) {
        User target = user(p.get("user_id"));
        if (target == null) return fail("用户不存在");
        User visitor = user(p.get("visit_id"));
        if (visitor == null) visitor = me;
        if (visitor != target) {
            Visit v = null;
            for (Visit x : visits) if (x.visitor.equals(visitor.userid) && x.target.equals(target.userid)) v = x;
            if (v == null) {
                v = new Visit();
                v.visitor = visitor.userid;
                v.target = target.userid;
                visits.add(v);
            }
            v.count++;
            v.time = System.currentTimeMillis();
        }
        JsonObject d = ok("请求成功");
        d.add("info", userJson(target, visitor));
        return d;
    }

    private JsonObject userDetails(Map<String, String> p, User me) {
        User u = user(p.get("userid"));
        if (u != me) return fail("无权操作");
        if (nz(p.get("nickname")).trim().isEmpty()) return fail("请填写昵称");
        for (String f : new String[]{"userlogo", "nickname", "city", "age", "shape", "gender", "orientation", "secondrole", "hobby"}) {
            if (p.containsKey(f)) applyField(u, f, p.get(f));
        }
        JsonObject d = ok("资料已保存");
        d.add("info", userJson(u, u));
        return d;
    }

    private boolean applyField(User u, String field, String v) {
        if (field == null) return false;
        switch (field) {
            case "nickname": u.nickname = v; return true;
            case "userlogo": u.userlogo = v; return true;
            case "backgroundImage": u.backgroundImage = v; return true;
            case "useralbum": u.useralbum = v; return true;
            case "info": u.info = v; return true;
            case "lable": u.lable = v; return true;
            case "emotional": u.emotional = v; return true;
            case "shape": u.shape = v; return true;
            case "hobby": u.hobby = v; return true;
            case "gender": u.gender = v; return true;
            case "orientation": u.orientation = v; return true;
            case "secondrole": u.secondrole = v; return true;
            case "city": u.city = v; return true;
            case "phone":
                if (userByPhone.containsKey(v)) return false;
                userByPhone.remove(u.phone);
                u.phone = v;
                userByPhone.put(v, u.userid);
                return true;
            case "age":
                u.age = v;
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})").matcher(nz(v));
                if (m.find()) {
                    int year = Integer.parseInt(m.group(1));
                    u.ageNum = Math.max(0, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - year);
                } else if (nz(v).trim().matches("\\d{1,3}")) {
                    u.ageNum = Integer.parseInt(v.trim());
                }
                return true;
            default:
                return false;
        }
    }

    // ---- people lists

    private boolean matches(User u, Map<String, String> p) {
        String g = nz(p.get("gender")).trim(), o = nz(p.get("orientation")).trim(), t = nz(p.get("timeSlot")).trim();
        int start = (int) dbl(p.get("startAge")), end = (int) dbl(p.get("endAge"));
        if (!g.isEmpty() && !g.equals(u.gender)) return false;
        if (!o.isEmpty() && !o.equals(u.orientation)) return false;
        if (start > 0 && u.ageNum < start) return false;
        if (end > 0 && u.ageNum > end) return false;
        if (!t.isEmpty() && !sockets.containsKey(u.userid)) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(小时|天)").matcher(t);
            if (m.find()) {
                long span = Long.parseLong(m.group(1)) * ("天".equals(m.group(2)) ? 24 : 1) * 3_600_000L;
                if (System.currentTimeMillis() - u.lastActive > span) return false;
            }
        }
        return true;
    }

    private boolean blocked(User viewer, User other) {
        return viewer != null && (set(blackList, viewer.userid).contains(other.userid) || set(blackList, other.userid).contains(viewer.userid));
    }

    private JsonObject nearBy(Map<String, String> p, User me) {
        final double lng = dbl(p.get("userLng")), lat = dbl(p.get("userLat"));
        double dist = dbl(p.get("distance"));
        List<User> l = new ArrayList<>();
        for (User u : users.values()) {
            if (u == me || !u.hasPosition || blocked(me, u) || !matches(u, p)) continue;
            if (dist > 0 && km(lng, lat, u.lng, u.lat) > dist) continue;
            l.add(u);
        }
        Collections.sort(l, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                return Double.compare(km(lng, lat, a.lng, a.lat), km(lng, lat, b.lng, b.lat));
            }
        });
        return usersReply(l, p, me, lng, lat);
    }

    private JsonObject sameCity(Map<String, String> p, User me) {
        String city = nz(p.get("city")).trim();
        List<User> l = new ArrayList<>();
        if (!city.isEmpty()) {
            for (User u : users.values()) {
                if (u != me && city.equals(u.city) && !blocked(me, u) && matches(u, p)) l.add(u);
            }
        }
        Collections.sort(l, new Comparator<User>() {
            @Override
            public int compare(User a, User b) {
                return Long.compare(b.lastActive, a.lastActive);
            }
        });
        return usersReply(l, p, me, me.lng, me.lat);
    }

    private JsonObject userList(Set<String> ids, Map<String, String> p, User me) {
        List<User> l = new ArrayList<>();
        for (String id : ids) {
            User u = users.get(id);
            if (u != null) l.add(u);
        }
        return usersReply(l, p, me, me.lng, me.lat);
    }

    private JsonObject usersReply(List<User> l, Map<String, String> p, User me, double lng, double lat) {
        JsonArray arr = new JsonArray();
        for (User u : page(l, p)) arr.add(userJson(u, me, lng, lat));
        JsonObject info = new JsonObject();
        info.add("userInfoList", arr);
        info.addProperty("totalCount", l.size());
        JsonObject d = ok("请求成功");
        d.add("info", info);
        return d;
    }

    private Set<String> fansOf(String userid) {
        Set<String> s = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) if (e.getValue().contains(userid)) s.add(e.getKey());
        return s;
    }

    private JsonObject applyFriend(Map<String, String> p, User me) {
        User target = user(p.get("friend_id"));
        if (target == null) return fail("用户不存在");
        if (target == me) return fail("不能添加自己为好友");
        if (blocked(me, target)) return fail("对方拒绝接收你的申请");
        if (set(friends, me.userid).contains(target.userid)) return fail("你们已经是好友了");
        if (set(friendRequests, target.userid).contains(me.userid)) return fail("已发送好友申请");
        if (set(friendRequests, me.userid).remove(target.userid)) {
            makeFriends(me.userid, target.userid);
            return ok("你们已经是好友了");
        }
        set(friendRequests, target.userid).add(me.userid);
        return ok("好友申请已发送");
    }

    private JsonObject applyThrough(Map<String, String> p, User me) {
        String from = p.get("friend_id");
        if (set(friends, me.userid).contains(from)) return ok("你们已经是好友了");
        boolean had = set(friendRequests, me.userid).remove(from) | set(friendRequests, from).remove(me.userid);
        if (!had) return fail("没有该好友申请");
        makeFriends(me.userid, from);
        return ok("添加成功");
    }

    private void makeFriends(String a, String b) {
        set(friends, a).add(b);
        set(friends, b).add(a);
    }

    private JsonObject footprints(Map<String, String> p, User me, boolean whoSawMe) {
        String uid = p.get("user_id");
        List<Visit> l = new ArrayList<>();
        for (Visit v : visits) if ((whoSawMe ? v.target : v.visitor).equals(uid)) l.add(v);
        Collections.sort(l, new Comparator<Visit>() {
            @Override
            public int compare(Visit a, Visit b) {
                return Long.compare(b.time, a.time);
            }
        });
        JsonArray arr = new JsonArray();
        for (Visit v : page(l, p)) {
            User other = users.get(whoSawMe ? v.visitor : v.target);
            JsonObject o = userJson(other, me);
            o.addProperty("userId", other.userid);
            o.addProperty("visitCount", v.count);
            o.addProperty("timeStamp", stamp(v.time));
            arr.add(o);
        }
        JsonObject info = new JsonObject();
        info.add("userFootPrintList", arr);
        info.addProperty("totalCount", l.size());
        JsonObject d = ok("请求成功");
        d.add("info", info);
        return d;
    }

    // ---- posts

    private JsonObject releaseDynamic(Map<String, String> p, User me) {
        User u = user(p.get("user_id"));
        if (u != me) return fail("无权操作");
        Post post = new Post();
        post.images = nz(p.get("images")).trim();
        post.video = nz(p.get("video")).trim();
        post.text = nz(p.get("text"));
        if (post.images.isEmpty() && post.video.isEmpty() && post.text.trim().isEmpty()) return fail("发布内容不能为空");
        post.id = nextId++;
        post.uuid = UUID.randomUUID().toString().replace("-", "");
        post.userId = u.userid;
        post.lng = dbl(p.get("lng"));
        post.lat = dbl(p.get("lat"));
        post.city = u.city;
        post.time = System.currentTimeMillis();
        posts.put(post.uuid, post);
        JsonObject d = ok("发布成功");
        d.addProperty("userid", u.userid);
        return d;
    }

    private JsonObject praise(Map<String, String> p, User me) {
        Post post = posts.get(p.get("uuid"));
        if (post == null) return fail("动态已删除");
        int praise = (int) dbl(p.get("praise"));
        if (praise > 0) {
            if (!post.praisers.add(me.userid)) return fail("已点赞");
            if (!post.userId.equals(me.userid)) aboutMe(post.userId, me.userid, post.uuid, 0, "");
            return ok("点赞成功");
        }
        return post.praisers.remove(me.userid) ? ok("已取消点赞") : fail("未点赞");
    }

    private JsonObject replyDynamic(Map<String, String> p, User me) {
        Post post = posts.get(p.get("uuid"));
        if (post == null) return fail("动态已删除");
        String text = nz(p.get("text"));
        if (text.trim().isEmpty()) return fail("评论内容不能为空");
        Reply r = new Reply();
        r.id = nextId++;
        r.uuid = post.uuid;
        r.userId = me.userid;
        r.nickname = me.nickname;
        r.userlogo = me.userlogo;
        r.text = text;
        r.time = System.currentTimeMillis();
        post.replies.add(r);
        replies.put(r.id, r);
        if (!post.userId.equals(me.userid)) aboutMe(post.userId, me.userid, post.uuid, 1, text);
        return ok("评论成功");
    }

    private JsonObject applyReplyMessage(Map<String, String> p, User me) {
        Reply r = replies.get((int) dbl(p.get("reply_id")));
        if (r == null) return fail("评论不存在");
        String text = nz(p.get("text"));
        if (text.trim().isEmpty()) return fail("回复内容不能为空");
        User target = user(p.get("target_id"));
        SubReply s = new SubReply();
        s.id = nextId++;
        s.replyId = r.id;
        s.uuid = r.uuid;
        s.postId = me.userid;
        s.postNickname = me.nickname;
        s.postUserlogo = me.userlogo;
        s.targetId = target == null ? r.userId : target.userid;
        s.targetNickname = target == null ? nz(p.get("target_nickname")) : target.nickname;
        s.replyType = (int) dbl(p.get("replyType"));
        s.text = text;
        s.time = System.currentTimeMillis();
        r.subs.add(s);
        if (!s.targetId.equals(me.userid)) aboutMe(s.targetId, me.userid, r.uuid, 1, text);
        return ok("回复成功");
    }

    private void aboutMe(String owner, String actor, String postUuid, int type, String content) {
        AboutMe a = new AboutMe();
        a.owner = owner;
        a.actor = actor;
        a.postUuid = postUuid;
        a.type = type;
        a.content = content;
        a.time = System.currentTimeMillis();
        aboutMe.add(a);
    }

    private int heat(Post post) {
        int n = post.praisers.size();
        for (Reply r : post.replies) n += 1 + r.subs.size();
        return n;
    }

    private JsonObject postList(String name, List<Post> l, Map<String, String> p, User me) {
        double lng = p.containsKey("userLng") ? dbl(p.get("userLng")) : p.containsKey("userlng") ? dbl(p.get("userlng")) : me.lng;
        double lat = p.containsKey("userLat") ? dbl(p.get("userLat")) : p.containsKey("userlat") ? dbl(p.get("userlat")) : me.lat;
        User viewer = user(p.get("post_id"));
        if (viewer == null) viewer = me;
        JsonArray arr = new JsonArray();
        for (Post post : page(l, p)) {
            User author = users.get(post.userId);
            if (author != null && blocked(viewer, author)) continue;
            arr.add(postJson(post, viewer, lng, lat));
        }
        JsonObject info = new JsonObject();
        info.add(name, arr);
        info.addProperty("totalCount", l.size());
        JsonObject d = ok("请求成功");
        d.add("info", info);
        return d;
    }

    private static void sortNewest(List<Post> l) {
        Collections.sort(l, new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return Long.compare(b.time, a.time);
            }
        });
    }

    private JsonArray brief(String userid) {
        List<Post> l = new ArrayList<>();
        for (Post post : posts.values()) if (post.userId.equals(userid)) l.add(post);
        sortNewest(l);
        JsonArray arr = new JsonArray();
        for (Post post : l) {
            for (String img : post.images.split(";")) {
                if (!img.trim().isEmpty() && arr.size() < 4) arr.add(img.trim());
            }
        }
        return arr;
    }

    // ---- pay

    private JsonArray options(User u, int type) {
        String[][] table = type == 0
                ? new String[][]{{"1", "1个月会员", "30", "45", "月", "1"}, {"2", "3个月会员", "78", "135", "季", "3"}, {"3", "12个月会员", "198", "540", "年", "12"}}
                : new String[][]{{"11", "60浅调币", "6", "6", "币", "60"}, {"12", "300浅调币", "30", "30", "币", "300"}, {"13", "980浅调币", "98", "98", "币", "980"}};
        JsonArray arr = new JsonArray();
        for (String[] row : table) {
            Order order = null;
            for (Order o : orders.values()) {
                if (o.userid.equals(u.userid) && o.title.equals(row[1]) && "created".equals(o.state)) order = o;
            }
            if (order == null) {
                order = new Order();
                order.orderId = "QZ" + System.currentTimeMillis() + String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                order.userid = u.userid;
                order.title = row[1];
                order.price = row[2];
                order.type = type;
                order.months = Integer.parseInt(row[5]);
                orders.put(order.orderId, order);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(row[0]));
            o.addProperty("title", row[1]);
            o.addProperty("price", row[2]);
            o.addProperty("oldPrice", row[3]);
            o.addProperty("unit", row[4]);
            o.addProperty("type", type);
            o.addProperty("orderId", order.orderId);
            arr.add(o);
        }
        return arr;
    }

    private JsonObject wxPay(Map<String, String> p, User me) {
        Order o = orders.get(p.get("orderId"));
        if (o == null || !o.userid.equals(me.userid)) return fail("订单不存在");
        o.state = "prepaid";
        o.payChannel = "wx";
        JsonObject r = new JsonObject();
        r.addProperty("appid", "wx0000000000000000");
        r.addProperty("partnerid", "1000000000");
        r.addProperty("prepayid", "wx" + hex(bytes(14)));
        r.addProperty("noncestr", hex(bytes(16)));
        r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        r.addProperty("notify_url", url() + "userWxPay/notify");
        r.addProperty("tradetype", "APP");
        String toSign = "appid=" + r.get("appid").getAsString() + "&noncestr=" + r.get("noncestr").getAsString()
                + "&package=Sign=WXPay&partnerid=" + r.get("partnerid").getAsString() + "&prepayid="
                + r.get("prepayid").getAsString() + "&timestamp=" + r.get("timestamp").getAsString() + "&key=standin";
        r.addProperty("sign", md5Hex(toSign.getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.ROOT));
        JsonObject info = new JsonObject();
        info.add("wxPayResult", r);
        JsonObject d = ok("下单成功");
        d.add("info", info);
        return d;
    }

    private JsonObject aliPay(Map<String, String> p, User me) {
        Order o = orders.get(p.get("orderId"));
        if (o == null || !o.userid.equals(me.userid)) return fail("订单不存在");
        o.state = "prepaid";
        o.payChannel = "alipay";
        String biz = "{\"out_trade_no\":\"" + o.orderId + "\",\"total_amount\":\"" + o.price + "\",\"subject\":\""
                + nz(p.get("subject")) + "\",\"body\":\"" + nz(p.get("body")) + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String s = "app_id=2021000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + stamp(System.currentTimeMillis()) + "&version=1.0";
        JsonObject info = new JsonObject();
        info.addProperty("payResult", s + "&sign=" + md5Hex(s.getBytes(StandardCharsets.UTF_8)));
        JsonObject d = ok("下单成功");
        d.add("info", info);
        return d;
    }

    // ---- OSS STS

    private JsonObject ossToken() {
        Sts s = new Sts();
        s.accessKeyId = "STS." + hex(bytes(10));
        s.accessKeySecret = hex(bytes(20));
        s.securityToken = hex(bytes(48));
        s.expires = System.currentTimeMillis() + 3_600_000L;
        stsTokens.put(s.accessKeyId, s);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject info = new JsonObject();
        info.addProperty("accessKeyId", s.accessKeyId);
        info.addProperty("accessKeySecret", s.accessKeySecret);
        info.addProperty("securityToken", s.securityToken);
        info.addProperty("expiration", iso.format(new Date(s.expires)));
        info.addProperty("ossArea", ossArea);
        info.addProperty("buketName", bucket);
        JsonObject d = ok("请求成功");
        d.add("info", info);
        return d;
    }

    // ------------------------------------------------------------------ JSON shapes

    private JsonObject userJson(User u, User viewer) {
        return userJson(u, viewer, viewer == null ? 0 : viewer.lng, viewer == null ? 0 : viewer.lat);
    }

    /** BaseData fields, as the viewer sees them. */
    private JsonObject userJson(User u, User viewer, double lng, double lat) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userid", u.userid);
        o.addProperty("nickname", u.nickname);
        if (viewer == u) o.addProperty("phone", u.phone);
        o.addProperty("userlogo", u.userlogo);
        o.addProperty("gender", u.gender);
        o.addProperty("orientation", u.orientation);
        o.addProperty("secondrole", u.secondrole);
        o.addProperty("hobby", u.hobby);
        o.addProperty("lable", u.lable);
        o.addProperty("info", u.info);
        o.addProperty("city", u.city);
        o.addProperty("shape", u.shape);
        o.addProperty("age", u.age);
        o.addProperty("ageNum", u.ageNum);
        o.addProperty("emotional", u.emotional);
        o.addProperty("backgroundImage", u.backgroundImage);
        o.addProperty("useralbum", u.useralbum);
        o.addProperty("lng", u.lng);
        o.addProperty("lat", u.lat);
        o.addProperty("vip", u.vip);
        o.addProperty("statusCode", 0);
        boolean near = u.hasPosition && (lng != 0 || lat != 0);
        double d = near ? km(lng, lat, u.lng, u.lat) : 0;
        o.addProperty("distance", d);
        o.addProperty("distanceStr", near ? distanceStr(d) : "");
        o.addProperty("onlineState", sockets.containsKey(u.userid) ? "在线" : ago(u.lastActive));
        o.add("briefList", brief(u.userid));
        Identity idCard = identities.get(u.userid + ":0");
        o.addProperty("idCardIdentity", idCard != null && idCard.state == 3 ? 1 : 0);
        Identity sid = identities.get(u.userid + ":1");
        if (sid != null && sid.state == 3) o.addProperty("sidIdentity", "已认证");
        Identity drive = identities.get(u.userid + ":2");
        if (drive != null && drive.state == 3) o.addProperty("driveIdentity", "已认证");
        return o;
    }

    /** DynamicModule fields. */
    private JsonObject postJson(Post post, User viewer, double lng, double lat) {
        User a = users.get(post.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", post.id);
        o.addProperty("uuid", post.uuid);
        o.addProperty("showId", post.userId);
        o.addProperty("userId", post.userId);
        o.addProperty("nickname", a.nickname);
        o.addProperty("userlogo", a.userlogo);
        o.addProperty("gender", a.gender);
        o.addProperty("orientation", a.orientation);
        o.addProperty("hobby", a.hobby);
        o.addProperty("secondrole", a.secondrole);
        o.addProperty("ageNum", a.ageNum);
        o.addProperty("vip", a.vip);
        o.addProperty("images", post.images);
        o.addProperty("video", post.video);
        o.addProperty("text", post.text);
        o.addProperty("bothTime", post.time);
        o.addProperty("bothTimeStr", ago(post.time));
        Date date = new Date(post.time);
        o.addProperty("day", new SimpleDateFormat("dd", Locale.ROOT).format(date));
        o.addProperty("month", new SimpleDateFormat("M月", Locale.CHINA).format(date));
        o.addProperty("lng", post.lng);
        o.addProperty("lat", post.lat);
        boolean near = (post.lng != 0 || post.lat != 0) && (lng != 0 || lat != 0);
        double d = near ? km(lng, lat, post.lng, post.lat) : 0;
        o.addProperty("distance", d);
        o.addProperty("distanceStr", near ? distanceStr(d) : "");
        o.addProperty("postCity", post.city);
        o.addProperty("address", post.city);
        o.addProperty("praise", post.praisers.size());
        int msgs = 0;
        for (Reply r : post.replies) msgs += 1 + r.subs.size();
        o.addProperty("message", msgs);
        o.addProperty("heat", heat(post));
        o.addProperty("gift", 0);
        o.addProperty("praiseState", viewer != null && post.praisers.contains(viewer.userid));
        o.addProperty("followState", viewer != null && set(follows, viewer.userid).contains(post.userId));
        return o;
    }

    /** CommentModule fields of a first-level comment. */
    private JsonObject replyJson(Reply r) {
        User u = users.get(r.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("uuid", r.uuid);
        o.addProperty("userId", r.userId);
        o.addProperty("nickname", u != null ? u.nickname : r.nickname);
        o.addProperty("userlogo", u != null ? u.userlogo : r.userlogo);
        o.addProperty("text", r.text);
        o.addProperty("bothTime", r.time);
        o.addProperty("replyTime", ago(r.time));
        o.addProperty("timeStamp", stamp(r.time));
        o.addProperty("replyCount", r.subs.size());
        return o;
    }

    /** CommentModule fields of a reply to a comment. */
    private JsonObject subJson(SubReply s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("replyId", s.replyId);
        o.addProperty("uuid", s.uuid);
        o.addProperty("postId", s.postId);
        o.addProperty("postNickname", s.postNickname);
        o.addProperty("postUserlogo", s.postUserlogo);
        o.addProperty("targetId", s.targetId);
        o.addProperty("targetNickname", s.targetNickname);
        o.addProperty("userId", s.postId);
        o.addProperty("nickname", s.postNickname);
        o.addProperty("userlogo", s.postUserlogo);
        o.addProperty("text", s.text);
        o.addProperty("bothTime", s.time);
        o.addProperty("replyTime", ago(s.time));
        o.addProperty("timeStamp", stamp(s.time));
        return o;
    }

    /** AboutMeModule fields. */
    private JsonObject aboutMeJson(AboutMe a) {
        User actor = users.get(a.actor);
        Post post = posts.get(a.postUuid);
        JsonObject o = new JsonObject();
        o.addProperty("userid", a.owner);
        o.addProperty("resultId", a.actor);
        o.addProperty("nickName", actor.nickname);
        o.addProperty("userlogo", actor.userlogo);
        o.addProperty("uuid", a.postUuid);
        o.addProperty("images", post == null ? "" : post.images);
        o.addProperty("video", post == null ? "" : post.video);
        o.addProperty("type", a.type);
        o.addProperty("content", a.content);
        o.addProperty("bothTime", a.time);
        o.addProperty("timeStamp", stamp(a.time));
        return o;
    }

    /** CheckPicMoudle fields. */
    private JsonObject identityJson(Identity id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id.id);
        o.addProperty("userId", id.userId);
        o.addProperty("frontImage", id.frontImage);
        o.addProperty("backImage", id.backImage);
        o.addProperty("identityType", id.identityType);
        o.addProperty("state", id.state);
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject ok(String message) {
        JsonObject d = new JsonObject();
        d.addProperty("status", 0);
        d.addProperty("message", message);
        return d;
    }

    private JsonObject fail(String message) {
        JsonObject d = new JsonObject();
        d.addProperty("status", 1);
        d.addProperty("message", message);
        return d;
    }

    private User user(String userid) {
        return userid == null ? null : users.get(userid);
    }

    private static Set<String> set(Map<String, Set<String>> m, String k) {
        Set<String> s = m.get(k);
        if (s == null) {
            s = new LinkedHashSet<>();
            if (k != null) m.put(k, s);
        }
        return s;
    }

    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        long num = Math.max(1, (long) dbl(p.get("pageNum")));
        long size = p.containsKey("pageSize") ? (long) dbl(p.get("pageSize")) : 20;
        if (size <= 0) size = 20;
        long from = (num - 1) * size;
        if (from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList((int) from, (int) Math.min(l.size(), from + size)));
    }

    private static double dbl(String s) {
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    static double km(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String distanceStr(double km) {
        if (km < 1) return "<1km";
        return String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static String stamp(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(t));
    }

    private static String ago(long t) {
        long d = System.currentTimeMillis() - t;
        if (d < 60_000L) return "刚刚";
        if (d < 3_600_000L) return d / 60_000L + "分钟前";
        if (d < 86_400_000L) return d / 3_600_000L + "小时前";
        if (d < 30 * 86_400_000L) return d / 86_400_000L + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(t));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        return sb.toString();
    }

    private static String md5Hex(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String salt, String pw) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((salt + ":" + pw).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String s) {
        System.out.println("[backend] " + s);
    }
}
