/*
 * Part of the backend stand-in (see Backend.java): the demo consultant's earlier tests, shipped in
 * data/earlier_tests.json with their photos in data/earlier/ (an older V3 face test, a V4 device
 * test and an older device test of one customer), and the routes that the older and the device
 * reports, their photos and the product screens call. Each answer is built from a stored test (its
 * dimension scores, per face part where measured) and the dimension table of the same file, in the
 * shapes FaceHetTestResultBean, DeviceResultBean, AnalyticalResultBeanV3 and TestResultBeanV4 parse.
 * A device test's results are stored as the device measured them.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Loads the stored tests from earlier_tests.json, adds their customers to the per-consultant map
 * and each test to the testings map with its averaged totalScore, then answers matching routes
 * from them. `route` tries its patterns in order through `is`, which keeps the matcher in the
 * shared field `m` that `g` reads. Photo, mask and product routes need no user; after them, any
 * route that matches without a user throws `NotSignedIn`. Per-test routes need a test owned by the
 * caller. Reports turn each score into a range (worst first) and a level (1 best). Crops, masks
 * and colour levels are computed from the photos' pixels.
 */
final class EarlierReports {
    /** Dimensions whose raw numbers the app resolves into levels through their score ranges. */
    private static final List<String> SCORED = Arrays.asList("1", "3", "4", "5", "11", "12", "13", "14", "17", "19");

    private final Gson gson = new Gson();
    private final Backend backend;
    private final Path photos;
    private final JsonObject table;
    private final Products products;
    private final Map<String, JsonObject> testings;
    private Matcher m;

