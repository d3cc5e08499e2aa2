/*
 * Stand-in server (stubs/server), not the app's backend: the backend can't be had, so this is a
 * small working replacement on the JDK's com.sun.net.httpserver with an in-memory store. It serves
 * the endpoints of com.garneria.tide.network.Api / ApiDif (and, in OlderApi, of the older
 * version's com.brivanex.network.api.*), answering {code, msg, data} (code 0 =
 * success, 401 = bad token, 200013 = favourites limit). E-mail codes go to this console: there is
 * no mail. No payment ever completes and no user is ever VIP. Binds 127.0.0.1 only.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final int OK = 0, BAD_TOKEN = 401, BAD_REQUEST = 400, NOT_FOUND = 404;
    static final int COLLECT_LIMIT = 200013, CAPTCHA_WRONG = 400059, VCODE_WRONG = 400060;
    /** Favourites a (never VIP) user may keep. */
    static final int MAX_COLLECTS = 10;
    static final long CODE_TTL_MS = 10 * 60_000L;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final JsonObject data = Data.load();
    final Forecast forecast = new Forecast(data);
    final OlderApi older = new OlderApi(data, forecast);
    private final SecureRandom random = new SecureRandom();
    private final byte[] orderKey = new byte[32];

    // The store: everything the server learns lives here, guarded by `this`.
    private int nextUid = 100001, nextCollect = 1, nextFeedback = 1, nextOrder = 1;
    final Map<String, Account> accounts = new HashMap<>();             // uid -> account
    private final Map<String, String> tokens = new HashMap<>();        // token -> uid
    private final Map<String, String[]> emailCodes = new HashMap<>();  // email -> {code, expiry}
    private final Map<String, int[]> captchas = new HashMap<>();       // token -> {x, width}
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();

    static final class Account {
        String uid, username, nickname, avatar, domain, loginname;
        boolean privacyWithdrawn;
        long vipEndTime; // VIP until then; no code of the server sets it, only a test may
        final List<Map<String, Object>> collects = new ArrayList<>();
    }

    /** One request as the handlers see it. */
    static final class Req {
        String method, path;
        final Map<String, String> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        final List<Map<String, Object>> files = new ArrayList<>();
        byte[] body;
        Account user;
        String token;
        boolean badAuth;

        String p(String... names) {
            for (String n : names) {
                if (form.get(n) != null) return form.get(n);
                if (query.get(n) != null) return query.get(n);
            }
            return null;
        }
    }

    /** A reply: HTTP status plus the JSON body (or the bytes of a file). */
    record Reply(int status, Object body) {
    }

    private StandInServer(int port) throws IOException {
        random.nextBytes(orderKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        older.base = baseUrl();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = read(ex);
            reply = route(r);
        } catch (RuntimeException e) {
            reply = new Reply(500, envelope(500, "server error: " + e, null));
        }
        boolean file = reply.body() instanceof byte[];
        boolean page = reply.body() instanceof String;
        byte[] out = file ? (byte[]) reply.body()
                : (page ? (String) reply.body() : GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file ? "application/octet-stream"
                : (page ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(reply.status(), out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(r, type);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) authenticate(r, auth);
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts go to form, parts with a filename to files. */
    private static void parseMultipart(Req r, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.add(obj("field", name.group(1), "filename", file.group(1), "size", bytes.length));
            } else {
                r.form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Authorization: Basic base64("userNo:token:tidepro"), the older version's "GlobalTide" at the end; any mismatch marks the request. */
    private synchronized void authenticate(Req r, String header) {
        r.badAuth = true;
        if (!header.startsWith("Basic ")) return;
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return;
        }
        String[] parts = decoded.split(":", -1);
        if (parts.length != 3 || !("tidepro".equals(parts[2]) || "GlobalTide".equals(parts[2]))) return;
        String uid = tokens.get(parts[1]);
        if (uid == null || !uid.equals(parts[0]) || !accounts.containsKey(uid)) return;
        r.user = accounts.get(uid);
        r.token = parts[1];
        r.badAuth = false;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }

    static Reply ok(Object data) {
        return new Reply(200, envelope(OK, "success", data));
    }

    static Reply fail(int code, String msg) {
        return new Reply(200, envelope(code, msg, null));
    }

    static Reply unauthorized() {
        return new Reply(401, envelope(BAD_TOKEN, "Login expired, please log in again", null));
    }

    // ---------------------------------------------------------------- routing

    private Reply route(Req r) {
        // A wrong token answers 401 on every route, whether or not the route needs a user.
        if (r.badAuth) return unauthorized();
        Reply olderReply = older.route(r);
        if (olderReply != null) return olderReply;
        String key = r.method + " " + r.path;
        switch (key) {
            case "GET /v1/app/version": return version(r.p("version"));
            case "GET /v1/email/captcha": return captcha(r);
            case "POST /v1/email/vcode": return "er".equals(r.p("type")) ? issueCode(r.p("email"), r.p("type")) : sendCode(r);
            case "POST /v1/user/login": return login(r);
            case "POST /v1/user/registerOrLogin": return "email".equals(r.p("domain")) ? login(r) : thirdLogin(r);
            case "POST /v1/user/thirdLogin": return thirdLogin(r);
            case "GET /v1/feedback/catelist": return ok(data.get("feedbackTypes"));
            case "POST /v1/feedback/add": return addFeedback(r);
            case "GET /v1/spot/places/nearby": return nearby(r);
            case "GET /v1/spot/places/all": return ok(allPlaces());
            case "GET /v1/app/config/sysAppConfigByType": return configByType(r.p("type"));
            case "GET /v1/app/config/sysConfigList": return ok(contactList());
            case "GET /v1/app/config/sysAppConfigList": return ok(data.get("appConfig"));
            case "GET /v1/fish/list": return fishList(r);
            case "GET /v1/vip/list": return vipList();
            case "GET /v1/forecast/typhoon": return ok(forecast.typhoons(System.currentTimeMillis()));
            default: break;
        }
        if (r.method.equals("GET") && r.path.startsWith("/v1/fish/")) return fish(r.path.substring(9));
        String[] page = r.path.split("/");
        if (r.method.equals("GET") && page.length == 4 && PAGES.containsKey(page[2])) return page(page[2], page[3]);
        if (r.method.equals("GET") && (r.path.startsWith("/v1/forecast/") || r.path.startsWith("/v1/tidal/")
                || r.path.startsWith("/v1/global/gebco/"))) {
            return forecastRoute(r);
        }
        if (r.user == null) {
            boolean known = key.startsWith("POST /v1/user/") || key.startsWith("GET /v1/user/")
                    || key.endsWith(" /v1/spot/collects") || key.equals("POST /v1/vip/createorder");
            return known ? unauthorized() : new Reply(404, envelope(NOT_FOUND, "No such endpoint: " + key, null));
        }
        switch (key) {
            case "POST /v1/user/logout": return logout(r);
            case "POST /v1/user/logoff": return logoff(r);
            case "POST /v1/user/delete": return String.valueOf(r.p("userno")).equals(r.user.uid) ? logoff(r) : fail(BAD_REQUEST, "Not this user's number");
            case "GET /v1/user/info": return ok(older.withRewards(r.user.uid, userJson(r.user, r.token)));
            case "POST /v1/user/info": return updateUser(r);
            case "POST /v1/user/privacy/withdraw": return withdrawPrivacy(r);
            case "GET /v1/spot/collects": return listCollects(r);
            case "POST /v1/spot/collects": return saveCollect(r);
            case "DELETE /v1/spot/collects": return deleteCollect(r);
            case "POST /v1/vip/createorder": return createOrder(r);
            default: return new Reply(404, envelope(NOT_FOUND, "No such endpoint: " + key, null));
        }
    }

    // ---------------------------------------------------------------- app, captcha, login

    /** The web pages the app opens on its host (ScreenHelper.buildUrl: /v1/<page>/<language>), by title. */
    static final Map<String, String> PAGES = Map.of("privacy", "Privacy Policy", "agreement", "User Agreement",
            "thirdshare", "Third-party sharing list", "vip_agreement", "VIP Service Agreement", "help", "Help");

    /** A plain HTML page for one of PAGES in the language asked. */
    private static Reply page(String name, String language) {
        String title = PAGES.get(name);
        return new Reply(200, "<!DOCTYPE html><html lang=\"" + language + "\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>The " + title + " of this app (language: " + language
                + "), as served by the stand-in server.</p></body></html>");
    }

    /** Adds a newer release to the versions known, as a new app release would. */
    public synchronized void publishVersion(String version, boolean force, String... content) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("isForce", force ? 1 : 0);
        release.add("content", GSON.toJsonTree(content));
        data.getAsJsonArray("versions").add(release);
    }

    /** Compares the version sent with the newest one known; isForce when any skipped one forces. */
    private synchronized Reply version(String sent) {
        JsonArray versions = data.getAsJsonArray("versions");
        JsonObject latest = versions.get(versions.size() - 1).getAsJsonObject();
        boolean force = false;
        for (JsonElement v : versions) {
            JsonObject o = v.getAsJsonObject();
            if (compareVersions(o.get("version").getAsString(), sent) > 0 && o.get("isForce").getAsInt() == 1) force = true;
        }
        boolean newest = compareVersions(sent, latest.get("version").getAsString()) >= 0;
        return ok(obj("version", latest.get("version").getAsString(), "isForce", force ? 1 : 0,
                "isLast", newest ? 1 : 0, "content", latest.get("content")));
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A slider puzzle described by geometry (no images are drawn): the view draws the gap at x, y;
     * the app sends back the slider's offsetLeft, which must land on x within a few pixels.
     */
    private synchronized Reply captcha(Req r) {
        int width = intOr(r.p("width"), 280), height = intOr(r.p("height"), 158), block = Math.max(20, width / 7);
        int x = block + random.nextInt(Math.max(1, width - 2 * block));
        int y = random.nextInt(Math.max(1, height - block));
        String token = hex(12);
        captchas.put(token, new int[]{x, width});
        return ok(obj("token", token, "captchaToken", token, "width", width, "height", height, "blockSize", block, "x", x, "y", y));
    }

    /** Checks the slider, then writes a six-digit code for the address to the console. */
    private synchronized Reply sendCode(Req r) {
        String email = r.p("email");
        int[] cap = captchas.remove(String.valueOf(r.p("captchaToken")));
        boolean slid = cap != null && Math.abs(intOr(r.p("offsetLeft"), -999) - cap[0]) <= Math.max(4, cap[1] / 50);
        Reply reply = slid ? issueCode(email, r.p("servicetype")) : fail(CAPTCHA_WRONG, "Captcha check failed, please try again");
        // The app reads a refusal here from the HTTP error body: its code and "message".
        @SuppressWarnings("unchecked") Map<String, Object> body = (Map<String, Object>) reply.body();
        if (body.get("code").equals(OK)) return reply;
        body.put("message", body.get("msg"));
        return new Reply(400, body);
    }

    /** Writes a six-digit code for the address to the console (the older version asks without a captcha: type "er"). */
    private synchronized Reply issueCode(String email, String servicetype) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(BAD_REQUEST, "Please enter a valid e-mail address");
        String code = String.format("%06d", random.nextInt(1_000_000));
        emailCodes.put(email.toLowerCase(), new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        System.out.println("[stand-in server] e-mail code for " + email + " (" + servicetype + "): " + code);
        return ok(obj("email", email, "expiresIn", CODE_TTL_MS / 1000));
    }

    /** Logs in by e-mail code; the first login creates the account. */
    private synchronized Reply login(Req r) {
        String email = r.p("email", "loginname", "username"), code = r.p("vcode", "code");
        if (email == null || code == null) return fail(BAD_REQUEST, "E-mail and code are required");
        String[] issued = emailCodes.get(email.toLowerCase());
        if (issued == null || !issued[0].equals(code.trim()) || Long.parseLong(issued[1]) < System.currentTimeMillis()) {
            return fail(VCODE_WRONG, "The verification code is wrong or has expired");
        }
        emailCodes.remove(email.toLowerCase());
        Account a = findOrCreate("email", email.toLowerCase(), email.substring(0, email.indexOf('@')));
        return ok(userJson(a, newToken(a)));
    }

    /** Third-party login: the account is keyed by provider and openid (the angler login sends only its code). */
    private synchronized Reply thirdLogin(Req r) {
        String domain = r.p("reg_type", "domain"), code = r.p("code"), openid = r.p("openid", "code");
        if (domain == null || openid == null || openid.isEmpty() || code == null || code.isEmpty()) {
            return fail(BAD_REQUEST, "Provider, openid and code are required");
        }
        Account a = findOrCreate(domain, openid, domain + " user " + openid.substring(Math.max(0, openid.length() - 4)));
        return ok(userJson(a, newToken(a)));
    }

    private Account findOrCreate(String domain, String loginname, String nickname) {
        for (Account a : accounts.values()) {
            if (a.domain.equals(domain) && a.loginname.equals(loginname)) return a;
        }
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.domain = domain;
        a.loginname = loginname;
        a.username = domain.equals("email") ? loginname : domain + "_" + a.uid;
        a.nickname = nickname;
        a.avatar = "";
        accounts.put(a.uid, a);
        return a;
    }

    private String newToken(Account a) {
        String token = hex(24);
        tokens.put(token, a.uid);
        return token;
    }

    /** The user JSON the app stores as "UserInfo" (User.UserInfo), the older version as MyInformation (userno, maxSpotCount). */
    static Map<String, Object> userJson(Account a, String token) {
        return obj("uid", a.uid, "username", a.username, "nickname", a.nickname, "avatar", a.avatar,
                "accessToken", token, "isVip", isVip(a) ? 1 : 0, "vipExpireTime", a.vipEndTime,
                "userno", Long.parseLong(a.uid), "maxSpotCount", OlderApi.MAX_SPOTS,
                "alias", List.of(obj("loginname", a.loginname, "domain", a.domain, "displayName", a.nickname)));
    }

    private synchronized Reply logout(Req r) {
        tokens.remove(r.token);
        return ok(null);
    }

    /** The account and all it owns go; every token of it stops working. */
    private synchronized Reply logoff(Req r) {
        accounts.remove(r.user.uid);
        tokens.values().removeIf(uid -> uid.equals(r.user.uid));
        feedback.removeIf(f -> r.user.uid.equals(f.get("uid")));
        orders.removeIf(o -> r.user.uid.equals(o.get("uid")));
        older.forget(r.user.uid);
        return ok(null);
    }

    /** Takes nickname/avatar from a JSON or form body. */
    private synchronized Reply updateUser(Req r) {
        Map<String, String> fields = new HashMap<>(r.form);
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (String k : o.keySet()) if (o.get(k).isJsonPrimitive()) fields.put(k, o.get(k).getAsString());
        } else if (fields.isEmpty()) {
            parseForm(text, fields);
        }
        String nick = fields.get("nickname");
        if (nick != null && nick.isBlank()) return fail(BAD_REQUEST, "The nickname may not be empty");
        if (nick != null) r.user.nickname = nick.trim();
        if (fields.containsKey("avatar")) r.user.avatar = fields.get("avatar");
        return ok(obj("uid", r.user.uid, "nickname", r.user.nickname, "avatar", r.user.avatar));
    }

    private synchronized Reply withdrawPrivacy(Req r) {
        r.user.privacyWithdrawn = true;
        return ok(obj("uid", r.user.uid, "privacyWithdrawn", true));
    }

    // ---------------------------------------------------------------- favourites and places

    private synchronized Reply listCollects(Req r) {
        List<Map<String, Object>> live = new ArrayList<>();
        for (Map<String, Object> m : r.user.collects) if ((int) m.get("status") == 1) live.add(m);
        return ok(live);
    }

    /** Updates by id, or by geohash when the user has that spot already; else adds within the limit. */
    private synchronized Reply saveCollect(Req r) {
        String id = r.p("id"), geohash = r.p("geohash"), name = r.p("name");
        Map<String, Object> found = null;
        for (Map<String, Object> m : r.user.collects) {
            if ((int) m.get("status") != 1) continue;
            if (id != null && !id.isEmpty() ? id.equals(m.get("id")) : m.get("geohash").equals(geohash)) found = m;
        }
        if (found == null && id != null && !id.isEmpty()) return fail(NOT_FOUND, "No such favourite");
        if (found != null) {
            if (name != null && !name.isBlank()) found.put("name", name.trim());
            if (geohash != null && Forecast.isGeohash(geohash)) found.put("geohash", geohash);
            return ok(found);
        }
        if (geohash == null || !Forecast.isGeohash(geohash)) return fail(BAD_REQUEST, "A valid geohash is required");
        if (name == null || name.isBlank()) return fail(BAD_REQUEST, "A name is required");
        long live = r.user.collects.stream().filter(m -> (int) m.get("status") == 1).count();
        if (live >= MAX_COLLECTS) return fail(COLLECT_LIMIT, "You can keep at most " + MAX_COLLECTS + " favourites");
        Map<String, Object> m = obj("id", String.valueOf(nextCollect++), "geohash", geohash, "name", name.trim(),
                "createtime", System.currentTimeMillis(), "status", 1);
        r.user.collects.add(m);
        return ok(m);
    }

    private synchronized Reply deleteCollect(Req r) {
        String id = r.p("id");
        for (Map<String, Object> m : r.user.collects) {
            if (m.get("id").equals(id) && (int) m.get("status") == 1) {
                m.put("status", 0);
                return ok(m);
            }
        }
        return fail(NOT_FOUND, "No such favourite");
    }

    private List<Map<String, Object>> allPlaces() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            out.add(obj("placeid", p.get("placeid").getAsString(), "name", p.get("name").getAsString(),
                    "geohash", Forecast.encode(p.get("lat").getAsDouble(), p.get("lng").getAsDouble(), 12),
                    "type", p.get("type").getAsInt()));
        }
        return out;
    }

    /** Places sorted by great-circle distance (km) from lat/lng, at most limit of them. */
    private Reply nearby(Req r) {
        Double lat = dbl(r.p("lat")), lng = dbl(r.p("lng"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) return fail(BAD_REQUEST, "lat and lng are required");
        List<Map<String, Object>> out = allPlaces();
        for (Map<String, Object> p : out) {
            double[] ll = Forecast.decode((String) p.get("geohash"));
            p.put("distance", Math.round(Forecast.haversineKm(lat, lng, ll[0], ll[1]) * 100) / 100.0);
        }
        out.sort(Comparator.comparingDouble(p -> (double) p.get("distance")));
        int limit = Math.max(0, intOr(r.p("limit"), 20));
        return ok(out.subList(0, Math.min(limit, out.size())));
    }

    // ---------------------------------------------------------------- feedback, config, fish

    private synchronized Reply addFeedback(Req r) {
        String category = r.p("categoryId"), content = r.p("content");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("feedbackTypes")) known |= e.getAsJsonObject().get("id").getAsString().equals(category);
        if (!known) return fail(BAD_REQUEST, "Please choose a feedback type");
        if (content == null || content.isBlank()) return fail(BAD_REQUEST, "Please describe the problem");
        Map<String, Object> f = obj("id", nextFeedback++, "uid", r.user == null ? null : r.user.uid, "categoryId", category,
                "content", content, "email", r.p("email"), "files", new ArrayList<>(r.files), "time", System.currentTimeMillis());
        feedback.add(f);
        System.out.println("[stand-in server] feedback #" + f.get("id") + " stored with " + r.files.size() + " file(s), type " + category);
        return ok(obj("id", f.get("id"), "files", r.files.size()));
    }

    private Reply configByType(String type) {
        for (JsonElement e : data.getAsJsonArray("appConfig")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) return ok(e);
        }
        return fail(NOT_FOUND, "No config of type " + type);
    }

    private List<Object> contactList() {
        JsonObject c = data.getAsJsonObject("contact");
        return List.of(obj("remark", c.get("remark").getAsString(), "configType", c.get("configType").getAsString(),
                "configValue", obj("email", c.get("email").getAsString(), "website", baseUrl(),
                        "phone", c.get("phone").getAsString(), "contacts", c.get("contacts").getAsString())));
    }

    private static Map<String, Object> fishItem(JsonObject f) {
        return obj("id", f.get("id").getAsString(), "img", "", "name", f.get("name").getAsString(),
                "latinName", f.get("latinName").getAsString(), "isVip", f.get("isVip").getAsInt(), "type", f.get("type").getAsInt());
    }

    /** One page of the fish of the picker's tab (type 0 sea, 1 freshwater): {list, isLast, total}; pageNum counts from 1. */
    private Reply fishList(Req r) {
        int size = intOr(r.p("pageSize"), 30), page = intOr(r.p("pageNum"), 1), type = intOr(r.p("type"), -1) + 1;
        if (size < 1 || page < 1) return fail(BAD_REQUEST, "pageSize and pageNum start at 1");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("fish")) {
            if (type == 0 || e.getAsJsonObject().get("type").getAsInt() == type) all.add(fishItem(e.getAsJsonObject()));
        }
        int from = Math.min((page - 1) * size, all.size()), to = Math.min(from + size, all.size());
        return ok(obj("list", all.subList(from, to), "isLast", to >= all.size() ? 1 : 0, "total", all.size()));
    }

    /** A fish with its fishing-index config: its water's defaults, temperature from its own range. */
    private Reply fish(String id) {
        for (JsonElement e : data.getAsJsonArray("fish")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.get("id").getAsString().equals(id)) continue;
            JsonObject defaults = data.getAsJsonArray("appConfig").get(1).getAsJsonObject().getAsJsonObject("value");
            JsonArray config = defaults.getAsJsonArray(f.get("type").getAsInt() == 2 ? "freshwater" : "sea").deepCopy();
            for (JsonElement c : config) {
                JsonObject o = c.getAsJsonObject();
                if (!o.get("key").getAsString().equals("temperature")) continue;
                double lo = f.get("tMin").getAsDouble(), hi = f.get("tMax").getAsDouble();
                o.addProperty("minValue", lo);
                o.addProperty("maxValue", hi);
                o.addProperty("minBoundary", lo - 10);
                o.addProperty("maxBoundary", hi + 8);
            }
            Map<String, Object> out = fishItem(f);
            out.put("config", config);
            return ok(out);
        }
        return fail(NOT_FOUND, "No fish with id " + id);
    }

    // ---------------------------------------------------------------- VIP

    private Reply vipList() {
        JsonObject vip = data.getAsJsonObject("vip");
        return ok(obj("benefits", vip.get("benefits"), "vip", vip.get("plans")));
    }

    /** Records an unpaid order and answers the wallet's order fields; nothing ever pays it. */
    private synchronized Reply createOrder(Req r) {
        String pid = r.p("pid"), platform = String.valueOf(r.p("platform")), currency = r.p("currency");
        JsonObject plan = null;
        for (JsonElement e : data.getAsJsonObject("vip").getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(pid)) plan = e.getAsJsonObject();
        }
        if (plan == null) return fail(NOT_FOUND, "No such plan");
        if (!platform.equals("wepay") && !platform.equals("alipay")) return fail(BAD_REQUEST, "Unknown payment platform");
        String orderNo = String.format("SO%08d", nextOrder++);
        orders.add(obj("orderNo", orderNo, "uid", r.user.uid, "pid", pid, "price", plan.get("price").getAsString(),
                "currency", currency == null ? "CNY" : currency, "platform", platform, "paid", false));
        System.out.println("[stand-in server] order " + orderNo + " (" + platform + ", " + pid + ") for user " + r.user.uid + ": unpaid");
        String nonce = hex(16), stamp = String.valueOf(System.currentTimeMillis() / 1000);
        if (platform.equals("alipay")) {
            String s = "out_trade_no=" + orderNo + "&total_amount=" + plan.get("price").getAsString() + "&timestamp=" + stamp;
            return ok(obj("orderString", s + "&sign=" + sign(s)));
        }
        String prepay = "wx" + orderNo + nonce.substring(0, 8);
        String s = "noncestr=" + nonce + "&package=Sign=WXPay&partnerid=standin&prepayid=" + prepay + "&timestamp=" + stamp;
        return ok(obj("partnerid", "standin", "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce,
                "timestamp", stamp, "sign", sign(s)));
    }

    private String sign(String s) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(orderKey, "HmacSHA256"));
            return java.util.HexFormat.of().withUpperCase().formatHex(mac.doFinal(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- forecast routes

    /** Whether the user's VIP time runs (never, but for a test's user): the forecasts then show every day. */
    static boolean isVip(Account a) {
        return a != null && a.vipEndTime > System.currentTimeMillis();
    }

    private Reply forecastRoute(Req r) {
        String[] seg = r.path.substring(1).split("/");
        String geo = seg[seg.length - 1];
        if (!Forecast.isGeohash(geo)) return fail(BAD_REQUEST, "Not a geohash: " + geo);
        String kind = r.path.startsWith("/v1/tidal/old/") ? "tidal-old" : seg.length == 3 ? seg[1] : seg[2];
        int days = Math.max(1, Math.min(16, intOr(r.p("days"), 7)));
        Object out = forecast.answer(kind, geo, days, isVip(r.user), System.currentTimeMillis());
        return out == null ? new Reply(404, envelope(NOT_FOUND, "No forecast " + kind, null)) : ok(out);
    }

    // ---------------------------------------------------------------- small helpers

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }

    static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Math.round(Double.parseDouble(s.trim()));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Double dbl(String s) {
        try {
            return s == null ? null : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
