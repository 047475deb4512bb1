package com.sytero.driver.testing;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Robolectric keeps one class loader for many tests, so libraries' statics would leak from test
 * to test: put ARouter's init state, ButterKnife's click debounce, PictureSelector's
 * double-click guard, the app's click guard and its voice player back before each Application
 * is created, as a new process would have them.
 */
public class ResetStatics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            set("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime", 0L);
            set("com.sytero.driver.util.ClickUtils", "lastClickTime", -1000L);
            set("com.sytero.driver.util.VoicePlayer", "instance", null);
            if (Looper.getMainLooper() != null) {
                set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