    /** Loads the earlier tests and puts them, with their customers, among the backend's own. */
    EarlierReports(Backend backend, Path data, Map<String, Map<String, JsonObject>> customers, Map<String, JsonObject> testings)
            throws IOException {
        this.backend = backend;
        this.photos = data.resolve("earlier");
        this.testings = testings;
        table = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("earlier_tests.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
        products = new Products(data);
        for (JsonElement e : table.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            customers.computeIfAbsent(c.remove("consultantId").getAsString(), k -> new java.util.LinkedHashMap<>())
                    .put(c.get("userid").getAsString(), c);
        }
        for (JsonElement e : table.getAsJsonArray("tests")) {
            JsonObject test = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.add("testingId", test.get("testingId"));
            t.add("consultantId", test.get("consultantId"));
            t.add("customerId", test.get("customerId"));
            t.add("created", test.get("created"));
            t.add("version", test.get("version"));
            t.addProperty("status", "FINISH");
            t.add("testTypeScene", test.get("scene"));
            t.addProperty("memo", "APP_FACE".equals(test.get("scene").getAsString()) ? "APP_FACE" : "APP");
            t.addProperty("hideScore", false);
            JsonObject results = new JsonObject();
            results.add("testingId", test.get("testingId"));
            results.addProperty("faceOriginalUrl", "/earlier/" + test.get("face").getAsString());
            JsonObject scores = new JsonObject();
            test.getAsJsonObject("dims").entrySet().forEach(d -> scores.add(d.getKey(), d.getValue().getAsJsonObject().get("score")));
            results.add("scores", scores);
            t.add("results", results);
            t.add("earlier", test);
            t.addProperty("totalScore", Integer.parseInt(total(t)));
            testings.put(test.get("testingId").getAsString(), t);
        }
    }

    // ---------------------------------------------------------------- routing

    private boolean is(String method, String verb, String path, String regex) {
        if (!verb.equals(method)) {
            return false;
        }
        m = Pattern.compile(".*?/" + regex + "$").matcher(path);
        if (m.matches() && anonymous) {
            throw new Backend.NotSignedIn();
        }
        return m.matches();
    }

    private boolean anonymous;

    private String g(int i) {
        return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
    }

    /** Answers the call when it is one of these routes; user is null without a valid token. */
    boolean route(HttpExchange ex, String method, String path, Map<String, String> query, byte[] body, JsonObject user)
            throws IOException {
        String base = backend.url();
        anonymous = false;
        // public: photos and masks of the earlier tests, product pictures and content pages
        if (is(method, "GET", path, "earlier/([0-9a-z-]+?)(_S_square_t_([0-9]+)_(?:\\$|%24)_circle)?\\.jpg")) {
            Path file = photos.resolve(g(1) + ".jpg");
            if (!Files.exists(file)) {
                return false;
            }
            byte[] bytes = Files.readAllBytes(file);
            return Backend.send(ex, 200, "image/jpeg", m.group(3) == null ? bytes : square(bytes, Integer.parseInt(m.group(3))));
        }
        if (is(method, "GET", path, "earlier/([0-9]+)/masks/([a-z]+)\\.png")) {
            JsonObject t = testings.get(g(1));
            byte[] mask = t == null || !t.has("earlier") ? null : mask(t, g(2));
            return mask != null && Backend.send(ex, 200, "image/png", mask);
        }
        if (is(method, "GET", path, "products/([A-Z0-9]+)\\.png")) {
            byte[] picture = products.picture(g(1));
            return picture != null && Backend.send(ex, 200, "image/png", picture);
        }
        if (is(method, "GET", path, "v1/page/AIProduct/modules")) {
            return backend.ok(ex, products.categories());
        }
        if (is(method, "GET", path, "v1/page/tag/AIProduct/([^/]+)")) {
            JsonObject page = products.category(g(1), base);
            return page != null && backend.ok(ex, page);
        }
        anonymous = user == null;   // below, a route asked for without a valid token answers 401
        // the consultant's own tests
        String me = user == null ? null : user.get("consultantId").getAsString();
        if (is(method, "GET", path, "v4/products/([0-9]+)/tags")) {
            JsonArray codes = products.testType(g(1));
            if (codes == null) {
                return false;
            }
            List<String> list = new ArrayList<>();
            codes.forEach(c -> list.add(c.getAsString()));
            return backend.ok(ex, products.tags(list));
        }
        if (!is(method, method, path, "(skin/v2/face/detail|skin/v2/result|v2/distinguish|v4/xf/reports|skin/v2/show_config"
                + "|v4/product/recommend/switch|skin/v2/products/tags|skin/v2/products|v4/products)/([0-9]+)")) {
            return false;
        }
        String route = method + " " + g(1);
        JsonObject t = testings.get(g(2));
        if (t == null || !t.has("results") || !me.equals(t.get("consultantId").getAsString())) {
            return false;
        }
        switch (route) {
            case "GET skin/v2/face/detail":
                return backend.ok(ex, faceDetail(t, user, base, "APP_FACE"));
            case "GET skin/v2/result":
                return backend.ok(ex, deviceResult(t, user, base));
            case "GET v2/distinguish":
                return backend.ok(ex, distinguish(t, base));
            case "GET v4/xf/reports":
                // the device report; other tests' reports are the main report's
                return "APP_DEVICE".equals(Backend.str(t, "testTypeScene")) && backend.ok(ex, deviceReport(t, user, base));
            case "POST skin/v2/show_config":
                t.addProperty("showConfig", new String(body, StandardCharsets.UTF_8));
                return backend.ok(ex, new JsonPrimitive(true));
            case "PUT v4/product/recommend/switch": {
                JsonObject in = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!in.has("isShowProductRecommend")) {
                    return false;
                }
                t.add("isShowProductRecommend", in.get("isShowProductRecommend"));
                return backend.ok(ex, new JsonPrimitive(true));
            }
            case "GET skin/v2/products/tags": {    // each measured dimension the catalogue has a tag for
                JsonObject scores = Backend.scores(t);
                return backend.ok(ex, products.tags(scores == null ? new ArrayList<>() : scores.keySet()));
            }
            case "POST skin/v2/products":
            case "PUT v4/products":
                return products.save(t, JsonParser.parseString(new String(body, StandardCharsets.UTF_8))) && backend.ok(ex, new JsonPrimitive(true));
            default:
                return false;
        }
    }

    // ---------------------------------------------------------------- a test's dimensions

    /** The known dimension codes the test measured, in the order it stored them. */
    private List<String> dimensions(JsonObject t) {
        List<String> codes = new ArrayList<>();
        JsonObject scores = Backend.scores(t);
        if (scores != null) {
            for (String code : scores.keySet()) {
                if (table.getAsJsonObject("dimensions").has(code)) {
                    codes.add(code);
                }
            }
        }
        return codes;
    }

