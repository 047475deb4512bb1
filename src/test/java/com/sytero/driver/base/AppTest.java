/*
 * Checks the App class under Robolectric. App counts activities from the start, but it tracks the
 * current activity only after an "init" broadcast that arrives while the model's agreement is "1",
 * and a repeated init leaves the crash handler unchanged. A stored agreement lets onCreate start
 * init by itself and load the model from the "base" preferences. The tests also check the text of
 * the shared dialog and that its cancel button empties the clipboard. Each broadcast is followed
 * by an idle of the main looper, so the receiver has run before the next activity is built.
 */
package com.sytero.driver.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.sytero.driver.R;
import com.sytero.driver.component_base.util.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The application Robolectric created from the manifest; it is cast because the tests read
     * App's own fields and methods.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void hostCreatesAppAndInitWaitsForTheAgreement() {
        assertSame(app, App.getInstance());
        // Counting works before any init: one activity that has been set up makes the count 1, yet
        // that activity does not become the current activity.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, app.mActivityCount);
        assertNotSame(first.get(), App.getCurrentActivity());

        // Data other than "init" leaves tracking off, so the second activity is not current
        // either.
        app.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "work"));
        ShadowLooper.idleMainLooper();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotSame(second, App.getCurrentActivity());

        // Even "init" has no effect while the agreement is not yet "1".
        app.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "init"));
        ShadowLooper.idleMainLooper();
        Activity beforeConsent = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotSame(beforeConsent, App.getCurrentActivity());

        // Once the agreement is "1", init turns tracking on, so the next activity becomes current.
        // The crash handler present at that point is kept, to show that the second init below does
        // not replace it.
        App.getModel().setAgreement("1");
        app.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "init"));
        ShadowLooper.idleMainLooper();
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(third, App.getCurrentActivity());
        app.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "init"));
        ShadowLooper.idleMainLooper();
        assertSame(crashHandler, Thread.getDefaultUncaughtExceptionHandler());
        // Four activities have been set up by now; stopping the first one must bring the count
        // down to 3.
        first.pause().stop();
        assertEquals(3, app.mActivityCount);
    }

    @Test
    public void storedAgreementStartsInitAndLoadsTheModel() {
        // Preferences written before onCreate are what onCreate reads: agreement "1" starts init
        // at once, and tel reaches the model, as the next two checks show.
        SPUtils.getInstance("base").put("agreement", "1");
        SPUtils.getInstance("base").put("tel", "4001");
        app.onCreate();
        assertEquals("4001", App.getModel().getTel());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, App.getCurrentActivity());
    }

    @Test
    public void dialogShowsTextAndCancelEmptiesTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds "order 42" before the dialog, so the empty string read at the end can
        // only come from the cancel button.
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "order 42"));
        assertEquals("order 42", app.getClipContent());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.showAllDialog(activity, "title text", "content");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The text passed as the title is expected in the tv_content view.
        assertEquals("title text", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("", app.getClipContent());
    }
}
