package com.torderio.xiaofu.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.networkConfig.BackendHost;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ClickUtils;
import com.torderio.xiaofu.util.ScreenUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.CountryConfig;
import stubs.backend.Backend;

/** Job tests run against the backend replacement on a free port, in country CN. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2") // a sandbox of its own, so Retrofit's platform is chosen below
public abstract class JobTestBase {
    static {
        // On the phone (Dalvik) Retrofit hands each answer to the main thread, where the app touches
        // views and sets LiveData; Robolectric's JVM is no Dalvik, so Retrofit picks it here as the phone does.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, JobTestBase.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        forgetTaps();
        backend = new Backend(Paths.get("stubs/backend/data")).start(0);
        System.setProperty(BackendHost.SETTING, backend.url());
        CountryConfig.Config.applyCountry(CountryEnum.CN);
    }

    /**
     * The app's tap debouncers keep the last tap's wall-clock time in statics, which outlive a test here
     * (one process runs every test, faster than a user taps); a user's first tap on a new screen is no repeat.
     */
    protected static void forgetTaps() throws IllegalAccessException {
        for (Class<?> debouncer : new Class<?>[] {ClickUtils.class, ScreenUtils.class}) {
            for (java.lang.reflect.Field f : debouncer.getDeclaredFields()) {
                if (f.getType() == long.class && java.lang.reflect.Modifier.isStatic(f.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    f.setLong(null, 0);
                }
            }
        }
    }

    @After
    public void stopBackend() {
        // Answers still on their way land in this test, while its screens live, not in the next one.
        long until = System.nanoTime() + 300_000_000L;
        idleUntil(() -> System.nanoTime() > until);
        System.clearProperty(BackendHost.SETTING);
        backend.stop();
    }

    /** Runs the main looper (and waits for the app's network threads) until the condition holds, at most 10 s. */
    protected static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Logs the demo consultant in through the app's own login and user-info calls, as the login screens do. */
    protected void logIn() {
        Map<String, Object> map = new HashMap<>();
        map.put("login_name", "demo");
        map.put("password", "demo1234");
        map.put("password_type", "PASSWORD");
        Object[] out = new Object[2];
        HttpUtil.loginWithOauth(BaseApplication.getInstance(), map, new Answer<LoginBean>(bean -> out[0] = bean));
        assertTrue("login failed", idleUntil(() -> out[0] != null));
        LoginBean.save((LoginBean) out[0]);
        HttpUtil.fetchLoginUserInfo(new Answer<LoginUserInfoBean>(bean -> {
            LoginUserInfoBean.save(bean);
            out[1] = bean;
        }));
        assertTrue("no user info", idleUntil(() -> out[1] != null));
    }

    /** A callback that keeps the answer. */
    protected static final class Answer<T> implements HttpCallback<T> {
        private final java.util.function.Consumer<T> onAnswer;

        Answer(java.util.function.Consumer<T> onAnswer) {
            this.onAnswer = onAnswer;
        }

        @Override
        public void onSuccess(T bean, int code, String msg) {
            onAnswer.accept(bean);
        }

        @Override
        public void onError(HttpErrorBean error) {
            throw new AssertionError(error.ErrorMessage);
        }

        @Override
        public void onLogOut() {
            throw new AssertionError("logged out");
        }
    }
}
