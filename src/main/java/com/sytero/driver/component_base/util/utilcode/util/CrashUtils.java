/*
 * Crash reporting through a chained default uncaught-exception handler. init captures the current
 * default handler and installs one that builds a crash text and hands it to the listener. It then
 * passes the same exception to the captured handler, so earlier behavior, such as the process
 * being ended, still happens.
 */
package com.sytero.driver.component_base.util.utilcode.util;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default uncaught-exception handler that reports the crash text and then hands on to the
 * handler that was installed before.
 */
public class CrashUtils {

    private CrashUtils() {
    }

    public static void init(final OnCrashListener listener) {
        // Captured before replacing it. Calling init twice chains the handlers, so each listener
        // then runs.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            if (listener != null) {
                // Builds the report in memory: time, device, OS version and thread name, followed
                // by the full stack trace.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                pw.println("Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                pw.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL);
                pw.println("Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")");
                pw.println("Thread: " + t.getName());
                e.printStackTrace(pw);
                // Flushing ensures all printed lines are in the StringWriter before it is read.
                pw.flush();
                listener.onCrash(sw.toString(), e);
            }
            // Without a previous handler, the exception stops here after the listener.
            if (previous != null) {
                previous.uncaughtException(t, e);
            }
        });
    }

    public interface OnCrashListener {
        void onCrash(String crashInfo, Throwable e);
    }
}
