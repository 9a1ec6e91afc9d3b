/*
 * Part of the backend stand-in (see Backend.java): the product catalogue of data/products.json.
 * It serves the product content pages (one per skin concern, with the SKUs for its dimensions), the selling-point tags of a
 * test's dimensions, each test's product-recommend switch and saved product selections, and the
 * products a report recommends for a dimension (with the selection saved for that test).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;

import javax.imageio.ImageIO;

final class Products {
    private final JsonObject catalogue;

    Products(Path data) throws IOException {
        catalogue = JsonParser.parseString(new String(Files.readAllBytes(data.resolve("products.json")), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    // ---------------------------------------------------------------- content pages

    /** v1/page/AIProduct/modules: one product page per skin concern. */
    JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("pages")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("dimensions");
            c.add("moduleResources", new JsonArray());
            out.add(c);
        }
        return out;
    }

    /** v1/page/tag/AIProduct/{tag}: the SKUs for the page's dimensions as module resources, or null. */
    JsonObject category(String tag, String base) {
        JsonObject c = page(tag);
        if (c == null) {
            return null;
        }
        JsonObject page = c.deepCopy();
        page.remove("dimensions");
        JsonArray resources = new JsonArray();
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (!shares(product.getAsJsonArray("dimensions"), c.getAsJsonArray("dimensions"))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.add("id", product.get("id"));
            r.add("moduleId", c.get("moduleId"));
            r.add("resourceId", product.get("skuId"));
            r.add("resourceName", product.get("name"));
            r.addProperty("type", "SKU");
            r.add("skuJson", skuJson(product, base));
            resources.add(r);
        }
        page.add("moduleResources", resources);
        return page;
    }

    private JsonObject page(String tag) {
        for (JsonElement e : catalogue.getAsJsonArray("pages")) {
            if (tag.equals(e.getAsJsonObject().get("tag").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean shares(JsonArray a, JsonArray b) {
        for (JsonElement e : a) {
            if (b.contains(e)) {
                return true;
            }
        }
        return false;
    }

    /** The product page (content page tag) of a dimension, or "" where no page covers it. */
    String pagePath(String code) {
        for (JsonElement e : catalogue.getAsJsonArray("pages")) {
            if (e.getAsJsonObject().getAsJsonArray("dimensions").contains(new com.google.gson.JsonPrimitive(code))) {
                return e.getAsJsonObject().get("tag").getAsString();
            }
        }
        return "";
    }

    private JsonObject skuJson(JsonObject product, String base) {
        JsonObject sku = new JsonObject();
        sku.add("desc", product.get("desc"));
        sku.add("price", product.get("price"));
        sku.add("product_retail_price", product.get("price"));
        sku.add("price_unit", catalogue.get("currency"));
        sku.add("sale_unit", product.get("spec"));
        JsonArray images = new JsonArray();
        images.add(image(product, base));
        sku.add("sku_image_url", images);
        sku.add("skuAttrs", attrs(product));
        return sku;
    }

    private static String image(JsonObject product, String base) {
        return base + "/products/" + product.get("skuId").getAsString() + ".png";
    }

    private static JsonArray attrs(JsonObject product) {
        JsonArray attrs = new JsonArray();
        if (product.has("reminder")) {
            JsonObject a = new JsonObject();
            a.addProperty("attrName", "ConsultantReminder");
            a.add("attrValue", product.get("reminder"));
            attrs.add(a);
        }
        return attrs;
    }

    /** A SKU's picture: a tile in a colour of its own with the product's first character. */
    byte[] picture(String skuId) throws IOException {
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            if (!skuId.equals(product.get("skuId").getAsString())) {
                continue;
            }
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((product.get("skuId").getAsString().hashCode() & 0xff) / 255f, 0.25f, 0.95f));
            g.fillRect(0, 0, 200, 200);
            g.setColor(new Color(0x333333));
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 96));
            g.drawString(product.get("name").getAsString().substring(0, 1), 52, 132);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return png.toByteArray();
        }
        return null;
    }

    // ---------------------------------------------------------------- tags

    /** The selling-point tag of a dimension (Tags: id, name, dimensionId), or null. */
    JsonObject tag(String code) {
        JsonElement name = catalogue.getAsJsonObject("tagNames").get(code);
        if (name == null) {
            return null;
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", "tag-" + code);
        t.add("name", name);
        t.addProperty("dimensionId", code);
        return t;
    }

    /** The tags of the given dimension codes, in the shape DimesionIdList parses. */
    JsonArray tags(Iterable<String> codes) {
        JsonArray out = new JsonArray();
        for (String code : codes) {
            JsonObject t = tag(code);
            if (t != null) {
                out.add(t);
            }
        }
        return out;
    }

    /** The dimension codes of a test type (1 phone, 2 device), or null. */
    JsonArray testType(String type) {
        return catalogue.getAsJsonObject("testTypes").getAsJsonArray(type);
    }

    // ---------------------------------------------------------------- a test's products

    /**
     * The products recommended for a dimension of the testing (RecommendProduct), tagged with the
     * measured dimensions they answer, each marked as
     * the consultant last saved it for this testing; hand-added products saved with this
     * dimension's tag come first.
     */
    JsonArray forDimension(JsonObject testing, Collection<String> measured, String code, String base) {
        JsonArray saved = testing.has("products") ? testing.getAsJsonArray("products") : null;
        JsonArray out = new JsonArray();
        if (saved != null) {
            for (JsonElement s : saved) {
                JsonObject item = s.getAsJsonObject();
                if (item.has("status") && item.get("status").getAsInt() != 0 && taggedWith(item, code)) {
                    JsonObject p = recommend(product(item.get("skuId").getAsString()), measured, code, base, item);
                    if (p != null) {
                        out.add(p);
                    }
                }
            }
        }
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (product.getAsJsonArray("dimensions").contains(new com.google.gson.JsonPrimitive(code))
                    && !containsSku(out, product.get("skuId").getAsString())) {
                out.add(recommend(product, measured, code, base, savedItem(saved, product.get("skuId").getAsString())));
            }
        }
        return out;
    }

    /** Products the consultant saved for the testing without any tag (added by hand to no dimension). */
    JsonArray untagged(JsonObject testing, Collection<String> measured, String base) {
        JsonArray out = new JsonArray();
        if (testing.has("products")) {
            for (JsonElement s : testing.getAsJsonArray("products")) {
                JsonObject item = s.getAsJsonObject();
                if (!item.has("tags") || item.getAsJsonArray("tags").size() == 0) {
                    JsonObject p = recommend(product(item.get("skuId").getAsString()), measured, null, base, item);
                    if (p != null) {
                        out.add(p);
                    }
                }
            }
        }
        return out;
    }

    private JsonObject product(String skuId) {
        for (JsonElement e : catalogue.getAsJsonArray("products")) {
            if (skuId.equals(e.getAsJsonObject().get("skuId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject savedItem(JsonArray saved, String skuId) {
        if (saved != null) {
            for (JsonElement s : saved) {
                if (skuId.equals(s.getAsJsonObject().get("skuId").getAsString())) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean taggedWith(JsonObject item, String code) {
        if (item.has("tags")) {
            for (JsonElement t : item.getAsJsonArray("tags")) {
                if (code.equals(t.getAsJsonObject().get("dimensionId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean containsSku(JsonArray list, String skuId) {
        for (JsonElement e : list) {
            if (skuId.equals(e.getAsJsonObject().get("skuId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject recommend(JsonObject product, Collection<String> measured, String code, String base, JsonObject saved) {
        if (product == null) {
            return null;
        }
        JsonObject p = new JsonObject();
        p.add("productId", product.get("productId"));
        p.add("skuId", product.get("skuId"));
        p.add("productName", product.get("name"));
        p.addProperty("thumbImgUrl", image(product, base));
        p.addProperty("dimensionId", code);
        p.add("specifications", product.get("spec"));
        p.addProperty("price", product.get("price").getAsString());
        p.add("currency", catalogue.get("currency"));
        p.add("description", product.get("desc"));
        p.addProperty("recommendReason", "");
        p.add("skuAttrs", attrs(product));
        JsonArray tags = new JsonArray();
        if (saved != null && saved.has("tags")) {
            tags = saved.getAsJsonArray("tags");
        } else {
            for (JsonElement d : product.getAsJsonArray("dimensions")) {
                JsonObject t = measured.contains(d.getAsString()) ? tag(d.getAsString()) : null;
                if (t != null) {
                    tags.add(t);
                }
            }
        }
        p.add("tags", tags);
        p.addProperty("amount", saved != null && saved.has("amount") ? saved.get("amount").getAsInt() : 1);
        p.addProperty("isMarked", saved != null && saved.has("isMarked") && saved.get("isMarked").getAsBoolean());
        p.addProperty("isShow", true);
        p.addProperty("status", saved != null && saved.has("status") ? saved.get("status").getAsInt() : 0);
        return p;
    }

    /** Stores the consultant's selection (SaveProductBean list) for the testing; false when it is no list of SKUs. */
    boolean save(JsonObject testing, JsonElement selection) {
        if (!selection.isJsonArray()) {
            return false;
        }
        for (JsonElement e : selection.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("skuId") || product(e.getAsJsonObject().get("skuId").getAsString()) == null) {
                return false;
            }
        }
        testing.add("products", selection);
        return true;
    }
}
