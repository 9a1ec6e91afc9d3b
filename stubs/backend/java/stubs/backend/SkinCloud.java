/*
 * Stand-in for the skin-analysis cloud, which can't be had: the backend hands it a test's face
 * photo (PUT v4/het_app/results names the photo the app uploaded to the object store) and it sends
 * back each dimension's score. A plain analysis of the photo's pixels, no trained model: the face
 * is the skin-coloured region; inside it and in its parts (forehead, eyes, cheeks, nose, mouth) it
 * measures brightness, evenness, redness, dark spots, shine and fine lines and turns each measure
 * into a score from 1 to 100 (higher is healthier). What each dimension of the V4 report measures,
 * and where, comes from data/skin_dimensions.json. For the aging prediction it also draws the face
 * 5 and 10 years on from the same photo. Two photos differ in their reports as their pixels differ.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.QuadCurve2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;

final class SkinCloud {
    /** The answer code for a photo with no usable face (the app asks the user to retake it). */
    static final int NO_FACE = 107001014;

    /** The face's parts, as fractions of the face box: left, top, right, bottom. */
    private static final Map<String, double[]> REGIONS = new HashMap<>();

    static {
        REGIONS.put("face", new double[]{0, 0, 1, 1});
        REGIONS.put("forehead", new double[]{.2, .05, .8, .28});
        REGIONS.put("brows", new double[]{.4, .25, .6, .38});
        REGIONS.put("left_eye", new double[]{.12, .3, .45, .5});
        REGIONS.put("right_eye", new double[]{.55, .3, .88, .5});
        REGIONS.put("under_eyes", new double[]{.15, .45, .85, .58});
        REGIONS.put("eye_corners", new double[]{.02, .3, .18, .52});
        REGIONS.put("cheeks", new double[]{.1, .52, .9, .72});
        REGIONS.put("nose", new double[]{.4, .4, .6, .7});
        REGIONS.put("nasolabial", new double[]{.25, .6, .75, .8});
        REGIONS.put("mouth", new double[]{.3, .72, .7, .92});
    }

    private final BufferedImage photo;
    private final int w;
    private final int h;
    private final double scale;           // photo pixels per analysis pixel
    private final int[] luma;
    private final int[] cr;
    private final boolean[] skin;
    private int[] box;                    // the face in analysis pixels: x0, y0, x1, y1 (exclusive)

    private SkinCloud(BufferedImage photo) {
        this.photo = photo;
        scale = Math.max(1, Math.max(photo.getWidth(), photo.getHeight()) / 320.0);
        w = (int) (photo.getWidth() / scale);
        h = (int) (photo.getHeight() / scale);
        luma = new int[w * h];
        cr = new int[w * h];
        skin = new boolean[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = photo.getRGB((int) (x * scale), (int) (y * scale));
                int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                int i = y * w + x;
                luma[i] = (int) (.299 * r + .587 * g + .114 * b);
                cr[i] = (int) (128 + .5 * r - .4187 * g - .0813 * b);
                int cb = (int) (128 - .1687 * r - .3313 * g + .5 * b);
                skin[i] = luma[i] > 40 && cr[i] >= 133 && cr[i] <= 173 && cb >= 77 && cb <= 127;
            }
        }
        findFace();
    }

    /** The photo's face, or null where the bytes are no picture or the picture shows no face. */
    static SkinCloud of(byte[] bytes) throws IOException {
        BufferedImage img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) {
            return null;
        }
        SkinCloud face = new SkinCloud(img);
        return face.box == null ? null : face;
    }

    /** The face box: the columns and rows dense with skin; none where skin is scarce. */
    private void findFace() {
        int[] cols = new int[w];
        int[] rows = new int[h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (skin[y * w + x]) {
                    cols[x]++;
                    rows[y]++;
                }
            }
        }
        int[] xs = span(cols);
        int[] ys = span(rows);
        if (xs == null || ys == null || xs[1] - xs[0] < w / 6 || ys[1] - ys[0] < h / 6) {
            return;
        }
        int in = 0;
        for (int y = ys[0]; y < ys[1]; y++) {
            for (int x = xs[0]; x < xs[1]; x++) {
                in += skin[y * w + x] ? 1 : 0;
            }
        }
        if (in < (xs[1] - xs[0]) * (ys[1] - ys[0]) * 0.4) {
            return;
        }
        box = new int[]{xs[0], ys[0], xs[1], ys[1]};
    }

    /** First and last index whose count reaches a third of the highest count. */
    private static int[] span(int[] counts) {
        int max = 0;
        for (int n : counts) {
            max = Math.max(max, n);
        }
        if (max < 8) {
            return null;
        }
        int from = -1, to = -1;
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] * 3 >= max) {
                from = from < 0 ? i : from;
                to = i + 1;
            }
        }
        return new int[]{from, to};
    }

    /** A part of the face in analysis pixels. */
    private int[] region(String name) {
        double[] f = REGIONS.getOrDefault(name, REGIONS.get("face"));
        int bw = box[2] - box[0], bh = box[3] - box[1];
        return new int[]{box[0] + (int) (f[0] * bw), box[1] + (int) (f[1] * bh),
                box[0] + Math.max(1, (int) (f[2] * bw)), box[1] + Math.max(1, (int) (f[3] * bh))};
    }

    /** The skin of a region: mean and spread of brightness, redness, and the share of dark, shiny and red pixels. */
    private final class Stats {
        double n, meanY, sdY, meanCr, dark, shine, red, gradX, gradY;

        Stats(int[] r) {
            double sy = 0, syy = 0, sc = 0;
            for (int y = r[1]; y < r[3]; y++) {
                for (int x = r[0]; x < r[2]; x++) {
                    int i = y * w + x;
                    if (skin[i]) {
                        n++;
                        sy += luma[i];
                        syy += luma[i] * luma[i];
                        sc += cr[i];
                    }
                }
            }
            n = Math.max(n, 1);
            meanY = sy / n;
            sdY = Math.sqrt(Math.max(0, syy / n - meanY * meanY));
            meanCr = sc / n;
            double gx = 0, gy = 0, pairs = 0;
            for (int y = r[1]; y < r[3]; y++) {
                for (int x = r[0]; x < r[2]; x++) {
                    int i = y * w + x;
                    if (!skin[i]) {
                        continue;
                    }
                    dark += luma[i] < meanY - 20 ? 1 : 0;
                    shine += luma[i] > 235 ? 1 : 0;
                    red += cr[i] > meanCr + 10 ? 1 : 0;
                    if (x + 1 < w && y + 1 < h && skin[i + 1] && skin[i + w]) {
                        gx += Math.abs(luma[i + 1] - luma[i]);
                        gy += Math.abs(luma[i + w] - luma[i]);
                        pairs++;
                    }
                }
            }
            dark /= n;
            shine /= n;
            red /= n;
            gradX = gx / Math.max(pairs, 1);
            gradY = gy / Math.max(pairs, 1);
        }
    }

    /** One measure of a region as a score from 1 to 100, higher healthier. */
    int score(String measure, String regionName) {
        Stats s = new Stats(region(regionName));
        Stats face = new Stats(box);
        double v;
        switch (measure) {
            case "oiliness":   // 50 is balanced skin; below it oily, above it dry
                v = 50 + Math.max(0, 170 - s.meanY) * .5 + s.sdY * .5 - s.shine * 300 - Math.max(0, s.meanY - 190) * .8;
                break;
            case "redness":
                v = 100 - Math.max(0, s.meanCr - 140) * 3 - s.red * 300;
                break;
            case "blotches":
                v = 100 - s.red * 800 - Math.max(0, s.meanCr - 145) * 1.5;
                break;
            case "dots":
                v = 100 - s.dark * 1000 - s.shine * 100;
                break;
            case "texture":
                v = 100 - (s.gradX + s.gradY) * 3 - s.dark * 100;
                break;
            case "spots":
                v = 100 - s.dark * 500 - s.sdY * 1.2 - Math.max(0, 190 - s.meanY) * .3;
                break;
            case "darkness":
                v = 100 - Math.max(0, face.meanY - s.meanY) * 2 - s.dark * 200;
                break;
            case "dryness":
                v = 30 + (s.meanY - 120) * .5 + Math.max(0, 20 - s.sdY);
                break;
            case "lines":
                v = 100 - s.gradY * 8 - s.dark * 150;
                break;
            case "firmness":
                v = 100 - Math.abs(face.meanY - s.meanY) * 1.5 - (s.gradX + s.gradY) * 2;
                break;
            default:
                throw new IllegalArgumentException("no measure " + measure);
        }
        return (int) Math.max(1, Math.min(100, Math.round(v)));
    }

    /** The face box in the photo's pixels, as the report carries it: left, top, right, bottom, height, width. */
    JsonArray faceLocation() {
        JsonArray a = new JsonArray();
        for (int v : box) {
            a.add((int) (v * scale));
        }
        a.add(photo.getHeight());
        a.add(photo.getWidth());
        return a;
    }

    /** A region of the photo as a small JPEG (the picture of a sub-result). */
    byte[] crop(String regionName) throws IOException {
        int[] r = region(regionName);
        int x = (int) (r[0] * scale), y = (int) (r[1] * scale);
        int cw = Math.max(1, (int) ((r[2] - r[0]) * scale)), ch = Math.max(1, (int) ((r[3] - r[1]) * scale));
        return jpeg(resize(photo.getSubimage(x, y, Math.min(cw, photo.getWidth() - x), Math.min(ch, photo.getHeight() - y)), 240));
    }

    /** The photo at most 720 pixels wide. */
    byte[] resized() throws IOException {
        return jpeg(resize(photo, 720));
    }

    /**
     * The face some years on: the skin paler and duller, lines drawn on the forehead, at the eyes'
     * corners and beside the mouth, the deeper the lower the face's lines score is now.
     */
    byte[] aged(int years, int linesScore) throws IOException {
        BufferedImage img = resize(photo, 720);
        double k = img.getWidth() / (double) w;
        double fade = years / 10.0 * .35;
        for (int y = (int) (box[1] * k); y < Math.min(img.getHeight(), box[3] * k); y++) {
            for (int x = (int) (box[0] * k); x < Math.min(img.getWidth(), box[2] * k); x++) {
                int ax = Math.min(w - 1, (int) (x / k)), ay = Math.min(h - 1, (int) (y / k));
                if (!skin[ay * w + ax]) {
                    continue;
                }
                int c = img.getRGB(x, y);
                int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                double grey = (.299 * r + .587 * g + .114 * b) * .9;
                double dim = 1 - .06 * years / 10.0;
                img.setRGB(x, y, new Color((int) ((r * (1 - fade) + grey * fade) * dim), (int) ((g * (1 - fade) + grey * fade) * dim),
                        (int) ((b * (1 - fade) + grey * fade) * dim)).getRGB());
            }
        }
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int alpha = (int) Math.min(220, years / 10.0 * (60 + (100 - linesScore) * 1.4));
        g.setColor(new Color(90, 60, 50, alpha));
        double bx = box[0] * k, by = box[1] * k, bw = (box[2] - box[0]) * k, bh = (box[3] - box[1]) * k;
        g.setStroke(new BasicStroke((float) Math.max(1, bw / 150)));
        for (double fy : new double[]{.14, .19, .24}) {            // forehead
            g.draw(new QuadCurve2D.Double(bx + .3 * bw, by + fy * bh, bx + .5 * bw, by + (fy - .02) * bh, bx + .7 * bw, by + fy * bh));
        }
        for (int side = 0; side < 2; side++) {                       // eyes' corners and beside the mouth
            double ex = side == 0 ? .12 : .88, dx = side == 0 ? -.06 : .06;
            for (double fy : new double[]{.37, .41, .45}) {
                g.draw(new QuadCurve2D.Double(bx + ex * bw, by + .41 * bh, bx + (ex + dx / 2) * bw, by + fy * bh, bx + (ex + dx) * bw, by + (fy + (fy - .41)) * bh));
            }
            double nx = side == 0 ? .38 : .62, mx = side == 0 ? .33 : .67;
            g.draw(new QuadCurve2D.Double(bx + nx * bw, by + .56 * bh, bx + mx * bw, by + .66 * bh, bx + (mx + (nx - mx) / 3) * bw, by + .8 * bh));
        }
        g.dispose();
        return jpeg(img);
    }

    private static BufferedImage resize(BufferedImage src, int maxWidth) {
        double f = Math.min(1, maxWidth / (double) src.getWidth());
        BufferedImage out = new BufferedImage(Math.max(1, (int) (src.getWidth() * f)), Math.max(1, (int) (src.getHeight() * f)), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    private static byte[] jpeg(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /**
     * The analysis of a test's photo as the backend keeps it: the face location, each dimension's and
     * each part's score (by type code), the parts' pictures, and for the aging prediction the resized
     * photo and the face 5 and 10 years on. store(name, bytes) keeps a picture and gives its URL;
     * age is the customer's, 0 where not known.
     */
    JsonObject analyse(JsonObject dimensions, int age, BiFunction<String, byte[], String> store) throws IOException {
        JsonObject scores = new JsonObject();
        JsonObject parts = new JsonObject();
        int agingPenalty = Math.max(0, Math.min(30, (age - 25) * 4 / 5));
        for (String group : new String[]{"fullFace", "aging"}) {
            for (JsonElement e : dimensions.getAsJsonArray(group)) {
                JsonObject d = e.getAsJsonObject();
                int penalty = group.equals("aging") ? agingPenalty : 0;
                scores.addProperty(d.get("typeCode").getAsString(),
                        Math.max(1, score(d.get("measure").getAsString(), d.get("region").getAsString()) - penalty));
                for (JsonElement p : d.has("subs") ? d.getAsJsonArray("subs") : new JsonArray()) {
                    JsonObject sub = p.getAsJsonObject();
                    String code = sub.get("typeCode").getAsString();
                    JsonObject part = new JsonObject();
                    part.addProperty("score", Math.max(1, score(sub.get("measure").getAsString(), sub.get("region").getAsString()) - penalty));
                    part.addProperty("url", store.apply(code + ".jpg", crop(sub.get("region").getAsString())));
                    parts.add(code, part);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("faceLocation", faceLocation());
        out.add("scores", scores);
        out.add("parts", parts);
        for (JsonElement e : dimensions.getAsJsonArray("aging")) {     // the aged faces follow the lines
            if (!e.getAsJsonObject().get("measure").getAsString().equals("lines")) {
                continue;
            }
            int lines = scores.get(e.getAsJsonObject().get("typeCode").getAsString()).getAsInt();
            out.addProperty("faceOriginalResizeUrl", store.apply("resize.jpg", resized()));
            out.addProperty("faceOriginal5Url", store.apply("aged5.jpg", aged(5, lines)));
            out.addProperty("faceOriginal10Url", store.apply("aged10.jpg", aged(10, lines)));
            break;
        }
        return out;
    }
}
