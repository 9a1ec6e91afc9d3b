package com.torderio.xiaofu.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every binding class in the build inflates its layout and finds the views it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)   // until BaseApplication joins the build
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        File dir = new File(new File(getClass().getClassLoader()
                .getResource("com/torderio/xiaofu/AppResources.class").toURI()).getParentFile(), "databinding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith(".class") || name.contains("$")) continue;
            Class<?> cls = Class.forName("com.torderio.xiaofu.databinding." + name.replace(".class", ""));
            Method inflate = inflateMethod(cls);
            if (inflate == null) continue;
            try {
                Object binding = inflate.getParameterCount() == 1
                        ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, new FrameLayout(activity));
                if (binding == null || ((ViewBinding) binding).getRoot() == null) {
                    failures.add(cls.getSimpleName() + ": no binding for its layout");
                } else {
                    inflated++;
                }
            } catch (InvocationTargetException e) {
                failures.add(cls.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue("no binding inflated", inflated > 0);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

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