    private int score(JsonObject t, String code) {
        return Backend.scores(t).get(code).getAsInt();
    }

    /** Per face part (or zone) scores of a dimension, as measured; empty when the test kept none. */
    private JsonObject parts(JsonObject t, String code) {
        JsonObject d = t.has("earlier") ? t.getAsJsonObject("earlier").getAsJsonObject("dims").getAsJsonObject(code) : null;
        if (d == null) {
            return new JsonObject();
        }
        return d.has("zones") ? d.getAsJsonObject("zones") : d.getAsJsonObject("parts");
    }

    private JsonArray ranges(String code) {
        return table.getAsJsonObject("dimensions").getAsJsonObject(code).getAsJsonArray("ranges");
    }

    /** Index of the score's range, worst first. */
    private int range(String code, int score) {
        JsonArray ranges = ranges(code);
        for (int i = 0; i < ranges.size(); i++) {
            if (score <= ranges.get(i).getAsJsonObject().get("end").getAsInt()) {
                return i;
            }
        }
        return ranges.size() - 1;
    }

    /** Level of a score: 1 for the best range up to the number of ranges for the worst. */
    private int level(String code, int score) {
        return ranges(code).size() - range(code, score);
    }

    private String levelName(String code, int score) {
        return ranges(code).get(range(code, score)).getAsJsonObject().get("name").getAsString();
    }

    private String name(String code) {
        return table.getAsJsonObject("dimensions").getAsJsonObject(code).get("name").getAsString();
    }

    /** The number the app reads for a result: the score where it resolves levels itself, else the level. */
    private int raw(String code, int score) {
        return SCORED.contains(code) ? score : level(code, score);
    }

    private String partName(String part) {
        JsonObject names = table.getAsJsonObject(table.getAsJsonObject("zones").has(part) ? "zones" : "faceParts");
        return names.get(part).getAsString();
    }

    /** The test's face photo; a shipped test's carries no host, the server's base goes before it. */
    private String url(JsonObject t, String base) {
        String url = t.getAsJsonObject("results").get("faceOriginalUrl").getAsString();
        return url.startsWith("/") ? base + url : url;
    }

    private String total(JsonObject t) {
        List<String> codes = dimensions(t);
        int sum = 0;
        for (String code : codes) {
            sum += score(t, code);
        }
        return String.valueOf(codes.isEmpty() ? 0 : sum / codes.size());
    }

    /** Codes ordered worst score first. */
    private List<String> worstFirst(JsonObject t) {
        List<String> codes = dimensions(t);
        codes.sort((a, b) -> score(t, a) - score(t, b));
        return codes;
    }

    private JsonObject customer(JsonObject t) {
        String id = Backend.str(t, "customerId");
        return id == null ? null : backend.customersOf(t.get("consultantId").getAsString()).get(id);
    }

    private JsonArray deductions(JsonObject t) {
        JsonArray out = new JsonArray();
        for (String code : worstFirst(t)) {
            int score = score(t, code);
            JsonObject d = new JsonObject();
            d.addProperty("typeCode", code);
            d.addProperty("name", name(code));
            d.addProperty("score", String.valueOf(score));
            d.addProperty("level", level(code, score));
            d.addProperty("levelNameInfo", name(code) + levelName(code, score));
            d.addProperty("summary", table.getAsJsonObject("dimensions").getAsJsonObject(code).get("advice").getAsString());
            out.add(d);
        }
        return out;
    }

    private String showConfig(JsonObject t) {
        if (t.has("showConfig")) {
            return t.get("showConfig").getAsString();
        }
        JsonArray shown = new JsonArray();
        for (String code : dimensions(t)) {
            JsonObject s = new JsonObject();
            s.addProperty("dimensionId", code);
            s.addProperty("isShow", true);
            shown.add(s);
        }
        return gson.toJson(shown);
    }

    // ---------------------------------------------------------------- the older (V3) report

