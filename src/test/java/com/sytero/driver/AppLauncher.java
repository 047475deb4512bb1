/*
 * Resolves the app's launch intent to an activity class, drives that activity through setup, and
 * then pumps the main looper with short real sleeps in between. Afterwards it walks the view tree
 * of the screen, then of the latest dialog, printing every visible non-empty text, and finally
 * names the first activity the screen asked to start.
 */
package com.sytero.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of starting the app (README): creates the app and its launcher screen through
 * the manifest, against the stand-in server already running, and prints what the screen shows.
 * Not a test of the suite: run it by name (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent gives the activity only as a class name, so the class is loaded by
        // reflection; asSubclass throws if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Alternates idling the main looper with real 20 ms sleeps for 100 rounds, roughly two
        // seconds, so results posted from other threads have time to arrive and run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        // Only the most recently created dialog is checked, and it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            System.out.println("== opens " + next.getComponent().getClassName());
        }
    }

    /**
     * Depth-first walk that drops a whole subtree as soon as a view is not shown; buttons and edit
     * texts are TextView subclasses, so their texts print too.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
