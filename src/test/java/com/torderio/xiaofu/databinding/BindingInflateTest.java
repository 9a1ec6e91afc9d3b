/*
 * The test scans the compiled databinding directory and inflates each binding class through a
 * RecordingInflater that notes the layout it loads, then groups the outcomes by layout name. It
 * asserts that at least one binding inflated, that every layout has a binding that succeeded, and
 * that four named layouts each have exactly one binding, which succeeded.
 */
package com.torderio.xiaofu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout that a binding class inflates inflates through it and holds the views it binds. Where
 * several binding classes (copies from other versions) name one layout, one of them has to fit it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /** Remembers the layout of the last inflate call. */
    static class RecordingInflater extends LayoutInflater {
        /**
         * Stays 0 until the first inflate; only that first layout is kept, so later inflate calls
         * through the same inflater do not overwrite it.
         */
        int layout;

        RecordingInflater(LayoutInflater original, Context context) {
            super(original, context);
        }

        @Override
        public LayoutInflater cloneInContext(Context context) {
            // A clone keeps the recording class but has its own layout field, so inflates made
            // through a clone are not recorded here.
            return new RecordingInflater(this, context);
        }

        @Override
        public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
            if (layout == 0) layout = resource;
            return super.inflate(resource, root, attachToRoot);
        }

        /**
         * Bare tags such as TextView or WebView are tried under android.widget. and then
         * android.webkit.; if neither fits, the base class tries android.view.
         */
        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : new String[] {"android.widget.", "android.webkit."}) {
                try {
                    return createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                }
            }
            return super.onCreateView(name, attrs);
        }
    }

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The set-up activity gives the views a themed context to inflate in.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The directory is derived from the AppResources class file's URI, so the test only works
        // when classes load from a directory; a jar URI makes the File constructor throw.
        File dir = new File(new File(getClass().getClassLoader()
                .getResource("com/torderio/xiaofu/AppResources.class").toURI()).getParentFile(), "databinding");
        Map<String, List<String>> failuresByLayout = new TreeMap<>();
        int inflated = 0;
        for (String name : dir.list()) {
            // Skips non-class files and nested or synthetic classes, whose names contain $.
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> cls = Class.forName("com.torderio.xiaofu.databinding." + name.replace(".class", ""));
            Method inflate = inflateMethod(cls);
            // Classes without a matching static inflate method are not counted at all.
            if (inflate == null) continue;
            RecordingInflater inflater = new RecordingInflater(LayoutInflater.from(activity), activity);
            String failure = null;
            try {
                // A two-argument inflate gets a fresh FrameLayout, so layouts whose binding
                // demands a parent have one to inflate into.
                Object binding = inflate.getParameterCount() == 1
                        ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, new FrameLayout(activity));
                if (binding == null || ((ViewBinding) binding).getRoot() == null) failure = "no binding for its layout";
            } catch (InvocationTargetException e) {
                // The wrapped cause is recorded because it, not the reflection wrapper, says what
                // broke.
                failure = String.valueOf(e.getCause());
            }
            // If no inflate call was recorded, the class name is used as the key, so that binding
            // forms a group of its own.
            String layout = inflater.layout == 0 ? cls.getSimpleName()
                    : activity.getResources().getResourceEntryName(inflater.layout);
            // Each layout collects one entry per binding class: null for a success, a message for
            // a failure. Bindings X failing and Y succeeding on one layout give ["X: …", null],
            // which counts as fit.
            List<String> failures = failuresByLayout.computeIfAbsent(layout, k -> new ArrayList<>());
            if (failure == null) {
                inflated++;
                failures.add(null);
            } else {
                failures.add(cls.getSimpleName() + ": " + failure);
            }
        }
        List<String> unfit = new ArrayList<>();
        failuresByLayout.forEach((layout, failures) -> {
            // A layout is unfit only when none of its entries is null, meaning no binding for it
            // worked.
            if (!failures.contains(null)) unfit.add(layout + " -> " + failures);
        });
        assertTrue("no binding inflated", inflated > 0);
        // The assertion message lists every unfit layout with its failures, one per line.
        assertEquals(String.join("\n", unfit), 0, unfit.size());
        // these once named another binding's layout; each has its own now
        for (String layout : new String[] {"connect_mode_2", "customer_detail_2", "feedback_list_all", "product_item_7"}) {
            // Each listed layout must map to a list holding a single null: exactly one binding
            // class, and it succeeded. A second class naming the layout, or a failure, changes the
            // list.
            assertEquals(layout, Collections.singletonList(null), failuresByLayout.get(layout));
        }
    }

    /**
     * Takes the first public static inflate that returns a ViewBinding and takes (LayoutInflater)
     * or (LayoutInflater, ViewGroup); the overload with an attach flag is never chosen. getMethods
     * has no fixed order, so when both forms exist either may be picked.
     */
    private static Method inflateMethod(Class<?> cls) {
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals("inflate") || !java.lang.reflect.Modifier.isStatic(m.getModifiers())
                    || !ViewBinding.class.isAssignableFrom(m.getReturnType())) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length == 1 && p[0] == LayoutInflater.class) return m;
            if (p.length == 2 && p[0] == LayoutInflater.class && p[1] == ViewGroup.class) return m;
        }
        return null;
    }
}
