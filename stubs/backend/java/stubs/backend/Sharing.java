/*
 * Part of the backend stand-in (see Backend.java): sharing and invitations. The files the content
 * pages name (data/cdn: share and banner images, the consultant's head), the mini-program codes the share cards and posters load (WeChat's
 * code service can't be had: the scene sent is stored under a short link, and the image drawn here
 * is a plain module pattern made from that link), the custom (hostess) invitations posted from the
 * poster tab, and questionnaire results scored from the answers the mini program stores
 * (data/surveys.json), with the catalogue's products for their level (see Products).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Sharing {
    private static final long DAY = 24L * 3600 * 1000;
    private final Backend b;
    private final Map<String, JsonObject> surveys = new ConcurrentHashMap<>();   // testingId -> result
    private final Products products;

    Sharing(Backend b) throws IOException {
        this.b = b;
        products = new Products(b.data);
    }

    boolean route(Backend.Call c) throws IOException {
        if (c.is("GET", "cdn/(.+)")) {   // the content pages' images, video and notice
            Path file = b.data.resolve("cdn").resolve(c.g(1)).normalize();
            String type = file.toString().endsWith(".mp4") ? "video/mp4" : file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "image/png";
            return file.startsWith(b.data.resolve("cdn")) && Files.isRegularFile(file)
                    && Backend.send(c.ex, 200, type, Files.readAllBytes(file));
        }
        JsonObject user = c.user();
        c.anonymous = user == null;   // below, a route asked for without a valid token answers 401
        String me = user == null ? null : user.get("consultantId").getAsString();
        Map<String, JsonObject> mine = user == null ? null : b.customersOf(me);
        if (c.is("GET", "v1/miniProgramCode/shorten")) {
            String scene = c.query.get("scene");
            return scene == null || scene.isEmpty() ? false : Backend.send(c.ex, 200, "image/png", code(b.base(c), scene));
        }
        // a poster for one customer (the hostess who passes it on): logged like any other invitation,
        // answered with the log id the poster's code carries
        if (c.is("POST", "common/v1/custom/invitation")) {
            JsonObject in = c.json();
            if (Backend.str(in, "posterId") == null || Backend.str(in, "posterId").isEmpty()) {
                return Backend.send(c.ex, 400, "application/json", "{\"status\":400,\"error\":\"no poster\"}".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject log = new JsonObject();
            log.addProperty("survey", in.has("survey") && in.get("survey").getAsBoolean());
            log.addProperty("content", Backend.str(in, "content"));
            log.addProperty("posterId", Backend.str(in, "posterId"));
            log.addProperty("platform", Backend.str(in, "platform"));
            for (String k : new String[]{"name", "phone", "message", "motto", "headImgUrl"}) {
                log.addProperty(k, Backend.str(in, k));
            }
            JsonObject hostess = Backend.byMobile(mine, Backend.str(in, "phone"));
            if (hostess != null) {
                log.addProperty("userId", Backend.str(hostess, "userid"));
            }
            return b.ok(c, new JsonPrimitive(invite(me, log)));
        }
        // questionnaires: the mini program stores a customer's answers to an invitation; the result scores them
        if (c.is("POST", "v4/survey/results")) {
            JsonObject in = c.json();
            JsonObject log = b.inviteLogs.get(String.valueOf(Backend.str(in, "inviteLogId")));
            JsonObject customer = mine.get(String.valueOf(Backend.str(in, "userId")));
            if (log == null || customer == null || !me.equals(Backend.str(log, "consultantId")) || !log.get("survey").getAsBoolean()) {
                return false;
            }
            JsonObject result = score(log, in.getAsJsonArray("answers"), customer, mine, user);
            if (result == null) {
                return Backend.send(c.ex, 400, "application/json", "{\"status\":400,\"error\":\"answers do not fit the questionnaire\"}".getBytes(StandardCharsets.UTF_8));
            }
            surveys.put(Backend.str(result, "testingId"), result);
            return b.ok(c, result);
        }
        if (c.is("GET", "v4/survey/results/([^/]+)")) {
            JsonObject result = surveys.get(c.g(1));
            return result == null || !me.equals(Backend.str(result, "consultantId")) ? false : b.ok(c, withProducts(result, b.base(c)));
        }
        // a result's products: the recommend switch and the consultant's selection
        if (c.is("PUT", "v4/product/recommend/switch/([^/]+)") || c.is("POST", "skin/v2/products/([^/]+)") || c.is("PUT", "v4/products/([^/]+)")) {
            JsonObject result = surveys.get(c.g(1));
            if (result == null || !me.equals(Backend.str(result, "consultantId"))) {
                return false;
            }
            JsonElement in = JsonParser.parseString(new String(c.body, StandardCharsets.UTF_8));
            if (c.path.contains("/switch/")) {
                if (!in.isJsonObject() || !in.getAsJsonObject().has("isShowProductRecommend")) {
                    return false;
                }
                result.add("isShowProductRecommend", in.getAsJsonObject().get("isShowProductRecommend"));
                return b.ok(c, new JsonPrimitive(true));
            }
            return products.save(result, in) && b.ok(c, new JsonPrimitive(true));
        }
        c.anonymous = false;
        return false;
    }

    private String invite(String me, JsonObject log) {
        String id;
        synchronized (b) {
            id = String.valueOf(++b.nextId);
        }
        log.addProperty("inviteLogId", id);
        log.addProperty("consultantId", me);
        b.inviteLogs.put(id, log);
        return id;
    }

    /** The code for a scene: the scene is kept under a short link, and the image is a module pattern drawn from it. */
    private byte[] code(String base, String scene) throws IOException {
        String target = "/pages/index/index?" + scene;
        String key = null;
        for (Map.Entry<String, String> e : b.shortUrls.entrySet()) {
            if (e.getValue().equals(target)) {
                key = e.getKey();
            }
        }
        if (key == null) {
            synchronized (b) {
                key = Long.toString(++b.nextId, 36);
            }
            b.shortUrls.put(key, target);
        }
        byte[] bits;
        try {
            bits = MessageDigest.getInstance("SHA-256").digest((base + "/s/" + key).getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // Unlike a code from WeChat's code service, which the WeChat scanner opens at the page
        // with its scene, this picture is only the SHA-256 bits of the short link laid on a 16 by
        // 16 grid, so nothing can scan it back to the link or the scene; two links just give two
        // different patterns.
        int n = 16, cell = 10;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage((n + 2) * cell, (n + 2) * cell, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < n * n; i++) {
            if ((bits[(i / 8) % bits.length] >> (i % 8) & 1) == 1) {
                g.fillRect((1 + i % n) * cell, (1 + i / n) * cell, cell, cell);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        return png.toByteArray();
    }

    /** The result with the catalogue's products for its level's needs, marked as the consultant saved them. */
    private JsonObject withProducts(JsonObject result, String base) {
        JsonObject out = result.deepCopy();
        JsonArray recommended = new JsonArray();
        java.util.Set<String> skus = new java.util.HashSet<>();
        java.util.List<String> measured = new java.util.ArrayList<>();
        result.getAsJsonArray("dimensions").forEach(code -> measured.add(code.getAsString()));
        for (String code : measured) {
            for (JsonElement p : products.forDimension(result, measured, code, base)) {
                if (skus.add(p.getAsJsonObject().get("skuId").getAsString())) {
                    recommended.add(p);
                }
            }
        }
        out.add("recommendProducts", recommended);
        out.remove("products");
        return out;
    }

    /** The record of an answered questionnaire: a finished V4 survey (H5_SURVEY) of the invitation, named as its questionnaire. */
    private static JsonObject record(JsonObject result, JsonObject survey) {
        JsonObject t = new JsonObject();
        t.add("testingId", result.get("testingId"));
        t.add("consultantId", result.get("consultantId"));
        t.add("customerId", result.get("userId"));
        t.addProperty("status", "FINISH");
        t.addProperty("version", "4");
        t.addProperty("type", "INVITATION");
        t.addProperty("testTypeScene", "H5_SURVEY");
        t.addProperty("testScene", "REMOTE");
        t.addProperty("memo", "H5");
        t.add("surveyType", survey.get("code"));
        t.add("surveyName", survey.get("title"));
        t.add("created", result.get("createTime"));
        return t;
    }

    /** A questionnaire result: each answer's points summed, the level that sum reaches, its advice and products. */
    private JsonObject score(JsonObject log, JsonArray answers, JsonObject customer, Map<String, JsonObject> mine, JsonObject user) throws IOException {
        String type = String.valueOf(Backend.str(log, "content")).replaceAll(".*surveyType=([^&]*).*", "$1");
        JsonObject surveys = JsonParser.parseString(b.read("surveys.json")).getAsJsonObject();
        JsonObject survey = surveys.getAsJsonObject(type);
        JsonArray questions = survey == null ? null : survey.getAsJsonArray("questions");
        if (questions == null || answers == null || answers.size() != questions.size()) {
            return null;
        }
        JsonArray qa = new JsonArray();
        int points = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            JsonArray options = q.getAsJsonArray("options");
            int chosen = answers.get(i).getAsInt();
            if (chosen < 0 || chosen >= options.size()) {
                return null;
            }
            JsonObject pair = new JsonObject();
            pair.add("question", q.get("question"));
            pair.add("answer", options.get(chosen).getAsJsonArray().get(0));
            qa.add(pair);
            points += options.get(chosen).getAsJsonArray().get(1).getAsInt();
        }
        JsonObject level = null;
        for (JsonElement l : survey.getAsJsonArray("levels")) {
            if (level == null && points <= l.getAsJsonObject().get("max").getAsInt()) {
                level = l.getAsJsonObject();
            }
        }
        JsonObject r = new JsonObject();
        String id;
        synchronized (b) {
            id = String.valueOf(++b.nextId);
        }
        long now = System.currentTimeMillis();
        r.addProperty("testingId", id);
        r.addProperty("testingNo", "Q" + id);
        r.addProperty("consultantId", Backend.str(log, "consultantId"));
        r.addProperty("contactId", Backend.str(user, "contact_id"));
        r.addProperty("userId", Backend.str(customer, "userid"));
        r.addProperty("userSex", Backend.str(customer, "sex"));
        String birth = Backend.str(customer, "birthDate");
        r.addProperty("userAge", birth == null ? 0 : Period.between(LocalDate.parse(birth.substring(0, 10)), LocalDate.now()).getYears());
        r.addProperty("createTime", now);
        r.addProperty("expirationTime", now + survey.get("validDays").getAsLong() * DAY);
        r.add("surveyType", survey.get("code"));
        r.add("surveyVersion", survey.get("version"));
        r.addProperty("testType", "H5_SURVEY");
        r.addProperty("level", level.get("level").getAsInt());
        r.add("description", level.get("description"));
        r.add("adviceInfo", level.get("advice"));
        r.add("consultantAdviceInfo", level.get("consultantAdvice"));
        r.add("consultantAdviceInfoJson", level.get("adviceJson"));
        JsonObject tips = survey.getAsJsonObject("tips");   // a warning that one answer calls for
        boolean tipped = tips != null && answers.get(tips.get("question").getAsInt()).getAsInt() == tips.get("option").getAsInt();
        r.addProperty("tipsFlag", tipped);
        if (tipped) {
            r.add("agingTips", tips);
        }
        r.add("focusProducts", level.get("focus"));
        r.add("dimensions", level.get("dimensions"));
        r.addProperty("isShowProductRecommend", true);
        JsonArray referrers = new JsonArray();   // who invited her, and who invited them
        for (JsonObject n = Backend.byMobile(mine, Backend.str(customer, "invitePhone")); n != null && referrers.size() < mine.size();
                n = Backend.byMobile(mine, Backend.str(n, "invitePhone"))) {
            referrers.add(Backend.str(n, "name"));
        }
        r.add("referrers", referrers);
        r.addProperty("canForward", false);
        r.addProperty("evaluationHasRead", true);
        r.addProperty("comment", "");
        JsonObject answered = new JsonObject();
        answered.add("title", survey.get("title"));
        answered.add("data", qa);
        r.addProperty("questionAnswers", answered.toString());
        b.testings.put(id, record(r, survey));   // her record in the consultant's records and her profile
        return r;
    }
}
