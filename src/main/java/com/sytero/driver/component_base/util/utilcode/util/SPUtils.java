/*
 * Shared-preferences access by file name, with one cached instance per name. Each call looks up
 * the preferences of the current app context, writes apply asynchronously, and string reads
 * default to an empty string.
 */
package com.sytero.driver.component_base.util.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytero.driver.component_base.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences of the app context, one instance per file name.
 */
public class SPUtils {

    /**
     * Cache of instances by file name. getInstance's synchronization guards it, since a HashMap is
     * not safe across threads by itself.
     */
    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();
    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    /**
     * Repeated calls with the same name return the same instance.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils utils = SP_UTILS_MAP.get(name);
        if (utils == null) {
            utils = new SPUtils(name);
            SP_UTILS_MAP.put(name, utils);
        }
        return utils;
    }

    /**
     * Looked up on each call, so the preferences always belong to the current app context.
     */
    private SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply returns at once and writes to disk in the background. Reads in the same process
        // still see the new value immediately.
        sp().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void clear() {
        // Removes every key in this named file only.
        sp().edit().clear().apply();
    }
}