    /** FaceHetTestResultBean: the test with one DimensionBean per dimension and its face-part results. */
    private JsonObject faceDetail(JsonObject t, JsonObject user, String base, String memo) {
        JsonObject customer = customer(t);
        String id = t.get("testingId").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("useHisId", id);
        r.addProperty("useHisNo", "T" + id);
        r.addProperty("contactId", Backend.str(user, "contact_id"));
        r.addProperty("userName", Backend.str(user, "name"));
        r.addProperty("sex", customer == null ? 0 : customer.get("sex").getAsInt());
        r.addProperty("birthday", customer == null ? null : Backend.str(customer, "birthDate"));
        r.addProperty("name", customer == null ? null : Backend.str(customer, "name"));
        r.addProperty("phoneNumber", customer == null ? null : Backend.str(customer, "mobile"));
        r.addProperty("isBindCustomer", customer != null);
        r.addProperty("score", total(t));
        r.addProperty("totalScore", total(t));
        r.addProperty("memo", memo);
        r.add("createTime", t.get("created"));
        r.addProperty("comment", t.has("earlier") ? Backend.str(t.getAsJsonObject("earlier"), "comment") : null);
        r.addProperty("url", url(t, base));
        r.addProperty("originalImageUrl", url(t, base));
        r.addProperty("photoUrl", url(t, base));
        r.addProperty("evaluationHasRead", true);
        r.addProperty("showConfig", showConfig(t));
        r.addProperty("result", gson.toJson(layers(t, base)));
        JsonArray results = new JsonArray();
        JsonArray focus = new JsonArray();
        for (String code : dimensions(t)) {
            results.add(dimension(t, code, base));
        }
        for (String code : worstFirst(t).subList(0, Math.min(3, dimensions(t).size()))) {
            focus.add(name(code));
        }
        r.add("results", results);
        r.add("deductions", deductions(t));
        r.add("focusDimensions", focus);
        r.add("freeProducts", products.untagged(t, dimensions(t), base));
        return r;
    }

    /** DeviceResultBean: the same test with the device's close-up photos and skin colour levels. */
    private JsonObject deviceResult(JsonObject t, JsonObject user, String base) {
        JsonObject r = faceDetail(t, user, base, "APP");
        r.addProperty("faceOriginalurl", url(t, base));
        r.add("skinPhotos", closeUps(t, base));
        r.add("colorLevel", colorLevels(t));
        return r;
    }

    private JsonObject dimension(JsonObject t, String code, String base) {
        int score = score(t, code);
        JsonObject d = new JsonObject();
        d.addProperty("typeCode", code);
        d.addProperty("typeName", name(code));
        d.addProperty("level", raw(code, score));
        d.addProperty("levelName", levelName(code, score));
        d.addProperty("levelNameInfo", name(code) + levelName(code, score));
        d.addProperty("tipName", table.getAsJsonObject("dimensions").getAsJsonObject(code).get("advice").getAsString());
        d.addProperty("adviceInfo", table.getAsJsonObject("dimensions").getAsJsonObject(code).get("advice").getAsString());
        JsonArray levelRanges = new JsonArray();
        for (JsonElement e : ranges(code)) {
            levelRanges.add(e.getAsJsonObject().deepCopy());
        }
        d.add("levelRanges", levelRanges);
        JsonArray infos = new JsonArray();
        for (Map.Entry<String, JsonElement> p : parts(t, code).entrySet()) {
            int s = p.getValue().getAsInt();
            JsonObject info = new JsonObject();
            info.addProperty("typeCode", code);
            info.addProperty("facePart", p.getKey().matches("[0-9]+") ? Integer.parseInt(p.getKey()) : 0);
            info.addProperty("facePartName", partName(p.getKey()));
            info.addProperty("name", partName(p.getKey()) + name(code));
            info.addProperty("resultName", levelName(code, s));
            info.addProperty("resultNum", raw(code, s));
            info.addProperty("url", base + "/earlier/" + t.get("testingId").getAsString() + "/masks/" + maskOf(code) + ".png");
            infos.add(info);
        }
        d.add("countResultInfos", infos);
        d.add("facePartInfos", infos);
        d.add("recommendlist", products.forDimension(t, dimensions(t), code, base));
        d.addProperty("pagePath", products.pagePath(code));
        return d;
    }

