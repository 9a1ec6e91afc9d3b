package com.torderio.xiaofu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Each view that a compiled source file looks up by id (findViewById, an adapter holder's
 * getView/setText…, a fragment container) stands, in the compiled resources, in the layouts that
 * file inflates (its R.layout / AppResources layouts and its binding classes' layouts, includes
 * followed), or, where it is looked up on a variable the file inflated a layout into, in that
 * layout; in the type the file casts or declares it as, and in the parent its LayoutParams cast
 * names. Files that inflate no layout look up views handed to them and are left to their callers.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutLookupTest {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String ID = "(?:(?<![\\w.])R\\.id\\.(\\w+)|AppResources\\.(\\w+)\\.(\\w+))";
    static final Pattern LAYOUT = Pattern.compile("(?:(?<![\\w.])R\\.layout\\.(\\w+)|AppResources\\.(\\w+)\\.(\\w+)|(\\w+Binding)\\.inflate\\w*\\()");
    static final Pattern PARAMS = Pattern.compile("\\((?:(\\w+)\\.)?LayoutParams\\)\\s*(\\w+)\\.getLayoutParams\\(\\)");
    static final Pattern EXTENDS = Pattern.compile("class\\s+\\w+[^{]*?(?:\\bextends|:)\\s*(\\w+)");

    final Resources res = RuntimeEnvironment.getApplication().getResources();
    final String pkg = RuntimeEnvironment.getApplication().getPackageName();
    final Map<Integer, Map<String, String[]>> layouts = new HashMap<>();

    @Test
    public void everyViewLookedUpStandsInALayoutOfItsFile() throws Exception {
        Set<String> holderMethods = new TreeSet<>();
        for (Method m : BaseViewHolder.class.getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (p.length > 0 && (p[0] == int.class || p[0] == int[].class) && !m.getName().equals("setTag")) holderMethods.add(m.getName());
        }
        Pattern lookup = Pattern.compile("(?:(?:\\((\\w+)\\)\\s*)?[\\w.()]*?(?:\\b(\\w+)\\s*\\.\\s*)?\\b(?:findViewById|" + String.join("|", holderMethods)
                + ")(?:<(\\w+)>)?|\\.(?:add|replace))\\(\\s*" + ID);
        Map<String, String> sources = new HashMap<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            files = walk.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList());
        }
        for (Path f : files) sources.put(f.toString(), new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
        List<String> faults = new ArrayList<>();
        int checked = 0;
        for (Path f : files) {
            String src = sources.get(f.toString());
            String file = f.getFileName().toString().replaceAll("\\.(java|kt)$", "");
            if (!compiled(file, src)) continue;
            Map<String, List<String[]>> views = new HashMap<>();
            Set<String> names = new TreeSet<>();
            Matcher l = LAYOUT.matcher(src);
            while (l.find()) {
                List<Integer> ids = new ArrayList<>();
                if (l.group(4) != null) {
                    String binding = sources.get("src/main/java/com/torderio/xiaofu/databinding/" + l.group(4) + ".java");
                    for (Matcher b = LAYOUT.matcher(binding == null ? "" : binding); b.find(); ) ids.add(resource(b.group(1), b.group(2), b.group(3), "layout"));
                } else {
                    ids.add(resource(l.group(1), l.group(2), l.group(3), "layout"));
                }
                for (int id : ids) {
                    if (id == 0) continue;
                    names.add(res.getResourceEntryName(id));
                    views(id).forEach((k, v) -> views.computeIfAbsent(k, x -> new ArrayList<>()).add(v));
                }
            }
            if (names.isEmpty()) continue;
            Matcher m = lookup.matcher(src);
            while (m.find()) {
                int id = resource(m.group(4), m.group(5), m.group(6), "id");
                if (id == 0) continue;
                String name = res.getResourceEntryName(id);
                String type = m.group(1) != null ? m.group(1) : m.group(3) != null ? m.group(3) : declaredType(src, m.start());
                List<String[]> found = views.get(name);
                Object where = names;
                // a view looked up on another object (the host activity, a call's answer) is not this file's
                if (m.group().matches("(?s).*\\)\\s*\\.\\s*(?!add\\(|replace\\()\\w+(?:<\\w+>)?\\(\\s*\\S+")) continue;
                int inflated = m.group(2) == null ? 0 : inflatedInto(src, m.group(2), m.start());
                if (inflated < 0) continue;     // a view handed in as a parameter is its caller's to check
                // a view a callback is handed (a row the adapter passes on) is its caller's to check
                if (m.group(2) != null && inflated == 0 && Pattern.compile("\\(\\s*[\\w\\s,]*\\b" + m.group(2) + "\\s*\\)\\s*->").matcher(src).find()) continue;
                if (inflated != 0) {
                    found = views(inflated).containsKey(name) ? Collections.singletonList(views(inflated).get(name)) : null;
                    where = res.getResourceEntryName(inflated);
                }
                checked++;
                if (found == null) {
                    faults.add(file + ": " + name + " is not in " + where);
                } else if (!fits(src, type, found, 0)) {
                    faults.add(file + ": " + name + " is no " + type + " in " + where);
                }
            }
            Matcher p = PARAMS.matcher(src);
            Matcher ext = EXTENDS.matcher(src);
            String outer = ext.find() ? ext.group(1) : null;
            while (p.find()) {
                String parent = p.group(1) != null ? p.group(1) : outer;
                Matcher a = Pattern.compile("\\b" + p.group(2) + "\\s*=\\s*(?:\\(\\w+\\)\\s*)?[\\w.]*findViewById(?:<\\w+>)?\\(\\s*" + ID).matcher(src);
                int id = a.find() ? resource(a.group(1), a.group(2), a.group(3), "id") : 0;
                List<String[]> found = id == 0 ? null : views.get(res.getResourceEntryName(id));
                if (found != null && !fits(src, parent, found, 1)) {
                    faults.add(file + ": " + res.getResourceEntryName(id) + " has no " + parent + " parent in " + names);
                }
            }
        }
        assertTrue("no lookup checked", checked > 100);
        assertEquals(String.join("\n", new TreeSet<>(faults)), 0, faults.size());
    }

    /** True where the file's class was compiled (files still out of the build are left out here). */
    static boolean compiled(String file, String src) {
        Matcher p = Pattern.compile("(?m)^package\\s+([\\w.]+)").matcher(src);
        String pkg = p.find() ? p.group(1) + "." : "";
        for (String name : new String[] {file, file + "Kt"}) {
            try {
                Class.forName(pkg + name, false, LayoutLookupTest.class.getClassLoader());
                return true;
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return false;
    }

    /** The id of R.type.name or AppResources.Nested.name, 0 where it names no resource of that type. */
    int resource(String rName, String nested, String field, String type) {
        int id = 0;
        if (rName != null) {
            id = res.getIdentifier(rName, type, pkg);
        } else {
            try {
                id = Class.forName("com.torderio.xiaofu.AppResources$" + nested).getField(field).getInt(null);
            } catch (ReflectiveOperationException | IllegalArgumentException ignored) {
                return 0;
            }
        }
        try {
            return (id >>> 24) != 0 && type.equals(res.getResourceTypeName(id)) ? id : 0;
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** Id name to {view tag, parent tag} for a compiled layout, its includes followed. */
    Map<String, String[]> views(int layout) {
        Map<String, String[]> known = layouts.get(layout);
        if (known != null) return known;
        Map<String, String[]> found = new HashMap<>();
        layouts.put(layout, found);
        try (XmlResourceParser x = res.getLayout(layout)) {
            List<String> parents = new ArrayList<>();
            parents.add("?");
            for (int ev = x.next(); ev != XmlPullParser.END_DOCUMENT; ev = x.next()) {
                if (ev == XmlPullParser.END_TAG) parents.remove(parents.size() - 1);
                if (ev != XmlPullParser.START_TAG) continue;
                String tag = x.getName();
                String parent = parents.get(parents.size() - 1);
                int id = x.getAttributeResourceValue(ANDROID, "id", 0);
                if (tag.equals("include")) {
                    int included = x.getAttributeResourceValue(null, "layout", 0);
                    if (included != 0) views(included).forEach(found::putIfAbsent);
                    if (id != 0) found.put(res.getResourceEntryName(id), new String[] {tag, parent});
                } else if (id != 0) {
                    found.put(res.getResourceEntryName(id), new String[] {tag, parent});
                }
                parents.add(tag.equals("merge") ? parent : tag);
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    /**
     * The layout last inflated into the variable before pos, where that variable is in scope at pos;
     * -1 where a parameter of that name, declared later, stands in its place; 0 where none is
     * (a parameter of a file that inflates nothing into that name is checked against its layouts).
     */
    int inflatedInto(String src, String variable, int pos) {
        String before = src.substring(0, pos);
        Matcher a = Pattern.compile("(\\w>?[ \\t]+)?\\b" + variable + "\\s*=\\s*[^;=]*?\\.inflate\\(\\s*(?:(?<![\\w.])R\\.layout\\.(\\w+)|AppResources\\.(\\w+)\\.(\\w+))").matcher(before);
        int layout = 0, at = -1;
        while (a.find()) {
            if (a.group(1) != null && closed(src, a.start(), pos)) continue;    // a local of a block that has ended
            layout = resource(a.group(2), a.group(3), a.group(4), "layout");
            at = a.start();
        }
        Matcher p = Pattern.compile("[(,]\\s*(?:final\\s+)?(?:@\\w+\\s+)*[\\w.]+(?:<[^()]*?>)?\\s+" + variable + "\\s*[,)]|[(,]\\s*" + variable + "\\s*:\\s*\\w+").matcher(before);
        while (p.find()) {
            int body = src.indexOf('{', p.end());
            if (at >= 0 && p.start() > at && body >= 0 && body < pos && !closed(src, body + 1, pos)) return -1;
        }
        return layout;
    }

    /** Whether the block open at from closes before pos. */
    static boolean closed(String src, int from, int pos) {
        int depth = 0;
        for (int i = from; i < pos; i++) {
            if (src.charAt(i) == '{') depth++;
            if (src.charAt(i) == '}' && --depth < 0) return true;
        }
        return false;
    }

    /** The type a field or local variable assigned from the lookup at pos is declared with, or null. */
    static String declaredType(String src, int pos) {
        int line = src.lastIndexOf('\n', pos) + 1;
        Matcher local = Pattern.compile("^\\s*(?:(?:final\\s+)?(\\w+)(?:<[^=]*>)?\\s+\\w+|va[lr]\\s+\\w+\\s*:\\s*(\\w+)\\??)\\s*=").matcher(src.substring(line, pos));
        if (local.find()) return local.group(1) != null ? local.group(1) : local.group(2);
        Matcher field = Pattern.compile("^\\s*(?:this\\.)?(\\w+)\\s*=").matcher(src.substring(line, pos));
        if (!field.find()) return null;
        Matcher decl = Pattern.compile("(\\w+)(?:<[^;=()]*>)?\\s+(?:\\w+\\s*,\\s*)*" + field.group(1) + "\\s*[;=,]|\\b" + field.group(1) + "\\s*:\\s*(\\w+)").matcher(src);
        return decl.find() ? (decl.group(1) != null ? decl.group(1) : decl.group(2)) : null;
    }

    /** Whether one of the views (index 0) or their parents (index 1) is of the named type. */
    static boolean fits(String src, String type, List<String[]> views, int which) {
        Class<?> wanted = viewClass(src, type);
        if (wanted == null) return true;
        for (String[] v : views) {
            Class<?> c = viewClass(src, v[which]);
            if (c == null || wanted.isAssignableFrom(c)) return true;
        }
        return false;
    }

    /** The View class a simple or full name stands for in the file, null where it names none. */
    static Class<?> viewClass(String src, String name) {
        if (name == null) return null;
        List<String> candidates = new ArrayList<>();
        if (name.contains(".")) candidates.add(name);
        Matcher imp = Pattern.compile("import\\s+([\\w.]+\\." + Pattern.quote(name) + ")\\s*;?\\s*\\n").matcher(src);
        if (imp.find()) candidates.add(imp.group(1));
        for (String prefix : new String[] {"android.widget.", "android.view.", "android.webkit."}) candidates.add(prefix + name);
        for (String c : candidates) {
            try {
                Class<?> k = Class.forName(c, false, LayoutLookupTest.class.getClassLoader());
                return View.class.isAssignableFrom(k) ? k : null;
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return null;
    }
}
