package com.sytero.driver.component_base.util.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sytero.driver.component_base.base.BaseApplication;

public class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast; from another thread it is posted to the main looper.
     */
    public static void showShort(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showShort(text));
        }
    }
}