    /** AnalyticalResultFullFaceBean (the report's "result"): base maps and the masks of each measured layer. */
    private JsonObject layers(JsonObject t, String base) {
        String masks = base + "/earlier/" + t.get("testingId").getAsString() + "/masks/";
        JsonObject f = new JsonObject();
        f.addProperty("originalImageUrl", url(t, base));
        JsonObject maps = new JsonObject();
        maps.addProperty("path1", url(t, base));
        maps.addProperty("path2", url(t, base));
        maps.addProperty("path3", url(t, base));
        f.add("basemapPaths", maps);
        f.addProperty("acneLayer", masks + "acne.png");
        f.addProperty("pigmentationLayer", masks + "pigment.png");
        f.addProperty("wrinkleLayer", masks + "wrinkle.png");
        f.addProperty("crowfeetMaskPath", masks + "wrinkle.png");
        JsonObject wrinkle = new JsonObject();
        wrinkle.addProperty("maskPath", masks + "wrinkle.png");
        f.add("wrinkleOverall", wrinkle);
        for (String[] layer : new String[][] {{"blackHead", "12"}, {"pore", "4"}}) {
            JsonObject l = new JsonObject();
            List<String> codes = dimensions(t);
            l.addProperty("level", codes.contains(layer[1]) ? level(layer[1], score(t, layer[1])) : 0);
            l.addProperty("maskPath", masks + maskOf(layer[1]) + ".png");
            f.add(layer[0], l);
        }
        JsonObject sensitivity = new JsonObject();
        sensitivity.addProperty("sensitivityMaskPath", masks + "red.png");
        f.add("sensitivity", sensitivity);
        return f;
    }

    private static String maskOf(String code) {
        switch (code) {
            case "11":
            case "3":
                return "red";
            case "14":
            case "12":
                return "pigment";
            default:
                return "wrinkle";
        }
    }

    /** AnalyticalResultBeanV3 (v2/distinguish): the test's photos and one result per dimension. */
    private JsonObject distinguish(JsonObject t, String base) {
        JsonObject r = new JsonObject();
        String id = t.get("testingId").getAsString();
        r.addProperty("distinguishID", id);
        r.addProperty("useHisNO", "T" + id);
        r.add("createTime", t.get("created"));
        JsonArray photo = closeUps(t, base);
        JsonObject face = new JsonObject();
        face.addProperty("name", "face");
        face.addProperty("photoUrl", url(t, base));
        photo.add(face);
        r.add("distinguishPhoto", photo);
        JsonArray results = new JsonArray();
        for (String code : dimensions(t)) {
            int score = score(t, code);
            JsonObject d = new JsonObject();
            d.addProperty("dimension", code);
            d.addProperty("dimensionDesc", name(code));
            d.addProperty("level", level(code, score));
            d.addProperty("levelAbout", levelName(code, score));
            d.addProperty("remark", String.valueOf(score));
            results.add(d);
        }
        r.add("distinguishResultList", results);
        JsonObject customer = customer(t);
        if (customer != null) {
            r.add("user", customer);
        }
        r.addProperty("commentText", t.has("earlier") ? Backend.str(t.getAsJsonObject("earlier"), "comment") : null);
        return r;
    }

    /**
     * A V4 report with the products the catalogue recommends for each of its dimensions (and its
     * aging ones), marked as last saved for the test, and the test's products saved without a tag.
     */
    JsonObject withProducts(JsonObject t, JsonObject report, String base) {
        List<String> measured = new ArrayList<>();
        for (String part : new String[] {"fullFaceData/schemaResults", "agingData/agingResults"}) {
            JsonObject holder = report.getAsJsonObject(part.split("/")[0]);
            if (holder != null && holder.has(part.split("/")[1])) {
                holder.getAsJsonArray(part.split("/")[1]).forEach(e -> measured.add(e.getAsJsonObject().get("typeCode").getAsString()));
            }
        }
        for (String part : new String[] {"fullFaceData/schemaResults", "agingData/agingResults"}) {
            String[] path = part.split("/");
            JsonObject holder = report.getAsJsonObject(path[0]);
            if (holder == null || !holder.has(path[1])) {
                continue;
            }
            for (JsonElement e : holder.getAsJsonArray(path[1])) {
                JsonObject d = e.getAsJsonObject();
                d.add("recommendProducts", products.forDimension(t, measured, d.get("typeCode").getAsString(), base));
            }
        }
        if (report.has("fullFaceData")) {
            report.getAsJsonObject("fullFaceData").add("noTagProducts", products.untagged(t, measured, base));
        }
        return report;
    }

