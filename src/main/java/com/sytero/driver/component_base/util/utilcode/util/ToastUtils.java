/*
 * Short toasts shown on the app context, which BaseApplication sets in onCreate.
 */
package com.sytero.driver.component_base.util.utilcode.util;

import android.widget.Toast;

import com.sytero.driver.component_base.base.BaseApplication;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        // Toast.makeText needs a thread with a Looper, so callers off the main thread must post to
        // it first.
        Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
    }
}
