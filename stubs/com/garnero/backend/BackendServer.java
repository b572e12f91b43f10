// Stand-in for the app's REST backend, which can't be had: an HTTP server on 127.0.0.1 (okhttp's
// MockWebServer with a Dispatcher) that answers the ApiService endpoints from its own in-memory state
// (users, OTPs, social accounts, bookmarks, enrolments, bookings, orders, subscriptions, ...) and the
// small catalogue in data.json. Every answer is computed from the request; nothing is canned.
package com.garnero.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

public final class BackendServer {

    /** One request the server received: method, path without the leading slash, parsed body. */
    public static final class RecordedCall {
        public final String method;
        public final String path;
        public final JsonObject body;
        public final Map<String, String> query;

        RecordedCall(String method, String path, JsonObject body, Map<String, String> query) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = query;
        }

        /** Body value as text ("" when absent). */
        public String get(String key) {
            return str(body, key);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    /** A registered user. Fields are public so tests can look at (and set up) the server's state. */
    public static final class User {
        public final String id;
        public String mobile = "", countryCode = "", name = "", email = "", dob = "", gender = "";
        public String country = "", countryNameCode = "", loginType = "", loginTaken = "", password = "";
        public String facebookId = "", googleId = "";
        public boolean existing;
        public boolean loggedIn;
        public boolean freeTrialUsed;
        public String planId = "";
        public LocalDate planStart, planEnd;
        public String deviceToken = "", deviceId = "", device = "";
        public final List<String> goals = new ArrayList<>();
        public String level = "";
        public final Set<String> bookmarks = new LinkedHashSet<>();
        public final Set<String> enrolments = new LinkedHashSet<>();
        public final Map<String, String> reminders = new LinkedHashMap<>();
        /** The week days ("Sun".."Sat") of a program's reminder, by program id. */
        public final Map<String, List<String>> reminderDays = new LinkedHashMap<>();
        public final Map<String, String> pausedAt = new LinkedHashMap<>();
        public final Set<String> notificationsOff = new LinkedHashSet<>();
        public final Map<String, JsonObject> ratings = new LinkedHashMap<>();
        public String logoutReason = "";

        User(String id) {
            this.id = id;
        }

        public boolean isSubscribed(LocalDate today) {
            return !planId.isEmpty() && planEnd != null && !planEnd.isBefore(today);
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedCall> calls = new CopyOnWriteArrayList<>();
    final Map<String, Function<RecordedCall, Object>> routes = new LinkedHashMap<>();
    private final Map<String, Integer> httpErrors = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    JsonObject data;

    // state
    final Map<String, User> usersById = new LinkedHashMap<>();
    /** Trainer plan bookings: {planBookingNo, userid, trainer_id, plan_id, total, slots:[{id,date,time}]}. */
    final List<JsonObject> bookings = new ArrayList<>();
    /** Orders: {order_id, userid, plan_id, kind, amount, coupon, status}. */
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private int nextUserId = 101;
    int nextNumber = 1;
    String minVersion = "";
    boolean forceUpdate;
    Boolean showOtp;
    LocalDate today;

    // MockWebServer logs every request at INFO; keep a reference so the level sticks
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private BackendServer() {
        LOG.setLevel(java.util.logging.Level.WARNING);
    }

    /** Starts a server on 127.0.0.1, on a free port, with a fresh state. */
    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.handle(request);
            }
        });
        s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        s.load();
        return s;
    }

    /** The base URL for Retrofit, "http://127.0.0.1:port/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** All requests received so far, oldest first. */
    public List<RecordedCall> calls() {
        return Collections.unmodifiableList(new ArrayList<>(calls));
    }

    /** The requests received for one path ("sendOTP.php"). */
    public List<RecordedCall> calls(String path) {
        List<RecordedCall> out = new ArrayList<>();
        for (RecordedCall c : calls) {
            if (c.path.equals(path)) {
                out.add(c);
            }
        }
        return out;
    }

    /** The last request for a path, or null. */
    public RecordedCall lastCall(String path) {
        List<RecordedCall> l = calls(path);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** Waits up to timeoutMillis for the n-th (1-based) request for a path; null on timeout. */
    public RecordedCall awaitCall(String path, int n, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            List<RecordedCall> l = calls(path);
            if (l.size() >= n) {
                return l.get(n - 1);
            }
            if (System.currentTimeMillis() >= end) {
                return null;
            }
            Thread.sleep(10);
        }
    }

    public RecordedCall awaitCall(String path, long timeoutMillis) throws InterruptedException {
        return awaitCall(path, 1, timeoutMillis);
    }

    public void clearCalls() {
        calls.clear();
    }

    // ---- settings for tests

    /** Any sent version below this one gets isForceUpdate=true ("" = no minimum). */
    public synchronized void setMinVersion(String version) {
        minVersion = version == null ? "" : version;
    }

    /** Forces (or stops forcing) an update whatever version is sent. */
    public synchronized void setForceUpdate(boolean force) {
        forceUpdate = force;
    }

    /** Overrides ip-detect's showOtp (null = the data file's value). */
    public synchronized void setShowOtp(Boolean show) {
        showOtp = show;
    }

    /** The server's "today" for plans and class dates (null = the real date). */
    public synchronized void setToday(LocalDate date) {
        today = date;
    }

    /** Makes a path answer with this HTTP status (-1 = drop the connection, 0 = normal again). */
    public void setHttpError(String path, int code) {
        if (code == 0) {
            httpErrors.remove(path);
        } else {
            httpErrors.put(path, code);
        }
    }

    /** Adds a registered user with a complete profile; returns it for further setup. */
    public synchronized User addUser(String mobile, String name, String email) {
        User u = newUser();
        u.mobile = mobile == null ? "" : mobile;
        u.name = name == null ? "" : name;
        u.email = email == null ? "" : email;
        u.countryCode = "+91";
        u.loginType = "mobile";
        u.loginTaken = "number";
        u.existing = true;
        return u;
    }

    public synchronized User user(String id) {
        return usersById.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        String m = digits(mobile);
        for (User u : usersById.values()) {
            if (!m.isEmpty() && digits(u.mobile).equals(m)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByEmail(String email) {
        for (User u : usersById.values()) {
            if (email != null && !email.isEmpty() && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** The OTP last issued for a mobile number (still unused), or null. */
    public String lastOtp(String mobile) {
        return otps.get(digits(mobile));
    }

    // ---- request handling

    private MockResponse handle(RecordedRequest request) {
        String full = request.getPath() == null ? "/" : request.getPath();
        String path = full.startsWith("/") ? full.substring(1) : full;
        Map<String, String> query = new LinkedHashMap<>();
        int q = path.indexOf('?');
        if (q >= 0) {
            parseForm(path.substring(q + 1), query);
            path = path.substring(0, q);
        }
        JsonObject body = parseBody(request);
        RecordedCall call = new RecordedCall(request.getMethod(), path, body, query);
        calls.add(call);
        Integer error = httpErrors.get(path);
        if (error != null) {
            return error < 0 ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                    : new MockResponse().setResponseCode(error).setBody("{\"message\":\"error " + error + "\"}");
        }
        if (path.startsWith("media/")) {
            return media(path);
        }
        if (path.startsWith("img/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
        }
        Function<RecordedCall, Object> route = routes.get(path);
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"status_code\":\"404\",\"message\":\"Not found: " + path + "\"}");
        }
        Object answer;
        synchronized (this) {
            try {
                answer = route.apply(call);
            } catch (RuntimeException e) {
                return new MockResponse().setResponseCode(500).setBody("{\"message\":\"" + e + "\"}");
            }
        }
        if (answer instanceof MockResponse) {
            return (MockResponse) answer;
        }
        JsonElement json = answer instanceof JsonElement ? (JsonElement) answer : gson.toJsonTree(answer);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(json));
    }

    private JsonObject parseBody(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8();
        JsonObject out = new JsonObject();
        if (text.isBlank()) {
            return out;
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            form.forEach(out::addProperty);
            return out;
        }
        try {
            JsonElement e = gson.fromJson(text, JsonElement.class);
            if (e != null && e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        out.addProperty("_raw", text);
        return out;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * A generated body for {base}media/<id>: a clip of about one second of silence (39 MPEG audio
     * frames, 128 kbit/s mono at 44.1 kHz) for sessions, so a player can play it to its end;
     * filler bytes for a .gif.
     */
    private MockResponse media(String path) {
        String type = path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".gif") ? "image/gif" : "video/mp4";
        byte[] bytes;
        if (path.endsWith(".gif")) {
            bytes = new byte[2048];
            int seed = path.hashCode();
            for (int i = 0; i < bytes.length; i++) {
                seed = seed * 1103515245 + 12345;
                bytes[i] = (byte) (seed >>> 16);
            }
        } else {
            int frame = 417;
            bytes = new byte[39 * frame];
            for (int i = 0; i < bytes.length; i += frame) {
                bytes[i] = (byte) 0xFF;
                bytes[i + 1] = (byte) 0xFB;
                bytes[i + 2] = (byte) 0x90;
                bytes[i + 3] = (byte) 0xC0;
            }
        }
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private void load() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("com/garnero/backend/data.json is not on the classpath");
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            String text = buf.toString(StandardCharsets.UTF_8).replace("{base}", baseUrl());
            data = gson.fromJson(text, JsonObject.class);
        }
        minVersion = str(data.getAsJsonObject("app"), "min_version");
        StartRoutes.register(this);
        FeedRoutes.register(this);
        AccountRoutes.register(this);
    }

    // ---- helpers shared by the route classes

    synchronized User newUser() {
        User u = new User(String.valueOf(nextUserId++));
        usersById.put(u.id, u);
        return u;
    }

    /** The user the request names (userid, user_token or user_id), or null. */
    User caller(RecordedCall c) {
        String id = str(c.body, "userid", "user_token", "user_id");
        return id.isEmpty() ? null : usersById.get(id);
    }

    String issueOtp(String mobile) {
        String otp = String.valueOf(1000 + random.nextInt(9000));
        otps.put(digits(mobile), otp);
        return otp;
    }

    /** True (and the OTP is used up) when otp is the one issued for mobile. */
    boolean consumeOtp(String mobile, String otp) {
        String key = digits(mobile);
        String issued = otps.get(key);
        if (issued == null || otp == null || !issued.equals(otp.trim())) {
            return false;
        }
        otps.remove(key);
        return true;
    }

    LocalDate today() {
        return today != null ? today : LocalDate.now();
    }

    String nextNumber(String prefix) {
        return prefix + (nextNumber++);
    }

    JsonArray list(String name) {
        JsonArray a = data.getAsJsonArray(name);
        return a == null ? new JsonArray() : a;
    }

    /** The entry of a data-file list with this id (or coupon code), or null. */
    JsonObject find(String list, String id) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (id != null && (str(o, "id").equalsIgnoreCase(id) || str(o, "code").equalsIgnoreCase(id))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    String image(String id) {
        return baseUrl() + "img/" + id + ".png";
    }

    String mediaUrl(String id, boolean audio) {
        return baseUrl() + "media/" + id + (audio ? ".mp3" : ".mp4");
    }

    String shareLink(String kind, String id) {
        return baseUrl() + "share/" + kind + "/" + id;
    }

    /** UserDetailsData-shaped answer for a user. */
    JsonObject userJson(User u, String message) {
        JsonObject o = obj("status_code", "200", "title", message, "message", message, "user_id", u.id,
                "name", u.name, "email", u.email, "mobile", u.mobile, "corporate_details", "", "corporate_name", "",
                "corporate_image", "", "date_of_birth", u.dob, "gender", u.gender, "country", u.country,
                "country_code", u.countryCode, "login_type", u.loginType,
                "user_type", u.existing ? "ExistingUser" : "NewUser",
                "isFacebook", u.facebookId.isEmpty() ? "0" : "1", "isGoogle", u.googleId.isEmpty() ? "0" : "1",
                "isDownloadEnabled", u.isSubscribed(today()));
        JsonArray g = new JsonArray();
        u.goals.forEach(g::add);
        o.add("goals", g);
        o.addProperty("level", levelNumber(u.level));
        return o;
    }

    Integer levelNumber(String levelId) {
        JsonArray levels = list("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (str(levels.get(i).getAsJsonObject(), "id").equals(levelId)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** A status answer in the string-coded form ("200"/"400"), with title and message. */
    static JsonObject status(String code, String message) {
        return obj("status_code", code, "title", message, "message", message);
    }

    static JsonObject ok(String message) {
        return status("200", message);
    }

    static JsonObject fail(String message) {
        return status("400", message);
    }

    /** A status answer in the int-coded form (ResponseDataClass, CreateOrderDataClass, ...). */
    static JsonObject intStatus(int code, String message) {
        return obj("status_code", code, "title", code == 200 ? "Success" : "Failed", "message", message);
    }

    /** Builds a JsonObject from key/value pairs; values may be JsonElements, strings, numbers, booleans, null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Boolean) {
            return new com.google.gson.JsonPrimitive((Boolean) v);
        }
        if (v instanceof Number) {
            return new com.google.gson.JsonPrimitive((Number) v);
        }
        return new com.google.gson.JsonPrimitive(String.valueOf(v));
    }

    /** The first present key's value as text ("" when none; arrays are joined with commas). */
    static String str(JsonObject o, String... keys) {
        if (o == null) {
            return "";
        }
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) {
                continue;
            }
            if (e.isJsonPrimitive()) {
                return e.getAsString();
            }
            if (e.isJsonArray()) {
                List<String> parts = new ArrayList<>();
                e.getAsJsonArray().forEach(x -> parts.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
                return String.join(",", parts);
            }
            return e.toString();
        }
        return "";
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean()
                : "1".equals(e.getAsString()) || "true".equalsIgnoreCase(e.getAsString()));
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Compares dotted version strings numerically ("2.1.10" > "2.1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int num(String s) {
        String d = digits(s);
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }
}
