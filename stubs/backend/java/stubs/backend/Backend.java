/*
 * Stand-in for the app's backend, which can't be had: the main skin-analyzer API, the one-auth
 * (oauth) token service, device and push registration, the content CMS, the S3-style upload
 * service (presigned PUT and CDN URLs), the short-URL service and the tracking beacon.
 * One small server on loopback that keeps what it is sent in memory. The app reaches it through
 * the setting XIAOFU_BACKEND (see com.torderio.xiaofu.config.networkConfig.BackendHost), which
 * moves the host of every URL into its path; the server routes on the path's end.
 * Start: see stubs/backend/README.md.
 */
package stubs.backend;

import com.google.gson.Gson;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    /** Seconds an access token lives. */
    static final long TOKEN_SECONDS = 3600;

    private final Gson gson = new Gson();
    final Path data;
    private final Random random = new Random();
    private HttpServer server;

    private final JsonArray accounts;
    private final Map<String, String> captchas = new ConcurrentHashMap<>();     // device -> code
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();     // phone -> code
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();    // access token
    private final Map<String, JsonObject> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> customers = new ConcurrentHashMap<>();
    final Map<String, JsonObject> testings = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> feedback = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> signatures = new ConcurrentHashMap<>();    // key -> presigned
    final Map<String, String> shortUrls = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final List<JsonObject> beacons = new ArrayList<>();
    private final Map<String, Boolean> scoreHidden = new ConcurrentHashMap<>();   // consultant -> hide scores
    final Map<String, JsonObject> inviteLogs = new ConcurrentHashMap<>();
    private final EarlierReports earlier;      // the earlier tests, their reports, photos and products
    long nextId = 1000;
    private final Sharing sharing;             // share images, mini-program codes, custom invitations, questionnaires
    private final Map<String, JsonObject> wechatBindings = new ConcurrentHashMap<>();   // binding code -> WeChat sign-in
    private final List<JsonObject> privacyLogs = new ArrayList<>();                 // privacy agreements signed
    private final List<JsonObject> readReceipts = new ArrayList<>();                // notifications read

    private static final class Session {
        final JsonObject account;
        final long expiresAt;

        Session(JsonObject account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    public Backend(Path data) throws IOException {
        this.data = data;
        accounts = JsonParser.parseString(read("accounts.json")).getAsJsonArray();
        earlier = new EarlierReports(this, data, customers, testings);
        sharing = new Sharing(this);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(Paths.get(args.length > 1 ? args[1] : "stubs/backend/data"));
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("XIAOFU_BACKEND=" + backend.url());
    }

    /** Starts on loopback; port 0 takes a free one. */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** What a phone would receive: the last SMS code sent to it. */
    public String smsSentTo(String phone) {
        return smsCodes.get(phone);
    }

    /** What the captcha image of a device shows. */
    public String captchaOf(String device) {
        return captchas.get(device);
    }

    /** Lets every issued access token run out, as time passing would. */
    public void expireAccessTokens() {
        sessions.replaceAll((k, s) -> new Session(s.account, 0));
    }

    /** Revokes the refresh tokens too, so only a new login helps. */
    public void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** Whether the consultant chose to hide scores in reports. */
    public boolean scoresHidden(String consultantId) {
        return scoreHidden.getOrDefault(consultantId, false);
    }

    /** A stored skin test (record) by its id, or null. */
    public JsonObject testing(String id) {
        return testings.get(id);
    }

    /** The consultant's customers, by id. */
    public Map<String, JsonObject> customersOf(String consultantId) {
        return customers.getOrDefault(consultantId, new LinkedHashMap<>());
    }

    /** The invite logs the app has sent (posters and links shared), oldest first. */
    public List<JsonObject> inviteLogs() {
        List<JsonObject> list = new ArrayList<>(inviteLogs.values());
        list.sort((x, y) -> Long.compare(x.get("inviteLogId").getAsLong(), y.get("inviteLogId").getAsLong()));
        return list;
    }

    /** The feedback cases the app has posted (forms and crash logs). */
    public List<JsonObject> feedbackCases() {
        return new ArrayList<>(feedback.values());
    }

    public synchronized List<JsonObject> beacons() {
        return new ArrayList<>(beacons);
    }

    // ---------------------------------------------------------------- routing

    final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        Matcher m;
        /** Set where only signed-in routes are left and no valid token came: a match answers 401. */
        boolean anonymous;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("(.)/$", "$1");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            body = ex.getRequestBody().readAllBytes();
        }

        boolean is(String verb, String regex) {
            if (!verb.equals(method)) {
                return false;
            }
            m = Pattern.compile(".*?/" + regex + "$").matcher(path);
            if (m.matches() && anonymous) {
                throw new NotSignedIn();
            }
            return m.matches();
        }

        String g(int i) {
            return decode(m.group(i));
        }

        JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.startsWith("{")) {
                return JsonParser.parseString(s).getAsJsonObject();
            }
            JsonObject form = new JsonObject();          // form-encoded body
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.addProperty(decode(kv[0]), decode(kv[1]));
                }
            }
            return form;
        }

        /** The consultant of the bearer token, or null when the token is missing or ran out. */
        JsonObject user() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null && query.containsKey("access_token")) {
                auth = query.get("access_token");
            }
            if (auth == null) {
                return null;
            }
            Session s = sessions.get(auth.replaceFirst("(?i)^bearer ", "").trim());
            return s == null || s.expiresAt < System.currentTimeMillis() ? null : s.account;
        }
    }

    /** A signed-in route asked for without a valid token. */
    static final class NotSignedIn extends RuntimeException {
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange ex) throws IOException {
        // no connection is kept for a next call: a client's pooled connection can't outlive this
        // server (tests start one per test on another port, behind the same hosts)
        ex.getResponseHeaders().set("Connection", "close");
        try {
            Call c = new Call(ex);
            if (!route(c)) {
                send(ex, 404, "application/json", "{\"status\":404,\"error\":\"Not Found\"}");
            }
        } catch (NotSignedIn e) {
            send(ex, 401, "application/json", "{\"status\":401,\"error\":\"Unauthorized\"}");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"status\":500,\"error\":\"" + e + "\"}");
        } finally {
            ex.close();
        }
    }

    private boolean route(Call c) throws IOException {
        if (earlier.route(c.ex, c.method, c.path, c.query, c.body, c.user())) {
            return true;
        }
        // public: log in, tokens, captcha, devices, uploads, short URLs, beacons
        if (c.is("GET", "v1/public/clients/sa/captcha")) {
            return captcha(c);
        }
        if (c.is("POST", "v1/public/clients/sa/sms/phone-login-messages")) {
            return sms(c);
        }
        if (c.is("POST", "v1/public/clients/sa/tokens")) {
            return login(c);
        }
        if (c.is("PUT", "v1/public/clients/sa/tokens")) {
            return refresh(c);
        }
        if (c.is("POST", "v1/public/clients/sa/wechat-tokens")) {
            return wechat(c);
        }
        if (c.is("POST", "Token")) {   // the older OAuth token endpoint: refresh grants (the monthly report's page token)
            JsonObject in = c.json();
            JsonObject account = "refresh_token".equals(str(in, "grant_type")) ? refreshTokens.get(String.valueOf(str(in, "refresh_token"))) : null;
            if (account == null) {
                JsonObject error = new JsonObject();
                error.addProperty("error", "invalid_grant");
                return json(c, 400, error);
            }
            return json(c, 200, issue(account));   // RefreshTokenBean, not wrapped
        }
        if (c.is("POST", "one-user-api/v1/public/device/([^/]+)") || c.is("POST", "v1/devices?")) {
            JsonObject device = c.json();
            String id = "dev-" + UUID.randomUUID();   // unique across servers, as a real one's are
            device.addProperty("id", id);
            devices.put(id, device);
            return oauth(c, 200, "success", device);
        }
        if (c.is("PUT", "one-user-api/v1/public/device/([^/]+)/([^/]+)") || c.is("POST", "v1/device/([^/]+)")) {
            String id = c.g(c.m.groupCount());
            devices.computeIfAbsent(id, k -> new JsonObject()).add("update", c.json());
            return oauth(c, 200, "success", devices.get(id));
        }
        if (c.is("POST", "one-user-api/v1/(public|external)/event/([^/]+)/(lauch|login)/([^/]+)") || c.is("POST", "v1/tracking")
                || c.is("POST", "[^/]*(behavior|track)[^/]*") || c.is("GET", "[^/]*(behavior|track)[^/]*")) {   // the tracking hosts' roots
            return beacon(c);
        }
        if (c.is("POST", "presign-urls")) {
            return presign(c);
        }
        if (c.is("PUT", "upload/(.+)")) {
            if (!c.query.getOrDefault("signature", "").equals(signatures.remove(c.g(1)))) {
                return send(c.ex, 403, "text/plain", "signature does not match");
            }
            objects.put(c.g(1), c.body);
            return send(c.ex, 200, "text/plain", "");
        }
        if (sharing.route(c)) {   // content images, mini-program codes, custom invitations, questionnaire results
            return true;
        }
        if (c.is("GET", "cdn/(.+)")) {
            byte[] bytes = objects.get(c.g(1));
            return bytes == null ? false : send(c.ex, 200, "application/octet-stream", bytes);
        }
        if (c.is("POST", "short")) {
            String code = Long.toString(++nextId, 36);
            JsonObject in = c.json();
            String target = in.has("url") ? in.get("url").getAsString() : in.get("long_url").getAsString();
            shortUrls.put(code, target);
            JsonObject out = new JsonObject();
            out.addProperty("shortUrl", base(c) + "/s/" + code);
            out.addProperty("url", target);
            return json(c, 200, out);
        }
        if (c.is("GET", "s/([0-9a-z]+)")) {
            String target = shortUrls.get(c.g(1));
            if (target == null) {
                return false;
            }
            c.ex.getResponseHeaders().add("Location", target);
            return send(c.ex, 302, "text/plain", "");
        }
        // start-up checks: offline notices and app upgrades, from the data files
        if (c.is("GET", "v2/system/offline_config")) {
            JsonObject tips = new JsonObject();
            tips.addProperty("show", false);
            tips.addProperty("offline", false);
            for (JsonElement e : JsonParser.parseString(read("offline_config.json").replace("${base}", base(c))).getAsJsonArray()) {
                JsonObject notice = e.getAsJsonObject();
                if (str(notice, "appName").equals(c.query.get("appName")) && str(notice, "os").equalsIgnoreCase(c.query.get("os"))
                        && notice.has("versions") && notice.getAsJsonArray("versions").contains(new com.google.gson.JsonPrimitive(c.query.getOrDefault("version", "")))) {
                    tips = notice;
                }
            }
            return json(c, 200, tips);   // not wrapped (XiaofuApiService.getOffLineInfo)
        }
        if (c.is("GET", "v2/system/device_offline")) {   // the analyzer devices' notice: the one without app versions
            JsonObject notice = new JsonObject();
            notice.addProperty("offline", false);
            for (JsonElement e : JsonParser.parseString(read("offline_config.json").replace("${base}", base(c))).getAsJsonArray()) {
                JsonObject n = e.getAsJsonObject();
                if (!n.has("versions") && str(n, "appName").equals(c.query.get("appName")) && str(n, "os").equalsIgnoreCase(c.query.get("os"))) {
                    notice = n;
                }
            }
            return ok(c, notice);
        }
        if (c.is("GET", "versions/([^/]+)/upgrade")) {
            JsonObject app = JsonParser.parseString(read("app_versions.json")).getAsJsonObject().getAsJsonObject(c.g(1));
            if (app == null) {
                return oauth(c, 404, "app not found", null);
            }
            int build = Integer.parseInt(c.query.getOrDefault("build_number", "0"));
            JsonObject out = new JsonObject();
            boolean old = build < app.get("latest_build").getAsInt();
            out.addProperty("client_status", build < app.get("min_build").getAsInt() ? "FORBIDDEN" : old ? "OPTIONAL" : "LATEST");
            out.addProperty("update_url", old ? str(app, "update_url") : "");
            out.addProperty("update_message", old ? str(app, "update_message") : "");
            return oauth(c, 200, "success", out);
        }
        // content CMS, served from the data files
        if (c.is("GET", "v1/page/([^/]+)/modules") || c.is("GET", "v1/page/tag/([^/]+)/([^/]+)")) {
            JsonObject pages = JsonParser.parseString(read("pages.json").replace("${base}", base(c))).getAsJsonObject();
            JsonElement page = pages.get(c.g(1));
            if (page != null && c.m.groupCount() == 2) {
                page = page.getAsJsonObject().get(c.g(2));
            }
            return page == null ? false : ok(c, page);
        }
        if (c.is("GET", "v1/page/share/tags")) {   // the tags of the remote-test share resources
            JsonArray tags = new JsonArray();
            JsonObject remote = JsonParser.parseString(read("pages.json")).getAsJsonObject()
                    .getAsJsonObject("phoneAnalyzerShare4").getAsJsonObject("Wechat");
            for (JsonElement r : remote.getAsJsonArray("moduleResources")) {
                for (JsonElement t : r.getAsJsonObject().has("tags") ? r.getAsJsonObject().getAsJsonArray("tags") : new JsonArray()) {
                    if (!tags.contains(t)) {
                        tags.add(t);
                    }
                }
            }
            return ok(c, tags);
        }
        if (c.is("GET", "v1/distinguish/compareimages")) {   // one sample set per tag (none, 1, 2)
            JsonArray found = new JsonArray();
            for (JsonElement e : JsonParser.parseString(read("compareimages.json").replace("${base}", base(c))).getAsJsonArray()) {
                if (e.getAsJsonObject().getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(c.query.getOrDefault("tag", "")))) {
                    found.add(e);
                }
            }
            return ok(c, found);
        }
        if (c.is("GET", "v2/distinguish/compareimages")) {   // colour-level images of a complexion (and dimension)
            JsonArray found = new JsonArray();
            String dimension = c.query.getOrDefault("dimension", "");
            for (JsonElement e : JsonParser.parseString(read("compareimages.json").replace("${base}", base(c))).getAsJsonArray()) {
                JsonObject image = e.getAsJsonObject();
                if (image.has("complexions") && image.getAsJsonArray("complexions").contains(new com.google.gson.JsonPrimitive(c.query.getOrDefault("complexion", "")))
                        && (dimension.isEmpty() || dimension.equals(str(image, "dimension")))) {
                    found.add(image);
                }
            }
            return ok(c, found);
        }
        if (c.is("GET", "v4/dimension/level_ranges")) {
            return ok(c, JsonParser.parseString(read("level_ranges.json")));
        }

        // everything below is the consultant's own, each route behind a c.is(...): without a valid
        // token a route of them answers 401, a path that is none of them 404, as anywhere else
        JsonObject user = c.user();
        c.anonymous = user == null;
        String me = user == null ? null : user.get("consultantId").getAsString();
        Map<String, JsonObject> mine = user == null ? null : customers.computeIfAbsent(me, k -> new LinkedHashMap<>());
        if (c.is("GET", "v1/consultant")) {
            JsonObject info = JsonParser.parseString(user.toString().replace("${base}", base(c))).getAsJsonObject();
            info.remove("password");
            return json(c, 200, info);   // the user info reply is not wrapped (HttpUtil.fetchLoginUserInfo)
        }
        // start, home, profile and push: the privacy agreement signed, notifications read, the apps,
        // the invitation counts and the hostess check, from what the consultant keeps here
        if (c.is("POST", "privacy-agreement-service/v1/user/log")) {
            JsonObject log = c.json();
            log.addProperty("consultantId", me);
            log.addProperty("created", System.currentTimeMillis());
            synchronized (this) {
                privacyLogs.add(log);
            }
            return json(c, 200, log);   // PrivacyCommitResponse, not wrapped
        }
        if (c.is("POST", "msgpush/callback")) {
            JsonObject receipt = c.json();
            receipt.addProperty("consultantId", me);
            receipt.addProperty("readAt", System.currentTimeMillis());
            synchronized (this) {
                readReceipts.add(receipt);
            }
            return json(c, 200, receipt);
        }
        if (c.is("GET", "common/v1/apps")) {
            JsonArray apps = new JsonArray();
            for (Map.Entry<String, JsonElement> app : JsonParser.parseString(read("app_versions.json")).getAsJsonObject().entrySet()) {
                JsonObject a = new JsonObject();
                a.addProperty("name", app.getKey());
                a.add("latest_build", app.getValue().getAsJsonObject().get("latest_build"));
                apps.add(a);
            }
            return ok(c, apps);
        }
        if (c.is("GET", "common/v1/invitation/master/check")) {   // a hostess is a customer who invited someone
            JsonObject cust = mine.get(c.query.get("userId"));
            return cust == null ? false : ok(c, new com.google.gson.JsonPrimitive(flowNode(mine, cust).get("master").getAsBoolean()));
        }
        if (c.is("GET", "common/v1/invitation/count")) {
            long invited = mine.values().stream().filter(o -> str(o, "invitePhone") != null).count();
            long forwarded = mine.values().stream().filter(o -> byMobile(mine, str(o, "invitePhone")) != null).count();
            JsonObject count = new JsonObject();
            count.addProperty("sendCount", inviteLogs.values().stream().filter(l -> me.equals(str(l, "consultantId"))).count());
            count.addProperty("forwardCount", forwarded);
            count.addProperty("acceptInviteCount", invited);
            int full = 0, anonymous = 0, forwardTests = 0;
            for (JsonObject t : testings.values()) {
                if (me.equals(str(t, "consultantId")) && t.has("results")) {
                    JsonObject who = str(t, "customerId") == null ? null : mine.get(str(t, "customerId"));
                    full += who != null ? 1 : 0;
                    anonymous += who == null ? 1 : 0;
                    forwardTests += who != null && byMobile(mine, str(who, "invitePhone")) != null ? 1 : 0;
                }
            }
            count.addProperty("fullTestCount", full);
            count.addProperty("anonymousTestCount", anonymous);
            count.addProperty("forwardTestCount", forwardTests);
            return ok(c, count);
        }
        if (c.is("GET", "v1/system/poster/([0-9]+)")) {   // the invitation card and its three posters, with what was sent of each
            JsonObject card = JsonParser.parseString(read("invitation.json").replace("${base}", base(c))).getAsJsonObject();
            card.addProperty("id", Long.parseLong(c.g(1)));
            List<JsonObject> sent = new ArrayList<>();
            inviteLogs.values().stream().filter(l -> me.equals(str(l, "consultantId"))).forEach(sent::add);
            card.addProperty("inviting_num", sent.size());
            long today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            card.addProperty("offer_num", mine.values().stream().filter(o -> str(o, "invitePhone") != null).count());
            card.addProperty("day_num", mine.values().stream().filter(o -> str(o, "invitePhone") != null
                    && o.has("updated_date") && o.get("updated_date").getAsLong() >= today).count());
            for (JsonElement p : card.getAsJsonArray("poster")) {
                String id = str(p.getAsJsonObject(), "id");
                p.getAsJsonObject().addProperty("num", sent.stream().filter(l -> id.equals(str(l, "posterId"))).count());
            }
            return ok(c, card);
        }
        if (c.is("GET", "v1/users")) {
            return ok(c, gson.toJsonTree(new ArrayList<>(mine.values())));
        }
        if (c.is("GET", "v4/users/([^/]+)") || c.is("GET", "v1/users/customer")) {
            JsonObject cust = mine.get(c.m.groupCount() > 0 ? c.g(1) : c.query.get("userid"));
            return cust == null ? false : ok(c, cust);
        }
        if (c.is("POST", "v1/users") || c.is("PUT", "v1/users")) {
            JsonObject cust = c.json();
            String id = cust.has("userid") && !cust.get("userid").getAsString().isEmpty()
                    ? cust.get("userid").getAsString() : String.valueOf(++nextId);
            if ("PUT".equals(c.method) && !mine.containsKey(id)) {
                return false;
            }
            cust.addProperty("userid", id);
            cust.addProperty("updated_date", System.currentTimeMillis());
            mine.put(id, cust);
            return ok(c, cust);
        }
        if (c.is("DELETE", "v1/users/([^/]+)")) {
            return ok(c, gson.toJsonTree(mine.remove(c.g(1)) != null));
        }
        if (c.is("GET", "v4/use_history/(anonymous/)?prege")) {
            String id = String.valueOf(++nextId);
            JsonObject t = new JsonObject();
            t.addProperty("testingId", id);
            t.addProperty("consultantId", me);
            if (c.query.containsKey("customerId")) {
                t.addProperty("customerId", c.query.get("customerId"));
            }
            // what the test is, as the app starts it; the record keeps it
            t.addProperty("version", "4");
            t.addProperty("type", c.query.getOrDefault("type", "AISKIN"));
            t.addProperty("testTypeScene", c.query.getOrDefault("testType", "APP_FACE"));
            t.addProperty("testScene", "FACE_TO_FACE");
            t.addProperty("memo", "APP");
            if (c.m.group(1) != null) {
                t.addProperty("testUserGender", c.query.getOrDefault("gender", ""));
                t.addProperty("testUserAge", c.query.getOrDefault("age", ""));
            }
            t.addProperty("created", System.currentTimeMillis());
            testings.put(id, t);
            JsonObject out = new JsonObject();
            out.addProperty("useHisId", id);
            out.addProperty("useHisNo", "T" + id);
            return ok(c, out);
        }
        if (c.is("PUT", "v4/(xf|het_app)/results")) {
            JsonObject results = c.json();
            String id = str(results, "testingId", "useHisId", "id");
            JsonObject t = testings.get(id);
            if (t == null || !me.equals(str(t, "consultantId"))) {
                return false;
            }
            t.add("results", results);
            t.addProperty("updated", System.currentTimeMillis());
            t.addProperty("hideScore", scoreHidden.getOrDefault(me, false));   // the consultant's choice when the test is made
            return analyse(c, t, mine.get(String.valueOf(str(t, "customerId"))));
        }
        if (c.is("GET", "v4/(xf|het_app)/reports/([^/]+)")) {
            JsonObject t = testings.get(c.g(2));
            return t == null || !t.has("analysis") || !me.equals(str(t, "consultantId")) ? false
                    : ok(c, earlier.withProducts(t, report(t, user, mine), base(c)));
        }
        if (c.is("GET", "v4/testings") || c.is("GET", "v4/testings/customer/([^/]+)")) {
            String customer = c.m.groupCount() > 0 ? c.g(1) : null;
            List<JsonObject> found = records(me, mine, customer, c.query.get("typeName"), c.query.get("period"), c.query.get("memo"));
            // newest first unless asked otherwise; one page of pageSize from pageNo (1-based)
            boolean desc = !"false".equals(c.query.get("isCreateTimeDesc"));
            found.sort((a, b) -> Long.compare(a.get("createTime").getAsLong(), b.get("createTime").getAsLong()) * (desc ? -1 : 1));
            int size = Integer.parseInt(c.query.getOrDefault("pageSize", "10"));
            int from = (Integer.parseInt(c.query.getOrDefault("pageNo", "1")) - 1) * size;
            JsonArray list = new JsonArray();
            found.stream().skip(Math.max(from, 0)).limit(size).forEach(list::add);
            return ok(c, list);
        }
        // a link's testing: its report version and scene; one unknown, deleted or never finished has expired
        if (c.is("GET", "v4/analyzer/([^/]+)/version")) {
            JsonObject t = testings.get(c.g(1));
            JsonObject r = t == null ? null : record(t, mine);
            boolean expired = r == null || !"FINISH".equals(str(r, "status"));
            JsonObject out = new JsonObject();
            out.addProperty("testing_id", c.g(1));
            out.addProperty("is_expired", expired);
            out.addProperty("version", expired ? "" : str(r, "version"));
            out.addProperty("scene_type", expired ? "" : str(r, "testTypeScene"));
            return ok(c, out);
        }
        if (c.is("GET", "v4/testings/getTotal")) {   // the finished records the records filter would show
            JsonObject total = new JsonObject();
            total.addProperty("total", records(me, mine, null, "finish", c.query.get("period"), c.query.get("memo")).size());
            return ok(c, total);
        }
        // invitations and the hostess atlas: invite logs the app sends; each invited customer carries the
        // invitePhone of whoever invited her (the mini program registers it), which links the chain
        if (c.is("POST", "skin/v2/invitation/send")) {
            JsonObject log = c.json();
            String id = String.valueOf(++nextId);
            log.addProperty("inviteLogId", id);
            log.addProperty("consultantId", me);
            inviteLogs.put(id, log);
            return ok(c, new com.google.gson.JsonPrimitive(id));
        }
        if (c.is("GET", "common/v1/invitation/master")) {
            JsonObject cust = mine.get(c.query.get("userId"));
            if (cust == null) {
                return false;
            }
            JsonArray flow = new JsonArray();
            for (JsonObject n = cust; n != null && flow.size() < mine.size(); n = byMobile(mine, str(n, "invitePhone"))) {
                flow.add(flowNode(mine, n));
            }
            JsonObject you = new JsonObject();
            you.addProperty("consultant", true);
            you.addProperty("master", false);
            you.addProperty("userId", me);
            you.addProperty("inviteName", str(user, "name"));
            JsonArray chain = new JsonArray();
            chain.add(you);
            for (int i = flow.size() - 1; i >= 0; i--) {
                chain.add(flow.get(i));
            }
            JsonArray children = new JsonArray();
            int converted = 0;
            for (JsonObject o : mine.values()) {
                if (str(cust, "mobile") != null && str(cust, "mobile").equals(str(o, "invitePhone"))) {
                    children.add(flowNode(mine, o));
                    String id = str(o, "userid");
                    converted += testings.values().stream().anyMatch(t -> id.equals(str(t, "customerId")) && t.has("results")) ? 1 : 0;
                }
            }
            chain.get(chain.size() - 1).getAsJsonObject().add("children", children);
            JsonObject master = new JsonObject();
            master.addProperty("name", str(cust, "name"));
            master.addProperty("sex", str(cust, "sex"));
            master.addProperty("birthDate", str(cust, "birthDate"));
            master.addProperty("headImgUrl", str(cust, "photo"));
            master.addProperty("inviteAmount", children.size());
            master.addProperty("transAmount", converted);
            master.add("flow", chain);
            return ok(c, master);
        }
        // feedback cases (CN): the app reads these replies unwrapped, as FeedbackBean and its wrappers
        if (c.is("GET", "v1/feedback/type")) {
            // the CN form reads the list unwrapped; the AP screens ask this same path and read it in the envelope
            JsonObject types = JsonParser.parseString(read("feedback_types.json")).getAsJsonObject();
            JsonObject out = types.deepCopy();
            out.addProperty("Code", 0);
            out.addProperty("Message", "success");
            out.add("Data", types);
            return json(c, 200, out);
        }
        if (c.is("POST", "v[12]/feedback/case")) {
            JsonObject in = c.json();
            JsonObject fb = new JsonObject();
            String id = String.valueOf(++nextId);
            fb.addProperty("feedbackId", id);
            fb.addProperty("consultantId", me);
            fb.addProperty("type", str(in, "type"));
            fb.addProperty("title", str(in, "title"));
            fb.addProperty("content", str(in, "content"));
            fb.addProperty("ibcNumber", str(in, "ibcNumber"));
            fb.addProperty("ibcHeadUrl", str(in, "ibcHeadUrl"));
            fb.addProperty("appVersion", str(in, "appVersion"));
            fb.add("feedbackCaseImg", in.has("imagesUrl") ? in.get("imagesUrl") : new JsonArray());
            fb.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            fb.addProperty("status", "01");                   // submitted
            fb.addProperty("canDel", true);
            fb.add("feedbackDetails", new JsonArray());
            fb.addProperty("responderCount", 0);
            feedback.put(id, fb);
            JsonObject out = new JsonObject();
            out.addProperty("feedbackId", id);
            out.addProperty("feedbackMsg", "success");
            return json(c, 200, out);
        }
        if (c.is("GET", "v1/feedback/case/detail/([^/]+)")) {
            JsonObject fb = feedback.get(c.g(1));
            return fb == null || !me.equals(str(fb, "consultantId")) ? false : json(c, 200, fb);
        }
        if (c.is("POST", "v1/feedback/case/detail")) {
            JsonObject in = c.json();
            JsonObject fb = feedback.get(String.valueOf(str(in, "feedbackId")));
            if (fb == null || !me.equals(str(fb, "consultantId"))) {
                return false;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("feedbackDetailId", String.valueOf(++nextId));
            reply.addProperty("content", str(in, "content"));
            reply.addProperty("responder", str(in, "ibcNumber"));
            reply.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            reply.add("feedbackCaseDetailImg", in.has("imagesUrl") ? in.get("imagesUrl") : new JsonArray());
            reply.addProperty("responderRole", "consultant");
            fb.getAsJsonArray("feedbackDetails").add(reply);
            fb.addProperty("responderCount", fb.getAsJsonArray("feedbackDetails").size());
            return json(c, 200, reply);
        }
        if (c.is("GET", "v1/feedback/case/([^/]+)")) {
            String status = c.query.get("status");
            JsonArray list = new JsonArray();
            feedback.values().stream().filter(f -> me.equals(str(f, "consultantId"))
                    && (status == null || status.isEmpty() || status.equals(str(f, "status")))).forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("feedbackCases", list);
            return json(c, 200, out);
        }
        if (c.is("DELETE", "v1/feedback/case/([^/]+)")) {
            JsonObject fb = feedback.get(c.g(1));
            if (fb == null || !me.equals(str(fb, "consultantId"))) {
                return false;
            }
            feedback.remove(c.g(1));
            return json(c, 200, new JsonObject());
        }
        // skin test: the consultant's function config, score hiding, binding an anonymous test to a customer
        if (c.is("GET", "v1/system/uiconfig")) {
            JsonObject config = JsonParser.parseString(read("uiconfig.json")).getAsJsonObject();
            config.addProperty("consultantLevel", str(user, "consultant_level"));
            return ok(c, config);
        }
        if (c.is("GET", "v1/salesperson/score_hidden")) {
            JsonObject out = new JsonObject();
            out.addProperty("contact_id", str(user, "contact_id"));
            out.addProperty("hidden", scoreHidden.getOrDefault(me, false));
            return ok(c, out);
        }
        if (c.is("PUT", "v1/salesperson/score_hidden/([01])")) {
            scoreHidden.put(me, "1".equals(c.g(1)));
            return ok(c, gson.toJsonTree(true));
        }
        if (c.is("POST", "v4/use_history/anonymous/binding")) {
            JsonObject in = c.json();
            JsonObject t = testings.get(String.valueOf(str(in, "useHisId")));
            JsonObject cust = mine.get(String.valueOf(str(in, "userId")));
            if (t == null || cust == null || !me.equals(str(t, "consultantId"))) {
                return false;
            }
            t.addProperty("customerId", str(cust, "userid"));
            t.addProperty("userId", str(cust, "userid"));
            t.addProperty("userName", str(cust, "name"));
            return ok(c, gson.toJsonTree(true));
        }
        return false;
    }

    // ---------------------------------------------------------------- log in and tokens

    private boolean captcha(Call c) throws IOException {
        String code = String.format("%04d", random.nextInt(10000));
        captchas.put(c.query.getOrDefault("device_id", ""), code);
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 28));
        g.drawString(code, 20, 30);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return send(c.ex, 200, "image/png", png.toByteArray());
    }

    private boolean sms(Call c) throws IOException {
        JsonObject in = c.json();
        String phone = str(in, "account");
        String expected = captchas.remove(str(in, "device_id"));
        if (expected == null || str(in, "code") == null || str(in, "code").isEmpty()) {
            return oauth(c, 429, "picture code needed", null);
        }
        if (!expected.equals(str(in, "code"))) {
            return oauth(c, 400, "captcha wrong", null);
        }
        if (find("mobile", phone) == null) {
            return oauth(c, 404, "account not found", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code only goes to standard output and to smsCodes, where smsSentTo reads it back; no
        // text message is sent, whereas the real login service delivers this code to the phone by
        // SMS.
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject out = new JsonObject();
        out.addProperty("mobile", phone);
        return oauth(c, 200, "success", out);
    }

    private boolean login(Call c) throws IOException {
        JsonObject in = c.json();
        String name = str(in, "login_name");
        String secret = str(in, "password");
        JsonObject account;
        if ("VERIFICATION_CODE".equals(str(in, "password_type"))) {
            account = secret != null && secret.equals(smsCodes.get(name)) ? find("mobile", name) : null;
            if (account != null) {
                smsCodes.remove(name);
            }
        } else {
            account = find("login_name", name);
            if (account == null) {
                account = find("mobile", name);
            }
            if (account != null && !str(account, "password").equals(secret)) {
                account = null;
            }
        }
        if (account == null) {
            return oauth(c, 100038, "wrong account or password", null);
        }
        JsonObject token = issue(account);
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, account);
        token.addProperty("refresh_token", refresh);
        token.addProperty("authorized_consultant_key", str(account, "consultantId"));
        token.addProperty("authorized_contact_id", str(account, "contact_id"));
        token.addProperty("authorized_consultant_subsidiary", "CN");
        token.addProperty("consultantId", str(account, "consultantId"));
        return oauth(c, 200, "success", token);
    }

    private boolean refresh(Call c) throws IOException {
        JsonObject account = refreshTokens.get(String.valueOf(str(c.json(), "refresh_token")));
        if (account == null) {
            return oauth(c, 401, "refresh token invalid", null);
        }
        return oauth(c, 200, "success", issue(account));
    }

    /**
     * WeChat sign-in, a plain stand-in: WeChat's side can't be had, so no WeChat account here is bound
     * to a consultant. It answers as the server does for an unbound one (WeChatLoginResponse): a
     * binding code kept for the WeChat code it was sent, and no tokens.
     */
    private boolean wechat(Call c) throws IOException {
        JsonObject in = c.json();
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        if (str(in, "wechat_code") == null || str(in, "wechat_app_id") == null) {
            out.addProperty("code", 400);
            data.addProperty("errcode", "40029");
            data.addProperty("errmsg", "invalid code");
        } else {
            String binding = UUID.randomUUID().toString();
            wechatBindings.put(binding, in);
            out.addProperty("code", 200);
            data.addProperty("binding_code", binding);
            data.addProperty("has_mobile", false);
        }
        out.add("data", data);
        return json(c, 200, out);
    }

    private JsonObject issue(JsonObject account) {
        String access = UUID.randomUUID().toString();
        sessions.put(access, new Session(account, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", TOKEN_SECONDS);
        token.addProperty("scope", "sa");
        return token;
    }

    private JsonObject find(String key, String value) {
        for (JsonElement e : accounts) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- reports, uploads, beacons

    /**
     * The skin-analysis cloud (SkinCloud) analyses the test's photo from the object store; the testing
     * keeps the analysis and is FINISH, or FACE_TO_FACE_FAIL where the photo can't be had or shows no face.
     */
    private boolean analyse(Call c, JsonObject t, JsonObject customer) throws IOException {
        String url = String.valueOf(str(t.getAsJsonObject("results"), "faceOriginalUrl"));
        byte[] photo = url.contains("/cdn/") ? objects.get(decode(url.substring(url.indexOf("/cdn/") + 5))) : null;
        SkinCloud face = photo == null ? null : SkinCloud.of(photo);
        if (face == null) {
            t.addProperty("status", "FACE_TO_FACE_FAIL");
            t.remove("analysis");
            JsonObject out = new JsonObject();
            out.addProperty("Code", photo == null ? -1 : SkinCloud.NO_FACE);
            out.addProperty("Message", photo == null ? "the photo is not in the object store" : "");
            return json(c, 200, out);
        }
        String folder = "analysis/" + str(t, "testingId") + "/";
        JsonObject dimensions = JsonParser.parseString(read("skin_dimensions.json")).getAsJsonObject();
        JsonObject analysis = face.analyse(dimensions, age(t, customer), (name, bytes) -> {
            objects.put(folder + name, bytes);
            return base(c) + "/cdn/" + folder + name;
        });
        int sum = 0;
        for (JsonElement d : dimensions.getAsJsonArray("fullFace")) {
            sum += analysis.getAsJsonObject("scores").get(str(d.getAsJsonObject(), "typeCode")).getAsInt();
        }
        t.add("analysis", analysis);
        t.addProperty("totalScore", Math.round(sum / (float) dimensions.getAsJsonArray("fullFace").size()));
        t.addProperty("status", "FINISH");
        JsonObject out = new JsonObject();
        out.addProperty("testingId", str(t, "testingId"));
        return ok(c, out);
    }

    /**
     * A test's dimension scores by type code: its analysis's where it was analysed (a phone test),
     * else as its results were shipped (an earlier test); null where it has none.
     */
    static JsonObject scores(JsonObject t) {
        JsonObject from = t.has("analysis") ? t.getAsJsonObject("analysis") : t.getAsJsonObject("results");
        return from == null ? null : from.getAsJsonObject("scores");
    }

    /** The tested person's age: from the customer's birth date, else as the anonymous test gave it, else 0. */
    static int age(JsonObject t, JsonObject customer) {
        String birth = customer == null ? null : str(customer, "birthDate");
        if (birth != null && birth.matches("\\d{4}\\D\\d{1,2}\\D\\d{1,2}")) {
            String[] ymd = birth.split("\\D");
            return java.time.Period.between(java.time.LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]),
                    Integer.parseInt(ymd[2])), java.time.LocalDate.now()).getYears();
        }
        String age = str(t, "testUserAge");
        return age != null && age.matches("\\d+") ? Integer.parseInt(age) : 0;
    }

    /**
     * The V4 report (TestResultBeanV4) of an analysed testing: each dimension's name, level and advice
     * from the data files at its score, worst first, the aging prediction, the customer, the score
     * hiding the consultant chose when the test was made and the product switch as last saved; the
     * catalogue's products for each dimension are added by EarlierReports.withProducts.
     */
    private JsonObject report(JsonObject t, JsonObject consultant, Map<String, JsonObject> customers) throws IOException {
        JsonObject analysis = t.getAsJsonObject("analysis");
        JsonObject dimensions = JsonParser.parseString(read("skin_dimensions.json")).getAsJsonObject();
        JsonArray ranges = JsonParser.parseString(read("level_ranges.json")).getAsJsonArray();
        List<JsonObject> worstFirst = new ArrayList<>();
        dimensions.getAsJsonArray("fullFace").forEach(e -> worstFirst.add(dimension(e.getAsJsonObject(), analysis, ranges)));
        worstFirst.sort((a, b) -> a.get("score").getAsInt() - b.get("score").getAsInt());
        JsonArray schemaResults = new JsonArray();
        JsonArray deductions = new JsonArray();
        for (JsonObject d : worstFirst) {
            JsonObject deduction = new JsonObject();
            deduction.add("typeCode", d.get("typeCode"));
            deduction.add("name", d.get("typeName"));
            deduction.addProperty("score", d.remove("score").getAsString());
            deduction.add("level", d.get("level"));
            deduction.add("levelNameInfo", d.get("levelNameInfo"));
            deduction.add("summary", d.get("adviceInfo"));
            deductions.add(deduction);
            schemaResults.add(d);
        }
        JsonObject fullFace = new JsonObject();
        fullFace.add("schemaResults", schemaResults);
        fullFace.add("deductions", deductions);
        fullFace.add("dimensionFilterConfig", new JsonArray());   // the consultant filters no dimension out
        JsonArray agingResults = new JsonArray();
        for (JsonElement e : dimensions.getAsJsonArray("aging")) {
            JsonObject d = dimension(e.getAsJsonObject(), analysis, ranges);
            d.remove("score");
            agingResults.add(d);
        }
        JsonObject aging = new JsonObject();
        aging.addProperty("hasAging", agingResults.size() > 0 && analysis.has("faceOriginal10Url"));
        for (String photo : new String[]{"faceOriginalResizeUrl", "faceOriginal5Url", "faceOriginal10Url"}) {
            aging.add(photo, analysis.get(photo));
        }
        aging.add("agingResults", agingResults);

        JsonObject record = record(t, customers);
        JsonObject customer = customers.get(String.valueOf(str(t, "customerId")));
        JsonObject report = new JsonObject();
        report.addProperty("testingId", str(t, "testingId"));
        report.addProperty("testingNo", str(record, "useHisNo"));
        report.addProperty("testType", str(record, "testTypeScene"));
        report.addProperty("totalScore", str(record, "totalScore"));
        report.addProperty("faceOriginalUrl", str(t.getAsJsonObject("results"), "faceOriginalUrl"));
        JsonObject basemaps = new JsonObject();     // the photo the dimensions' pictures lie on
        for (String path : new String[]{"path1", "path2", "path3"}) {
            basemaps.add(path, report.get("faceOriginalUrl"));
        }
        report.add("basemapPaths", basemaps);
        report.add("orgimageFaceLocation", analysis.get("faceLocation"));
        report.add("fullFaceData", fullFace);
        report.add("agingData", aging);
        report.add("hideScore", record.get("hideScore"));
        report.addProperty("isShowProductRecommend", t.has("isShowProductRecommend") && t.get("isShowProductRecommend").getAsBoolean());
        report.add("userId", record.get("userId"));
        report.add("userName", record.get("userName"));
        report.addProperty("isBindCustomer", customer != null);
        report.addProperty("userAge", age(t, customer));
        String sex = customer != null ? str(customer, "sex") : str(record, "testUserGender");
        report.addProperty("userSex", sex != null && sex.matches("\\d+") ? Integer.parseInt(sex) : 0);
        report.addProperty("contactId", str(consultant, "contact_id"));
        report.addProperty("consultantName", str(consultant, "name"));
        report.addProperty("consultantPhoneNumber", str(consultant, "mobile"));
        report.addProperty("consultantHeadImageUrl", str(consultant, "head_image_url"));
        report.add("createTime", record.get("createTime"));
        return report;
    }

    /** One dimension of the report (FullFaceData.SchemaResults) at the analysed score, with its parts. */
    private static JsonObject dimension(JsonObject d, JsonObject analysis, JsonArray ranges) {
        String code = str(d, "typeCode");
        int score = analysis.getAsJsonObject("scores").get(code).getAsInt();
        JsonObject level = level(ranges, code, score);
        JsonObject r = new JsonObject();
        r.addProperty("typeCode", code);
        r.addProperty("typeName", str(d, "typeName"));
        r.addProperty("score", score);
        r.add("level", level.get("level"));
        r.add("levelNameInfo", level.get("name"));
        r.add("levelDeductionName", level.get("name"));
        r.addProperty("adviceInfo", str(d, "advice"));
        r.addProperty("pagePath", str(d, "pagePath"));
        r.add("maskUrls", new JsonArray());
        JsonArray parts = new JsonArray();
        for (JsonElement e : d.has("subs") ? d.getAsJsonArray("subs") : new JsonArray()) {
            JsonObject sub = e.getAsJsonObject();
            String subCode = str(sub, "typeCode");
            JsonObject analysed = analysis.getAsJsonObject("parts").getAsJsonObject(subCode);
            int subScore = analysed.get("score").getAsInt();
            JsonObject subLevel = level(ranges, subCode, subScore);    // a part without ranges of its own takes its dimension's
            if (!subLevel.has("level")) {
                subLevel = level(ranges, code, subScore);
            }
            JsonObject part = new JsonObject();
            part.addProperty("typeCode", subCode);
            part.addProperty("name", str(sub, "name"));
            part.add("resultNum", subLevel.get("level"));
            part.add("resultName", subLevel.get("name"));
            part.add("url", analysed.get("url"));
            part.addProperty("maskRgb", str(sub, "maskRgb"));
            part.add("maskUrls", new JsonArray());
            parts.add(part);
        }
        r.add("hetSubSchemaResults", parts);
        return r;
    }

    /**
     * The level of a score among a type code's ranges in level_ranges.json, which run from the lowest
     * scores (start, end] up: the i-th of n ranges is level n - i, so the worst is the highest level.
     * Empty where the type code has no ranges.
     */
    private static JsonObject level(JsonArray ranges, String code, int score) {
        List<JsonObject> own = new ArrayList<>();
        ranges.forEach(e -> {
            if (code.equals(str(e.getAsJsonObject(), "typeCode"))) {
                own.add(e.getAsJsonObject());
            }
        });
        JsonObject level = new JsonObject();
        for (int i = 0; i < own.size(); i++) {
            if (score > own.get(i).get("start").getAsInt() && score <= own.get(i).get("end").getAsInt()) {
                level.addProperty("level", own.size() - i);
                level.add("name", own.get(i).get("name"));
            }
        }
        return level;
    }

    /** A record's fields where neither the testing nor its results carry their own: a finished V4 phone test made in the app. */
    private static final String RECORD_DEFAULTS = "{\"status\":\"FINISH\",\"version\":\"4\",\"testTypeScene\":\"APP_FACE\","
            + "\"testScene\":\"FACE_TO_FACE\",\"type\":\"AISKIN\",\"memo\":\"APP\",\"totalScore\":0,\"hideScore\":false,"
            + "\"testUserAge\":\"\",\"testUserGender\":\"\",\"creator\":\"\",\"projectName\":\"\",\"surveyName\":\"\","
            + "\"surveyType\":\"1000\",\"surveyStatus\":\"2\",\"hasRead\":true,\"hasEvaluation\":false,\"expire\":false,"
            + "\"newRecord\":false,\"userName\":\"\"}";

    /** A testing as the records lists show it (TestRecordsBeanV3): what it was stored with, its customer's name. */
    private static JsonObject record(JsonObject t, Map<String, JsonObject> customers) {
        JsonObject r = JsonParser.parseString(RECORD_DEFAULTS).getAsJsonObject();
        JsonObject results = t.has("results") ? t.getAsJsonObject("results") : new JsonObject();
        for (String k : new ArrayList<>(r.keySet())) {
            JsonObject own = t.has(k) ? t : results;
            if (own.has(k) && own.get(k).isJsonPrimitive()) {
                r.add(k, own.get(k));
            }
        }
        r.addProperty("testingId", str(t, "testingId"));
        r.addProperty("useHisNo", "T" + str(t, "testingId"));
        String customer = str(t, "customerId");
        r.addProperty("userId", customer == null ? "" : customer);
        JsonObject who = customer == null ? null : customers.get(customer);
        if (who != null) {
            r.addProperty("userName", String.valueOf(str(who, "name")));
        }
        r.add("testUserName", r.get("userName"));
        r.add("createTime", t.get("created"));
        r.add("updateTime", t.has("updated") ? t.get("updated") : t.get("created"));
        return r;
    }

    /**
     * The consultant's records (of one customer where given) that the records filters keep: typeName
     * "finish" the finished ones, "invitation" the invitations, else all; period the last so many days;
     * memo a comma list of test scenes. A testing is a record once it has a status.
     */
    private List<JsonObject> records(String me, Map<String, JsonObject> mine, String customer, String typeName, String period, String memo) {
        long since = period != null && period.matches("\\d+") ? System.currentTimeMillis() - Long.parseLong(period) * 86_400_000L : 0;
        List<String> scenes = memo == null || memo.isEmpty() ? null : java.util.Arrays.asList(memo.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : testings.values()) {
            if (!me.equals(str(t, "consultantId")) || !t.has("status") || (customer != null && !customer.equals(str(t, "customerId")))) {
                continue;
            }
            JsonObject r = record(t, mine);
            if (("finish".equals(typeName) && !"FINISH".equals(str(r, "status")))
                    || ("invitation".equals(typeName) && !"INVITATION".equals(str(r, "type")))
                    || r.get("createTime").getAsLong() < since || (scenes != null && !scenes.contains(str(r, "testTypeScene")))) {
                continue;
            }
            found.add(r);
        }
        return found;
    }

    private boolean presign(Call c) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.json().getAsJsonArray("objects")) {
            String key = str(e.getAsJsonObject(), "object_key");
            JsonObject o = new JsonObject();
            o.addProperty("object_key", key);
            String signature = UUID.randomUUID().toString();
            signatures.put(key, signature);
            o.addProperty("presign_url", base(c) + "/upload/" + key + "?signature=" + signature);
            o.addProperty("cdn_url", base(c) + "/cdn/" + key);
            out.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("data", out);
        return json(c, 200, body);
    }

    private boolean beacon(Call c) throws IOException {
        JsonObject event = new JsonObject();
        event.addProperty("path", c.path);
        event.addProperty("body", new String(c.body, StandardCharsets.UTF_8));
        event.add("query", gson.toJsonTree(c.query));
        synchronized (this) {
            beacons.add(event);
        }
        return oauth(c, 200, "success", null);
    }

    // ---------------------------------------------------------------- invitations

    static JsonObject byMobile(Map<String, JsonObject> customers, String mobile) {
        return customers.values().stream().filter(o -> mobile != null && mobile.equals(str(o, "mobile"))).findFirst().orElse(null);
    }

    /** One atlas node: a customer, a hostess (clickable) when she invited someone herself. */
    private static JsonObject flowNode(Map<String, JsonObject> customers, JsonObject o) {
        JsonObject n = new JsonObject();
        n.addProperty("consultant", false);
        n.addProperty("userId", str(o, "userid"));
        n.addProperty("inviteName", str(o, "name"));
        n.addProperty("invitePhone", str(o, "mobile"));   // her own phone: the app opens her atlas with it
        n.addProperty("headImgUrl", str(o, "photo"));
        n.addProperty("master", customers.values().stream().anyMatch(x -> str(o, "mobile") != null && str(o, "mobile").equals(str(x, "invitePhone"))));
        return n;
    }

    // ---------------------------------------------------------------- answers

    /** This server's own address, which the URLs it hands out carry. */
    String base(Call c) {
        return url();
    }

    /** The main API's envelope (BaseHttpBean): Code, Message, Data. */
    boolean ok(Call c, JsonElement data) throws IOException {
        return ok(c.ex, data);
    }

    boolean ok(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("Code", 0);
        out.addProperty("Message", "success");
        out.add("Data", data);
        return send(ex, 200, "application/json; charset=utf-8", gson.toJson(out));
    }

    /** The auth service's envelope (BaseHttpBeanOauth): code, message, data. */
    private boolean oauth(Call c, int code, String message, JsonElement data) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        out.add("data", data);
        return json(c, 200, out);
    }

    private boolean json(Call c, int status, JsonElement body) throws IOException {
        return send(c.ex, status, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static boolean send(HttpExchange ex, int status, String type, String body) throws IOException {
        return send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static boolean send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                return o.get(k).getAsString();
            }
        }
        return null;
    }

    String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }
}
