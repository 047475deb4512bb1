/*
 * Tests withdrawing money and paging through withdrawal records against the stub server. earned
 * logs a driver in and records one taken order, whose price in cents becomes the starting balance.
 * post sends form calls straight to the API with the current token, so a test can set up server
 * state without going through the screens. BankCardTest also uses post.
 */
package com.sytero.driver.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytero.driver.R;
import com.sytero.driver.component_base.network.Api;
import com.sytero.driver.mine.activity.tixian.BankCardListActivity;
import com.sytero.driver.mine.activity.tixian.PutForwadRecordListActivity;
import com.sytero.driver.mine.activity.tixian.PutForwardActivity;
import com.sytero.driver.testing.Host;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.Request;

import static com.sytero.driver.testing.Host.started;
import static com.sytero.driver.testing.Host.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public Host host = new Host();

    private static void submit(Activity a, String money, String pwd) {
        ((EditText) a.findViewById(R.id.et_money)).setText(money);
        ((EditText) a.findViewById(R.id.et_pwd)).setText(pwd);
        // Draining the looper after the tap lets the local checks show their toast before the
        // caller reads it.
        a.findViewById(R.id.tv_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A call made straight at the server with the driver's token, as an earlier session of the app would have. */
    static void post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // kv holds name and value pairs in turn; an odd count would index past the end of the
        // array.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // Uses the app's own client, base URL and token, so the call belongs to the driver who is
        // logged in; the response is closed at once, and its body is not read.
        Api.CLIENT.newCall(new Request.Builder().url(Api.baseUrl() + path).header("token", Api.token())
                .post(form.build()).build()).execute().close();
    }

    private static void withdraw(String money, String pwd) throws Exception {
        post("api/putForwardSubmit", "money", money, "password", pwd);
    }

    /** The driver logged in, having taken one order of the price given in cents. */
    private void earned(String phone, String pwd, long cents) {
        host.server.grab.taken.put(host.loggedIn(phone, pwd), Collections.singletonList(new long[]{cents, 0}));
    }

    @Test
    public void withdrawLowersTheBalanceAndLinksToTheCards() {
        // 17500 cents gives a balance shown as "175.00"; withdrawing 120.5 leaves "54.50".
        earned("13800000001", "pw1", 17500);
        Activity a = Robolectric.buildActivity(PutForwardActivity.class).setup().get();
        Host.until(() -> text(a, R.id.tv_balance).equals("175.00"));
        submit(a, "120.5", "pw1");
        Host.until(() -> text(a, R.id.tv_balance).equals("54.50"));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_bank_card).performClick();
        assertEquals(BankCardListActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void refusedWithdrawalsLeaveTheBalance() {
        earned("13800000002", "pw2", 2000);
        Activity a = Robolectric.buildActivity(PutForwardActivity.class).setup().get();
        Host.until(() -> text(a, R.id.tv_balance).equals("20.00"));
        // Empty amount and empty password are refused on the screen itself, so their toasts are
        // checked without waiting.
        submit(a, "", "pw2");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        submit(a, "10", "");
        assertEquals("请输入提现密码", ShadowToast.getTextOfLatestToast());
        // 20.01 is one cent over the balance of 20.00, and the server refuses it, as it does the
        // wrong password; the balance stays 20.00 after both.
        submit(a, "20.01", "pw2");
        Host.until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        submit(a, "10", "wrong");
        Host.until(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20.00", text(a, R.id.tv_balance));
    }

    @Test
    public void recordsArePagedNewestFirst() throws Exception {
        earned("13800000003", "pw3", 10000);
        // Twelve withdrawals of 1 to 12 take 78 from the 100.00 balance.
        for (int i = 1; i <= 12; i++) {
            withdraw(String.valueOf(i), "pw3");
        }
        PutForwadRecordListActivity a = Robolectric.buildActivity(PutForwadRecordListActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.rlv_bank_card);
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the 10th row loads the second page, which holds the last 2 records.
        list.scrollToPosition(9);
        Host.until(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Host.until(() -> list.findViewHolderForAdapterPosition(11) != null);
        // Records come newest first, so the last row, position 11, is the first withdrawal, 1.00.
        assertEquals("1.00", ((TextView) list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_money)).getText());

        withdraw("13", "pw3");
        // Refresh goes back to page one: 10 rows again, with the new 13.00 withdrawal at the top.
        a.onRefresh(null);
        Host.until(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(0);
        Host.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("13.00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_money)).getText());
    }

    @Test
    public void emptyRecordsShowTheEmptyView() {
        host.loggedIn("13800000004", "pw4");
        PutForwadRecordListActivity a = Robolectric.buildActivity(PutForwadRecordListActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.rlv_bank_card);
        Host.until(() -> list.findViewById(R.id.tv_text) != null);
        assertEquals("暂无记录", ((TextView) list.findViewById(R.id.tv_text)).getText());
    }
}
