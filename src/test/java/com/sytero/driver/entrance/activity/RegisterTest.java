/*
 * Walks the driver registration flow against the Host rule's server. RegisterActivity covers
 * phone, code, password, city and consent, and leads to Register2Activity. Register2Activity shows
 * three panels in turn: personal details, vehicle, and nine document uploads. Small helpers act as
 * a driver would: tap advances the paused main-looper clock past the click guards, waitFor
 * advances it in 20 ms steps while polling, and checks walks a form's validation toasts in order.
 * Tests that start at the second screen pass a temporary_id of "unknown", so every local check
 * passes and the server's rejection is what ends the test.
 */
package com.sytero.driver.entrance.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytero.driver.R;
import com.sytero.driver.base.App;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.testing.Host;
import com.sytero.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.sytero.driver.testing.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public Host host = new Host();

    /**
     * Six characters of letters and digits, so it passes the 6 to 32 character password rule.
     */
    private static final String PWD = "abc123";

    /** Waits for the server's answer, letting the clock run so that frames are drawn. */
    private static void waitFor(BooleanSupplier condition) {
        Host.until(() -> {
            // With the looper paused, nothing posted with a delay runs unless the clock is
            // advanced here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps after the one-second click guards and returns the toast the tap shows, if any. */
    private static String tap(View view) {
        // Resetting first means the returned text belongs to this tap; it is null when the tap
        // shows no toast.
        ShadowToast.reset();
        // 1100 ms on the looper clock is enough to clear a one-second guard against repeated
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the button with nothing filled, then after each (field, value): each tap toasts the next text. */
    private static void checks(Activity a, int button, Object... firstToastThenFieldValueToast) {
        // The varargs are read as the first toast followed by (field id, value, expected toast)
        // triples. Values stay in their fields, so each tap sees everything filled so far.
        assertEquals(firstToastThenFieldValueToast[0], tap(a.findViewById(button)));
        // i visits 1, 4, 7 and so on; for 16 arguments that is five triples, at i = 1, 4, 7, 10
        // and 13.
        for (int i = 1; i < firstToastThenFieldValueToast.length; i += 3) {
            set(a, (int) firstToastThenFieldValueToast[i], (String) firstToastThenFieldValueToast[i + 1]);
            assertEquals(firstToastThenFieldValueToast[i + 2], tap(a.findViewById(button)));
        }
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates a row's holder only once the row is laid out, so the test polls
        // until the row exists.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each position picks from the list dialog that is newest at that moment, first the top level
     * and then each level it opens.
     */
    private static void pickCity(RegisterActivity a, int... positions) {
        tap(a.tv_select_city);
        for (int position : positions) {
            // For example, 2, 1, 1 produces "广东省-深圳市-南山区" on the screen, and after registration
            // the server holds city_id "440300".
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Step one as a driver does it; returns the opened second screen. */
    private Register2Activity step1(String phone) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        set(a, R.id.et_input_phone, phone);
        tap(a.tvCode);
        // A disabled code button shows the server accepted the request and the countdown started;
        // only after that can the code be read from the server.
        waitFor(() -> !a.tvCode.isEnabled());
        set(a, R.id.et_input_code, host.server.code(phone));
        set(a, R.id.et_input_pwd, PWD);
        set(a, R.id.et_confirm_pwd, PWD);
        pickCity(a, 2, 1, 1);
        a.cbAgree.setChecked(true);
        tap(a.tvOk);
        // The first screen finishes once the server accepts it, and only then has it started the
        // second screen.
        waitFor(a::isFinishing);
        Intent next = started();
        assertEquals(Register2Activity.class.getName(), next.getComponent().getClassName());
        // The next screen is built from the started intent, so it receives the temporary_id that
        // the server returned.
        return Robolectric.buildActivity(Register2Activity.class, next).setup().get();
    }

    /** Picks the second suggested company, then types the given company texts over it. */
    private static void personal(Register2Activity r, String... typedAfterPick) {
        set(r, R.id.et_input_contact_company, "物流");
        // Typing a fragment triggers a company search; the suggestion list becomes visible only
        // when results arrive.
        waitFor(() -> r.ll_company.getVisibility() == View.VISIBLE);
        // Picks the second suggestion, which the tests expect to be "安运物流集团" with uid "c2".
        row(r.rv_company, 1).performClick();
        // Text typed after the pick replaces the picked name, which the test below pairs with an
        // empty company_uid.
        for (String text : typedAfterPick) {
            set(r, R.id.et_input_contact_company, text);
        }
        set(r, R.id.et_input_real_name, "张三");
        set(r, R.id.et_input_idcard, "440305199001011234");
        set(r, R.id.et_input_contact, "李四");
        set(r, R.id.et_input_contact_phone, "13900000000");
        tap(r.tvOk);
        // The vehicle panel appears only after the server accepts the personal details.
        waitFor(() -> r.findViewById(R.id.rl_two).getVisibility() == View.VISIBLE);
    }

    private static void vehicle(Register2Activity r) {
        // values[i] goes into ids[i]: the plate number goes first, and length, width and height go
        // last.
        String[] values = {"粤B12345", "黄", "D123", "R9", "10", "5", "X88", "4.2", "2", "2"};
        int[] ids = {R.id.et_input_car_num, R.id.et_input_car_color, R.id.et_input_driver_num, R.id.et_input_route_num,
                R.id.et_input_car_quality, R.id.et_input_car_load, R.id.et_input_xingshizheng, R.id.et_cat_long,
                R.id.et_cat_wide, R.id.et_cat_height};
        for (int i = 0; i < ids.length; i++) {
            set(r, ids[i], values[i]);
        }
        tap(r.tvOk2);
        // The documents panel appears only after the server accepts the vehicle details.
        waitFor(() -> r.findViewById(R.id.rl_three).getVisibility() == View.VISIBLE);
    }

    @Test
    public void stepOneSendsCodeCountsDownAndOpensTheNextStep() {
        // Navigating by route must resolve to RegisterActivity; nothing is built here, because
        // only the started intent is checked.
        ARouter.getInstance().build(Router.RegisterActivity).navigation();
        assertEquals(RegisterActivity.class.getName(), started().getComponent().getClassName());

        // The terms link reads its URL from the model, so the URL is set before the screen is
        // built.
        App.getModel().setService_terms(host.server.url("page/terms"));
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Asking for a code with no phone is refused locally with a toast.
        assertEquals("请输入手机号", tap(a.tvCode));
        tap(a.tvServiceHotline);
        assertEquals(Intent.ACTION_DIAL, started().getAction());
        tap(a.tvServiceTerms);
        Intent terms = started();
        assertEquals(SimpleWebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("服务条款", terms.getStringExtra("title"));
        assertEquals(host.server.url("page/terms"), terms.getStringExtra("url"));
        set(a, R.id.et_input_phone, "13800000001");
        tap(a.tvCode);
        waitFor(() -> !a.tvCode.isEnabled());
        // While counting down, the button shows the remaining seconds with an "s" suffix.
        assertTrue(a.tvCode.getText().toString().endsWith("s"));
        // Advancing the clock 61 seconds runs the countdown to the end, which restores the
        // original label and enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", a.tvCode.getText().toString());
        assertTrue(a.tvCode.isEnabled());
        pickCity(a, 2, 1, 1);
        assertEquals("广东省-深圳市-南山区", a.tv_select_city.getText().toString());

        Register2Activity r = step1("13800000001");
        assertFalse(r.getIntent().getStringExtra("temporary_id").isEmpty());
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_one).getVisibility());
    }

    @Test
    public void toNextChecksInOrderThenTheServerChecksCodeAndPhone() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        checks(a, R.id.tv_ok, "请输入手机号码",
                R.id.et_input_phone, "13800000009", "请输入验证码",
                R.id.et_input_code, "000000", "请输入6~32位数字、字母组成的密码",
                R.id.et_input_pwd, PWD, "请输入确认密码",
                R.id.et_confirm_pwd, "abc124", "密码不一致",
                R.id.et_confirm_pwd, PWD + " ", "请选择城市地区");
        pickCity(a, 0, 0, 0);
        assertEquals("请先阅读并同意服务条款", tap(a.tvOk));
        a.cbAgree.setChecked(true);
        // The server issues a fresh code for this phone, so the "000000" typed earlier is wrong.
        host.server.newCode("13800000009");
        tap(a.tvOk);
        waitForToast("验证码错误");
        // Registering the phone first makes the server reject the correct code with "phone already
        // registered".
        host.server.addDriver("13800000009", "x");
        set(a, R.id.et_input_code, host.server.code("13800000009"));
        tap(a.tvOk);
        waitForToast("该手机号已注册");
    }

    @Test
    public void personalPanelPicksACompanyWithoutSearchingAgain() throws Exception {
        Register2Activity r = step1("13800000002");
        personal(r);
        assertEquals(View.GONE, r.findViewById(R.id.rl_one).getVisibility());
        assertEquals("安运物流集团", r.et_input_contact_company.getText().toString());
        // A real pause and then an idle check that filling in the picked name did not start a
        // second search and reopen the list.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, r.ll_company.getVisibility());
        // The list keeps the two suggestions from the single search.
        assertEquals(2, r.listCompany.size());

        Map<String, String> sent = new HashMap<>();
        host.server.on("api/register2", req -> sent.put("company_uid", req.get("company_uid")));
        // A second screen built from the same intent, whose company name is typed over the pick;
        // the server must then receive an empty company_uid.
        personal(Robolectric.buildActivity(Register2Activity.class, r.getIntent()).setup().get(), "自营车队");
        assertEquals("", sent.get("company_uid"));
    }

    @Test
    public void step1ChecksInOrderAndNamesMustBeChinese() {
        // These cases fix the name rule: one character fails, and a Latin letter between Chinese
        // characters fails. A middle dot passes, and so does a Latin letter in front.
        assertTrue(Register2Activity.isChinese("张三"));
        assertTrue(Register2Activity.isChinese("阿依·买买提"));
        assertTrue(Register2Activity.isChinese("a张三"));
        assertFalse(Register2Activity.isChinese("张"));
        assertFalse(Register2Activity.isChinese("张a三"));
        assertFalse(Register2Activity.isChinese("Tom"));

        Register2Activity r = Robolectric.buildActivity(Register2Activity.class,
                new Intent().putExtra("temporary_id", "unknown")).setup().get();
        // The same wrong-name toast shows for an empty name and for "Tom". A seven-digit contact
        // phone is refused with the same toast as an empty one.
        checks(r, R.id.tv_ok, "真实姓名格式错误",
                R.id.et_input_real_name, "Tom", "真实姓名格式错误",
                R.id.et_input_real_name, "张三", "身份证号码格式不正确",
                R.id.et_input_idcard, "440305199001011234", "紧急联系人姓名格式错误",
                R.id.et_input_contact, "李四", "手机号码格式不正确",
                R.id.et_input_contact_phone, "1390000", "手机号码格式不正确");
        set(r, R.id.et_input_contact_phone, "13900000000");
        tap(r.tvOk);
        // All local checks pass, so the "unknown" temporary_id is sent, and the server's answer is
        // that the registration has expired.
        waitForToast("注册信息已失效，请重新注册");
    }

    @Test
    public void vehiclePanelOffersServerCarTypesAndSpecs() {
        Register2Activity r = step1("13800000003");
        personal(r);
        // The first car type from the server is filled in by default; its spec row is visible and
        // its first spec is selected.
        assertEquals("平板车", r.etInputCarType.getText().toString());
        assertEquals(View.VISIBLE, r.llCarType.getVisibility());
        assertTrue(r.listCheXing.get(0).getSelect());

        tap(r.llType);
        ViewGroup decor = (ViewGroup) r.getWindow().getDecorView();
        // The test finds the type popup's list as the last child of the decor view; the popup
        // offers three types.
        RecyclerView popup = decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.rv_list);
        assertEquals(3, popup.getAdapter().getItemCount());
        // Choosing the second type replaces the spec list with three specs, and choosing a spec
        // clears the previous selection.
        row(popup, 1).performClick();
        assertEquals("厢式车", r.etInputCarType.getText().toString());
        assertEquals(3, r.listCheXing.size());
        row(r.rvSpecification, 2).performClick();
        assertTrue(r.listCheXing.get(2).getSelect());
        assertFalse(r.listCheXing.get(0).getSelect());
        tap(r.llType);
        // The third type has no specs, so the spec row is hidden.
        row(decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.rv_list), 2).performClick();
        assertEquals(View.GONE, r.llCarType.getVisibility());

        Map<String, String> sent = new HashMap<>();
        // Records the whole form that was sent; returning null leaves the reply to the server.
        host.server.on("api/register3", req -> {
            sent.putAll(req.form);
            return null;
        });
        vehicle(r);
        // With no spec shown, the server receives the third type and an empty car_spec.
        assertEquals("3", sent.get("car_type"));
        assertEquals("", sent.get("car_spec"));
    }

    @Test
    public void step2ChecksInOrder() {
        Register2Activity r = Robolectric.buildActivity(Register2Activity.class,
                new Intent().putExtra("temporary_id", "unknown")).setup().get();
        // Waits until the car type from the server is filled in, so the first tap reaches the
        // plate-number check rather than stopping on the type.
        waitFor(() -> r.etInputCarType.length() > 0);
        checks(r, R.id.tv_ok_2, "请输入车牌号",
                R.id.et_input_car_num, "粤B12345", "请填写车牌颜色",
                R.id.et_input_car_color, "黄", "请填写机动车驾驶证号",
                R.id.et_input_driver_num, "D123", "请填写车辆总质量",
                R.id.et_input_car_quality, "10", "请填写核定载质量",
                R.id.et_input_car_load, "5", "请填写车辆行驶证档案编号",
                R.id.et_input_xingshizheng, "X88", "请填写长宽高",
                R.id.et_cat_long, "4", "请填写长宽高",
                R.id.et_cat_wide, "2", "请填写长宽高");
        set(r, R.id.et_cat_height, "2");
        tap(r.tvOk2);
        waitForToast("注册信息已失效，请重新注册");
    }

    @Test
    public void documentsPanelUploadsEachSlotToItsFieldAndRegisters() throws Exception {
        Register2Activity r = step1("13800000004");
        personal(r);
        vehicle(r);
        // The permissions are granted up front, so tapping a slot goes straight to the image
        // picker, which the test checks below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File png = File.createTempFile("slot", ".png");
        Files.write(png.toPath(), Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQ"
                + "DwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT));
        // The server fields in slot order; the server names each stored file by upload order,
        // 1.png to 9.png.
        String[] fields = {"id_img", "id_hand_img", "driver_img", "vehicle_img", "force_insurance_img",
                "business_insurance_img", "allow_transport_img", "car_img", "load_img"};
        for (int i = 0; i < fields.length; i++) {
            View slot = row(r.rvList, i);
            String name = ((TextView) slot.findViewById(R.id.tv_name)).getText().toString();
            // Before each of the first eight uploads, submitting names the current slot as the
            // first one missing.
            if (i < 8) {
                assertEquals("请上传" + name, tap(r.tvOk3));
            }
            Thread.sleep(800);
            tap(slot);
            // Tapping a slot opens the picker for a result, and the test answers with one image
            // whose compressed path points at the temporary file.
            ShadowActivity.IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
            assertEquals(PictureSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
            LocalMedia media = new LocalMedia();
            media.setCompressPath(png.getPath());
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            shadowOf(r).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            int slotIndex = i;
            // A bitmap in the slot's image view shows that the upload finished; the row is looked
            // up again each time, because the holder can change.
            waitFor(() -> ((ImageView) row(r.rvList, slotIndex).findViewById(R.id.iv_src)).getDrawable() instanceof BitmapDrawable);
        }
        tap(r.tvOk3);
        waitFor(r::isFinishing);
        assertEquals(RegisterResultActivity.class.getName(), started().getComponent().getClassName());

        StubServer.Driver d = host.server.drivers.get("13800000004");
        assertEquals(PWD, d.password);
        // The stored values follow from the steps above. City 440300 comes from picking 2, 1, 1,
        // company c2 from the second suggestion, and car type 1 with spec 11 from the untouched
        // defaults.
        assertEquals("440300", d.city_id);
        assertEquals("张三", d.info.get("real_name"));
        assertEquals("粤B12345", d.info.get("car_number"));
        assertEquals("1", d.info.get("car_type"));
        assertEquals("11", d.info.get("car_spec"));
        assertEquals("c2", d.info.get("company_uid"));
        for (int i = 0; i < fields.length; i++) {
            assertEquals(fields[i], host.server.url("files/" + (i + 1) + ".png"), d.info.get(fields[i]));
        }
    }

    @Test
    public void backKeyAndTitleBarAskBeforeLeaving() {
        Register2Activity r = Robolectric.buildActivity(Register2Activity.class).setup().get();
        // The back key must show a dialog whose negative button keeps the screen open.
        r.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(r.isFinishing());
        // The first child of the title bar brings up the dialog again; tap clears the click guard
        // before the positive button finishes the screen.
        r.titleBar.getChildAt(0).performClick();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(r.isFinishing());
    }
}
