/*
 * Tests the settings screens against the stub server: nickname, phone, avatar and sex edits, the
 * more-settings page, log out, and account cancellation. Child screens are built by hand from the
 * intents the settings screen starts. Their results are handed back with receiveResult, because
 * the test has to deliver them itself. After logging out or cancelling the account, the tests
 * expect the login screen to start as a new task that clears the old one.
 */
package com.sytero.driver.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytero.driver.R;
import com.sytero.driver.base.App;
import com.sytero.driver.component_base.util.utilcode.util.SPUtils;
import com.sytero.driver.entrance.activity.ForgotPasswordActivity;
import com.sytero.driver.entrance.activity.LoginActivity;
import com.sytero.driver.mine.activity.ChangePhoneActivity;
import com.sytero.driver.mine.activity.EditNameActivity;
import com.sytero.driver.mine.activity.MoreSettingActivity;
import com.sytero.driver.mine.activity.SettingActivity;
import com.sytero.driver.testing.Host;
import com.sytero.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static com.sytero.driver.testing.Host.started;
import static com.sytero.driver.testing.Host.text;
import static com.sytero.driver.entrance.EntranceTest.click;
import static com.sytero.driver.entrance.EntranceTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private static final String PHONE = "13800000001";

    @Rule
    public Host host = new Host();
    /**
     * The application instance, used to grant permissions and to read the intents it records as
     * started.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    private static void titleAction(Activity a, String text) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the given text, and the first
        // match in the title bar is clicked.
        ArrayList<View> views = new ArrayList<>();
        a.findViewById(R.id.title_bar).findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /**
     * Logs in the fixed test phone and sets one profile field on the server before the screen
     * loads it.
     */
    private StubServer.Driver driver(String key, String value) {
        StubServer.Driver driver = host.loggedIn(PHONE, "pw1");
        driver.info.put(key, value);
        return driver;
    }

    private static SettingActivity setting() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A non-empty phone field shows that the profile request has finished filling the screen.
        Host.until(() -> !text(a, R.id.tv_phone).isEmpty());
        return a;
    }

    /** Opens EditNameActivity from the settings, types a name and leaves by the given title action. */
    private void editName(SettingActivity a, String name, String action) {
        click(a, R.id.ll_nickname);
        Intent intent = started();
        Activity edit = Robolectric.buildActivity(EditNameActivity.class, intent).setup().get();
        type(edit, R.id.et_name, name);
        titleAction(edit, action);
        assertTrue(edit.isFinishing());
        // The edit screen's result code and data are passed back to settings by hand, so settings
        // reacts as it would on returning.
        shadowOf(a).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** After a log out or a cancelled account the login screen replaces every screen of the old session. */
    private static void assertOnlyLoginLeft(Intent login) {
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set; other flags on the intent are ignored by the mask.
        assertEquals(newTask, login.getFlags() & newTask);
    }

    @Test
    public void settingsChangeNicknameAndPhoneThenLogOut() {
        StubServer.Driver driver = driver("nickname", "老王");
        SettingActivity a = setting();
        assertEquals("老王", text(a, R.id.tv_nickname));
        editName(a, "小李", "保存");
        Host.until(() -> "小李".equals(driver.info.get("nickname")));

        click(a, R.id.ll_hone);
        Activity change = Robolectric.buildActivity(ChangePhoneActivity.class, started()).setup().get();
        type(change, R.id.et_phone, "13900000002");
        click(change, R.id.tv_get_code);
        // The stub server records the code it sends to that number; the test reads it back instead
        // of receiving an SMS.
        Host.until(() -> host.server.code("13900000002") != null);
        type(change, R.id.et_code, host.server.code("13900000002"));
        click(change, R.id.tv_submit);
        Host.until(change::isFinishing);
        assertEquals("13900000002", driver.phone);

        String token = App.getModel().getAccess_token();
        click(a, R.id.tv_out);
        Host.until(a::isFinishing);
        // Logging out must remove the token on the server, clear the stored token to "", and start
        // the login screen.
        assertEquals(null, host.server.tokens.get(token));
        assertEquals("", SPUtils.getInstance("base").getString("access_token"));
        assertOnlyLoginLeft(started());
    }

    @Test
    public void avatarPickedIsUploadedAndSet() throws Exception {
        StubServer.Driver driver = driver("nickname", "老王");
        // Granting camera and storage permissions first lets the head icon tap go straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity a = setting();
        click(a, R.id.ll_head_icon);
        Intent picker = started();
        File png = new File(app.getCacheDir(), "head.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(png.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(png.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Host.until(() -> driver.info.containsKey("avatar"));
        // The avatar URL begins with the server's base URL; cutting that part off gives the file
        // key, and the stored bytes must equal the written ones.
        assertArrayEquals(bytes, host.server.files.get(driver.info.get("avatar").substring(host.server.url("").length())));
    }

    @Test
    public void sexCodesGoBothWays() {
        StubServer.Driver driver = driver("sex", "女");
        SettingActivity a = setting();
        click(a, R.id.ll_sex);
        // The server's "女" value must select rb_woman when the picker opens; the test then saves
        // the other choice and checks it in the opposite direction.
        assertTrue(((RadioButton) a.findViewById(R.id.rb_woman)).isChecked());
        ((RadioButton) a.findViewById(R.id.rb_man)).setChecked(true);
        click(a, R.id.tv_confirm);
        Host.until(() -> "男".equals(driver.info.get("sex")));
        click(a, R.id.ll_sex);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_man)).isChecked());
    }

    @Test
    public void nicknameEditLeftWithoutSavingSendsNothing() throws InterruptedException {
        StubServer.Driver driver = driver("nickname", "老王");
        SettingActivity a = setting();
        editName(a, "小李", "<");
        // The wait and looper drain give any request time to run; the nickname, the toast and the
        // server value must all remain unchanged.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("老王", text(a, R.id.tv_nickname));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("老王", driver.info.get("nickname"));
    }

    @Test
    public void moreSettingsSaveDistanceVoiceOpenPagesAndCancelAccountClosesBoth() {
        StubServer.Driver driver = driver("order_distance", "10");
        App.getModel().setService_terms(host.server.url("page/terms"));
        App.getModel().setCity_id("330100");
        SettingActivity a = setting();
        click(a, R.id.ll_more);
        Intent intent = started();
        Activity more = Robolectric.buildActivity(MoreSettingActivity.class, intent).setup().get();
        TextView ten = more.findViewById(R.id.tv_distance03);
        // A stored distance of 10 highlights tv_distance03 in the given colour once the server
        // value has loaded.
        Host.until(() -> ten.getCurrentTextColor() == 0xFFFF6503);
        // tv_distance01 saves 3 as the new order distance on the server.
        click(more, R.id.tv_distance01);
        Host.until(() -> "3".equals(driver.info.get("order_distance")));
        click(more, R.id.cb_voice);
        // The voice checkbox writes "0" to the same isOpenMusic setting that GrabTest uses to
        // silence alerts.
        assertEquals("0", SPUtils.getInstance("base").getString("isOpenMusic"));
        click(more, R.id.ll_agreement);
        assertEquals(host.server.url("page/terms"), started().getStringExtra("url"));
        click(more, R.id.ll_fee);
        // The fee page URL is built from the city id (fee_330100) and opens only after a wait, so
        // the test waits for the start.
        Host.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(host.server.url("page/fee_330100"), started().getStringExtra("url"));
        click(more, R.id.ll_set_psw);
        assertEquals(ForgotPasswordActivity.class.getName(), started().getComponent().getClassName());

        click(more, R.id.tv_logout);
        // bt_cancel confirms cancelling the account: the driver is removed from the server and
        // only the login screen is left.
        click(more, R.id.bt_cancel);
        Host.until(more::isFinishing);
        assertNull(host.server.drivers.get(PHONE));
        assertOnlyLoginLeft(started());
        // Passing the more screen's result back to settings makes settings finish as well.
        shadowOf(a).receiveResult(intent, shadowOf(more).getResultCode(), null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelEntryHiddenForZero() {
        host.loggedIn(PHONE, "pw1");
        // With can_destroy set to "0", the cancel-account entry is hidden.
        App.getModel().setCan_destroy("0");
        Activity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        assertEquals(View.GONE, more.findViewById(R.id.tv_logout).getVisibility());
    }
}
