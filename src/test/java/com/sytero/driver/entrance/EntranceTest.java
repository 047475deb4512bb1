/*
 * Drives the entrance screens, which are the splash, its agreement dialog, login and the two-step
 * password reset, against the server that the Host rule holds. Each test asserts what a tap
 * toasts, what it stores in App's model and which activity it starts. Robolectric does not launch
 * started activities, so a test rebuilds the next screen from the captured intent when it needs
 * it. Checks on server answers poll with Host.until, while purely local checks assert right after
 * the click.
 */
package com.sytero.driver.entrance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.sytero.driver.R;
import com.sytero.driver.base.App;
import com.sytero.driver.component_base.util.utilcode.util.SPUtils;
import com.sytero.driver.entrance.activity.ForgotPassword2Activity;
import com.sytero.driver.entrance.activity.ForgotPasswordActivity;
import com.sytero.driver.entrance.activity.LoginActivity;
import com.sytero.driver.entrance.activity.SimpleWebViewActivity;
import com.sytero.driver.entrance.activity.SplashActivity;
import com.sytero.driver.testing.Host;
import com.sytero.driver.titlebar.widget.CommonTitleBar;
import com.sytero.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static com.sytero.driver.testing.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntranceTest {
    /**
     * The phone number that the drivers in these tests are registered under on the server.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public Host host = new Host();
    private final App app = (App) RuntimeEnvironment.getApplication();

    /**
     * Reads Host.started() as the next started activity's intent and returns its class name, or
     * null when nothing was started.
     */
    private String startedName() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click so that work the click posted has run before the
     * caller asserts.
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls instead of asserting once, because toasts that report server answers appear only after
     * the reply arrives.
     */
    private static void toast(String text) {
        Host.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fills in phone and password and taps login on a fresh login screen; the result is left for
     * the caller to check.
     */
    private static Activity login(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        click(login, R.id.tv_login);
        return login;
    }

    /**
     * Kept so that a test can check whether the splash finished after the dialog was answered.
     */
    private Activity splash;

    /**
     * Builds the splash and waits for the first dialog to appear, which is the agreement dialog in
     * these tests.
     */
    private Dialog agreement() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherLoadsConfigOpensPagesAndAfterAgreementLogin() {
        Dialog dialog = agreement();
        // When the dialog shows, the splash has already loaded its configuration, so the service
        // tel and the terms URL saved in the "base" preferences come from the server.
        assertEquals("4000000000", App.getModel().getTel());
        assertEquals(host.server.url("page/terms"), SPUtils.getInstance("base").getString("service_terms"));
        // The privacy link starts the web view screen; the test rebuilds it from that intent to
        // check its title and the page it loaded.
        dialog.findViewById(R.id.tv_secret).performClick();
        Activity web = Robolectric.buildActivity(SimpleWebViewActivity.class, started()).setup().get();
        assertEquals("隐私政策", ((CommonTitleBar) web.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        assertEquals(host.server.url("page/secret"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Accepting stores "1" and sends "init" as the first broadcast; after the idle delivers
        // it, push registration has an id and the login screen is started.
        dialog.findViewById(R.id.tv_accept).performClick();
        assertEquals("1", App.getModel().getAgreement());
        assertEquals("init", shadowOf(app).getBroadcastIntents().get(0).getStringExtra("data"));
        ShadowLooper.idleMainLooper();
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals(LoginActivity.class.getName(), startedName());
    }

    @Test
    public void launcherWithAgreementAndTokenOpensMainTabs() {
        // With the agreement already stored and a logged-in session, the splash goes straight to
        // the main tabs and never shows a dialog.
        App.getModel().setAgreement("1");
        host.loggedIn(PHONE, "pw1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.until(() -> "com.sytero.driver.main.JPTabMainActivity".equals(startedName()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedAgreementClosesWithoutInit() {
        // Refusing finishes the splash without storing the agreement, broadcasting or starting
        // anything.
        agreement().findViewById(R.id.tv_refuse).performClick();
        assertTrue(splash.isFinishing());
        assertNotEquals("1", App.getModel().getAgreement());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        assertNull(started());
    }

    @Test
    public void loginStoresTokenBindsPushAndOpensMainTabs() {
        StubServer.Driver driver = host.server.addDriver(PHONE, "pw1");
        driver.city_id = "330100";
        App.getModel().setAgreement("1");
        // No splash runs in this test, so init is broadcast directly to make push registration
        // possible after login.
        app.sendBroadcast(new Intent("myBroadCastAction").putExtra("data", "init"));
        Activity login = login(PHONE, "pw1");
        Host.until(login::isFinishing);
        // The stored access token must be the one the server issued to this driver, and the
        // driver's city_id is copied into the model.
        assertEquals(driver, host.server.tokens.get(App.getModel().getAccess_token()));
        assertEquals("330100", App.getModel().getCity_id());
        // After login, the device's push id must end up recorded in the driver's info on the
        // server.
        Host.until(() -> JPushInterface.getRegistrationID(app).equals(driver.info.get("jpush_id")));
        assertFalse(JPushInterface.getRegistrationID(app).isEmpty());
        assertEquals("com.sytero.driver.main.JPTabMainActivity", startedName());
    }

    @Test
    public void loginAnswersEmptyFieldsAndWrongPasswordAndLinksOpen() {
        host.server.addDriver(PHONE, "pw1");
        // The empty-field toasts are local checks, so they are asserted at once, while the wrong
        // password is answered by the server and is therefore polled.
        Activity login = login("", "pw1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pass, "");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pass, "pw2");
        click(login, R.id.tv_login);
        toast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertNull(started());

        // The forgot link opens step one of the reset; the register link opens the registration
        // screen.
        click(login, R.id.tv_forgot);
        assertEquals(ForgotPasswordActivity.class.getName(), startedName());
        click(login, R.id.ll_register);
        assertEquals("com.sytero.driver.entrance.activity.RegisterActivity", startedName());
    }

    /**
     * A null code types the code that the server issued for the phone; any other value is typed as
     * given. The step1 screen is returned so the caller can wait for it to finish.
     */
    private Activity forgotStep1(String code) {
        Activity step1 = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(step1, R.id.et_phone, PHONE);
        click(step1, R.id.tv_get_code);
        // A disabled code button shows that the request was sent and the countdown began.
        Host.until(() -> !step1.findViewById(R.id.tv_get_code).isEnabled());
        type(step1, R.id.et_code, code == null ? host.server.code(PHONE) : code);
        click(step1, R.id.tv_next);
        return step1;
    }

    @Test
    public void forgotPasswordThenLoginTakesTheNewOne() {
        host.server.addDriver(PHONE, "old1");
        // The correct code finishes step one; step two is built from the intent step one started.
        Host.until(forgotStep1(null)::isFinishing);
        Activity step2 = Robolectric.buildActivity(ForgotPassword2Activity.class, started()).setup().get();
        type(step2, R.id.et_password, "new1");
        type(step2, R.id.et_confirm, "new1");
        click(step2, R.id.tv_submit);
        Host.until(step2::isFinishing);

        // After the reset, the old password is refused and only the new one logs in.
        login(PHONE, "old1");
        toast("账号或密码错误");
        Host.until(login(PHONE, "new1")::isFinishing);
    }

    @Test
    public void wrongCodeStopsAtStepOne() {
        host.server.addDriver(PHONE, "old1");
        // A made-up seven-digit code makes the server reject step one, so the screen stays open
        // and nothing is started.
        Activity step1 = forgotStep1("1234567");
        toast("验证码错误");
        assertFalse(step1.isFinishing());
        assertNull(started());
    }
}