    // ---------------------------------------------------------------- the device (V4) report

    /** TestResultBeanV4 of a device test: one schema result per known dimension, with its face-part results. */
    private JsonObject deviceReport(JsonObject t, JsonObject user, String base) {
        JsonObject customer = customer(t);
        String id = t.get("testingId").getAsString();
        JsonObject r = new JsonObject();
        r.addProperty("testingId", id);
        r.addProperty("testingNo", "T" + id);
        r.addProperty("testType", "APP_DEVICE");
        r.addProperty("totalScore", total(t));
        r.addProperty("comment", t.has("earlier") ? Backend.str(t.getAsJsonObject("earlier"), "comment") : "");
        r.addProperty("faceOriginalUrl", url(t, base));
        r.add("skinPhotos", closeUps(t, base));
        r.add("colorLevels", colorLevels(t));
        r.addProperty("hideScore", t.has("hideScore") && t.get("hideScore").getAsBoolean());
        r.addProperty("isShowProductRecommend", t.has("isShowProductRecommend") && t.get("isShowProductRecommend").getAsBoolean());
        r.addProperty("contactId", Backend.str(user, "contact_id"));
        r.addProperty("consultantName", Backend.str(user, "name"));
        r.addProperty("userId", Backend.str(t, "customerId"));
        r.addProperty("userName", customer == null ? "" : Backend.str(customer, "name"));
        r.addProperty("userSex", customer == null ? 0 : customer.get("sex").getAsInt());
        r.addProperty("userAge", Backend.age(t, customer));
        r.addProperty("isBindCustomer", customer != null);
        r.add("createTime", t.get("created"));
        r.addProperty("evaluationHasRead", true);
        JsonObject maps = new JsonObject();
        for (String p : new String[] {"path1", "path2", "path3"}) {
            maps.addProperty(p, url(t, base));
        }
        r.add("basemapPaths", maps);
        JsonArray schemas = new JsonArray();
        JsonArray filter = new JsonArray();
        for (String code : dimensions(t)) {
            int score = score(t, code);
            JsonObject s = new JsonObject();
            s.addProperty("typeCode", code);
            s.addProperty("typeName", name(code));
            s.addProperty("level", level(code, score));
            s.addProperty("levelDeductionName", levelName(code, score));
            s.addProperty("levelNameInfo", name(code) + levelName(code, score));
            s.addProperty("adviceInfo", table.getAsJsonObject("dimensions").getAsJsonObject(code).get("advice").getAsString());
            s.add("recommendProducts", products.forDimension(t, dimensions(t), code, base));
            s.addProperty("pagePath", products.pagePath(code));
            JsonArray parts = new JsonArray();
            for (Map.Entry<String, JsonElement> p : parts(t, code).entrySet()) {
                int ps = p.getValue().getAsInt();
                JsonObject sub = new JsonObject();
                sub.addProperty("typeCode", code);
                sub.addProperty("name", p.getKey().matches("[0-9]+") ? name(code) : p.getKey());
                sub.addProperty("facePart", p.getKey().matches("[0-9]+") ? Integer.parseInt(p.getKey()) : 0);
                sub.addProperty("facePartName", partName(p.getKey()));
                sub.addProperty("resultName", levelName(code, ps));
                sub.addProperty("resultNum", raw(code, ps));
                if (p.getKey().matches("[0-9]+")) {
                    sub.addProperty("url", base + "/earlier/" + t.getAsJsonObject("earlier").get("closeUps").getAsString() + "-" + table.getAsJsonObject("photoParts").get(p.getKey()).getAsString() + "-rgb.jpg");
                }
                parts.add(sub);
            }
            s.add("xfBlueZoneItems", parts);
            s.add("xfFacePartResults", parts);
            s.add("hetSubSchemaResults", new JsonArray());
            schemas.add(s);
            JsonObject shown = new JsonObject();
            shown.addProperty("dimensionId", code);
            shown.addProperty("isShow", true);
            filter.add(shown);
        }
        JsonObject full = new JsonObject();
        full.add("schemaResults", schemas);
        full.add("deductions", deductions(t));
        full.add("dimensionFilterConfig", filter);
        full.add("noTagProducts", products.untagged(t, dimensions(t), base));
        r.add("fullFaceData", full);
        return r;
    }

    /** The device's close-up photos (forehead_rgb, forehead_pl ...), where the test took them. */
    private JsonArray closeUps(JsonObject t, String base) {
        JsonArray out = new JsonArray();
        if (!t.has("earlier") || !t.getAsJsonObject("earlier").has("closeUps")) {
            return out;
        }
        String id = t.getAsJsonObject("earlier").get("closeUps").getAsString();
        for (Map.Entry<String, JsonElement> part : table.getAsJsonObject("photoParts").entrySet()) {
            for (String light : new String[] {"rgb", "pl"}) {
                JsonObject p = new JsonObject();
                p.addProperty("name", part.getValue().getAsString() + "_" + light);
                p.addProperty("photoUrl", base + "/earlier/" + id + "-" + part.getValue().getAsString() + "-" + light + ".jpg");
                out.add(p);
            }
        }
        return out;
    }

    /** Skin colour level 1 (fair) to 5 (deep) of each face part, from the brightness of its close-up photo. */
    private JsonArray colorLevels(JsonObject t) {
        JsonArray out = new JsonArray();
        if (!t.has("earlier") || !t.getAsJsonObject("earlier").has("closeUps")) {
            return out;
        }
        String id = t.getAsJsonObject("earlier").get("closeUps").getAsString();
        for (Map.Entry<String, JsonElement> part : table.getAsJsonObject("photoParts").entrySet()) {
            try {
                BufferedImage img = ImageIO.read(photos.resolve(id + "-" + part.getValue().getAsString() + "-rgb.jpg").toFile());
                long sum = 0;
                for (int y = 0; y < img.getHeight(); y++) {
                    for (int x = 0; x < img.getWidth(); x++) {
                        int rgb = img.getRGB(x, y);
                        sum += (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
                    }
                }
                int luma = (int) (sum / ((long) img.getWidth() * img.getHeight()));
                JsonObject c = new JsonObject();
                c.addProperty("facePart", Integer.parseInt(part.getKey()));
                c.addProperty("level", Math.max(1, Math.min(5, 5 - (luma - 100) / 30)));
                out.add(c);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- images

    /** A square crop of the photo's centre, scaled to size (the image service's thumbnail). */
    private static byte[] square(byte[] jpeg, int size) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(jpeg));
        int side = Math.min(img.getWidth(), img.getHeight());
        BufferedImage out = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        int x = (img.getWidth() - side) / 2;
        int y = (img.getHeight() - side) / 2;
        g.drawImage(img, 0, 0, size, size, x, y, x + side, y + side, null);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "jpg", bytes);
        return bytes.toByteArray();
    }

    /**
     * A layer mask over the test's face photo: transparent, with the pixels that the layer marks
     * coloured (red: reddened skin; pigment: dark brown spots; wrinkle: sharp brightness edges).
     */
    private byte[] mask(JsonObject t, String kind) throws IOException {
        if (!Arrays.asList("red", "pigment", "wrinkle").contains(kind)) {
            return null;
        }
        BufferedImage img = ImageIO.read(photos.resolve(t.getAsJsonObject("earlier").get("face").getAsString()).toFile());
        BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 1; y < img.getHeight(); y++) {
            for (int x = 1; x < img.getWidth(); x++) {
                int p = img.getRGB(x, y);
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                int luma = (299 * r + 587 * g + 114 * b) / 1000;
                int left = img.getRGB(x - 1, y), up = img.getRGB(x, y - 1);
                int edge = Math.abs(luma - ((left >> 8) & 0xff)) + Math.abs(luma - ((up >> 8) & 0xff));
                boolean marked = "red".equals(kind) ? r > g + 80 && r > b + 60
                        : "pigment".equals(kind) ? luma < 120 && r > b + 20 && luma > 40
                        : edge > 60;
                if (marked) {
                    out.setRGB(x, y, "red".equals(kind) ? 0xC0FF3040 : "pigment".equals(kind) ? 0xC0804020 : 0xC02060FF);
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }
}
