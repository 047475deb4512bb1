/*
 * Robolectric tests that run GrabFragment, the order list, against the stub server that the Host
 * rule starts. Each test logs a driver in, shows the fragment in a bare FragmentActivity, and then
 * drives it through the filter popup, row taps, pushed orders, paging and the work switch. Each
 * test waits on Host.until for network results to reach the adapter data or the views. The helpers
 * share the screen field, so pause, resume and destroy calls act on whichever screen show built
 * most recently.
 */
package com.sytero.driver.home;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sytero.driver.R;
import com.sytero.driver.base.App;
import com.sytero.driver.bean.GradListBean;
import com.sytero.driver.component_base.util.utilcode.util.SPUtils;
import com.sytero.driver.home.activity.GrabInfoActivity;
import com.sytero.driver.home.activity.MessageActivity;
import com.sytero.driver.home.adapter.GrabAdapter;
import com.sytero.driver.home.fragment.GrabFragment;
import com.sytero.driver.home.service.JWebSocketClientService;
import com.sytero.driver.testing.Host;
import com.sytero.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.sytero.driver.testing.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrabTest {
    @Rule
    public Host host = new Host();
    /**
     * Holds the activity built by the latest show call; a second show replaces it, and the earlier
     * screen is no longer reachable from here.
     */
    private ActivityController<FragmentActivity> screen;

    private GrabFragment show() {
        return show(new GrabFragment());
    }

    /**
     * setup() takes the activity to resumed, and commitNow creates the fragment's view at once so
     * rv_list can be found. The method then blocks until the first page has reached the adapter,
     * so callers may read data(f) straight away.
     */
    private GrabFragment show(GrabFragment f) {
        screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        Host.until(() -> !data(f).isEmpty());
        return f;
    }

    /**
     * Returns the adapter's own list, so later reads see each reload the fragment applies.
     */
    private static List<GradListBean.ListBean> data(GrabFragment f) {
        return ((GrabAdapter) rv(f).getAdapter()).getData();
    }

    private static RecyclerView rv(GrabFragment f) {
        return f.getView().findViewById(R.id.rv_list);
    }

    /** Lays the list out at the given height (tall enough binds the last row) and gives row i. */
    private static View row(GrabFragment f, int i, int height) {
        RecyclerView rv = rv(f);
        // A fixed width of 480 and an exact height make the RecyclerView lay out off screen; 800
        // is enough for row 0, and 4000 binds row 9 or 13, which the paging test uses to reach the
        // list's end.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, height);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Waits about half a second in five 100 ms steps, draining the main looper after each one;
     * used where there is no condition to wait on, such as checking that nothing more arrives.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * The filter opens in the activity window rather than in the fragment view, so the method
     * searches the decor view for it. Only a radio whose text equals typeTitle is checked; with no
     * match, the previous choice stays. An empty min or max leaves that bound blank. The final
     * assert checks that confirming closes the popup.
     */
    private void filter(GrabFragment f, String typeTitle, String min, String max) {
        f.getView().findViewById(R.id.iv_choose).performClick();
        View decor = screen.get().getWindow().getDecorView();
        Host.until(() -> decor.findViewById(R.id.rg_type) != null);
        RadioGroup types = decor.findViewById(R.id.rg_type);
        for (int i = 0; i < types.getChildCount(); i++) {
            if (((TextView) types.getChildAt(i)).getText().equals(typeTitle)) {
                types.check(types.getChildAt(i).getId());
            }
        }
        ((EditText) decor.findViewById(R.id.et_min)).setText(min);
        ((EditText) decor.findViewById(R.id.et_max)).setText(max);
        decor.findViewById(R.id.tv_sure).performClick();
        assertNull(decor.findViewById(R.id.rg_type));
    }

    @Test
    public void grabListFiltersShowsBadgeAndMessagesMarkRead() {
        // The driver handle is kept so the test can add a message for it and read its unread count
        // on the server.
        StubServer.Driver driver = host.loggedIn("13800000001", "pw");
        GrabFragment f = show();
        assertEquals("SN10001", data(f).get(0).getOrder_sn());
        TextView badge = f.getView().findViewById(R.id.tv_unread);
        assertEquals(View.GONE, badge.getVisibility());

        // Limits the list to one type with a maximum of 200: three rows remain, each of that type.
        filter(f, "零担", "", "200");
        Host.until(() -> data(f).size() == 3);
        for (GradListBean.ListBean o : data(f)) {
            assertEquals("零担", o.getType_title());
        }
        // A minimum of 100000 with every type matches nothing, so row 0 is the empty view and
        // shows its text in tv_text.
        filter(f, "全部", "100000", "");
        Host.until(() -> data(f).isEmpty());
        assertEquals("暂无订单", ((TextView) row(f, 0, 800).findViewById(R.id.tv_text)).getText().toString());

        host.server.grab.addMessage(driver, "通知", "欢迎");
        // Pausing and resuming the screen is what makes the fragment fetch the unread count again;
        // the badge then shows 1.
        screen.pause().resume();
        Host.until(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        f.getView().findViewById(R.id.iv_message).performClick();
        Intent intent = started();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_list);
        // Opening the message screen must both list the one message and leave the server count at
        // 0, so the next resume hides the badge.
        Host.until(() -> list.getAdapter().getItemCount() == 1 && host.server.grab.unread(driver) == 0);
        screen.pause().resume();
        Host.until(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void grabRemovesRowOpensInfoAndAGoneOrderFails() {
        host.loggedIn("13800000001", "pw");
        // Both fragments load the same first page, and other keeps its stale copy, which still
        // shows SN10001 after f grabs that order.
        GrabFragment other = show();
        GrabFragment f = show();
        // Grabbing row 0 shows the success toast, removes the row so SN10002 moves up, and opens
        // the info screen for SN10001.
        row(f, 0, 800).findViewById(R.id.tv_grab).performClick();
        Host.until(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SN10002", data(f).get(0).getOrder_sn());
        Intent intent = started();
        assertEquals("SN10001", intent.getStringExtra("order_sn"));
        GrabInfoActivity info = Robolectric.buildActivity(GrabInfoActivity.class, intent).setup().get();
        TextView sn = info.findViewById(R.id.tv_order_sn);
        Host.until(() -> sn.getText().toString().equals("订单号：SN10001"));
        assertEquals("城东物流园 → 火车站货场", ((TextView) info.findViewById(R.id.tv_address)).getText().toString());

        // A tap on the row itself, outside the grab button, opens info for the order now at the
        // top.
        row(f, 0, 800).performClick();
        assertEquals("SN10002", started().getStringExtra("order_sn"));

        // The stale fragment tries to take the order already grabbed: the server refuses it with a
        // toast, and the row stays.
        row(other, 0, 800).findViewById(R.id.tv_grab).performClick();
        Host.until(() -> "订单已被抢".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SN10001", data(other).get(0).getOrder_sn());
    }

    @Test
    public void pushedOrderAlertsAndReloadsButIsSilentWithVoiceOff() throws InterruptedException {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer gets a 100 ms duration and no preparation delay, and every player
        // created is recorded, so the test can count alert sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        host.loggedIn("13800000001", "pw");
        GrabFragment f = show();
        ((CheckBox) f.getView().findViewById(R.id.cb_left_state)).setChecked(true);
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "work".equals(i.getStringExtra("data"))));
        // The service is created and started by hand here, and the wait checks that it opened
        // exactly one socket on the server.
        ServiceController<JWebSocketClientService> service = Robolectric.buildService(JWebSocketClientService.class).create().startCommand(0, 1);
        Host.until(() -> host.server.grab.sockets.size() == 1);
        settle(); // the reload that the switch started lands first

        // The pushed order is the 15th (SN10015). It reloads the list to the top and starts one
        // player on R.raw.grab.
        host.server.grab.addOrder(Collections.singletonMap("price", "300"));
        Host.until(() -> data(f).get(0).getOrder_sn().equals("SN10015") && players.size() == 1);
        assertEquals(R.raw.grab, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // With isOpenMusic set to "0", the next push (SN10016) still reloads the list, but no
        // second player is created.
        SPUtils.getInstance("base").put("isOpenMusic", "0");
        host.server.grab.addOrder(Collections.singletonMap("price", "310"));
        Host.until(() -> data(f).get(0).getOrder_sn().equals("SN10016"));
        assertEquals(1, players.size());

        // After a different login, a new start command must reconnect under the new token, because
        // the server keys its sockets by token.
        host.loggedIn("13800000002", "pw");
        service.startCommand(0, 2);
        Host.until(() -> host.server.grab.sockets.containsKey(App.getModel().getAccess_token()));
        service.destroy();
    }

    @Test
    public void sharedGrabTabHearsPushesAgainInANewScreen() {
        host.loggedIn("13800000001", "pw");
        // The test relies on getInstance returning the same fragment, so f is the instance added
        // to the second screen. The broadcast with message "5555" is what reaches it after its
        // first screen was destroyed.
        GrabFragment f = show(GrabFragment.getInstance());
        screen.pause().stop().destroy();
        show(GrabFragment.getInstance());
        host.server.grab.addOrder(Collections.singletonMap("price", "300"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.xch.servicecallback.content").putExtra("message", "5555"));
        Host.until(() -> data(f).get(0).getOrder_sn().equals("SN10015"));
        screen.pause().stop().destroy();
    }

    @Test
    public void shortPageEndsPagingFullPageOpensItRefreshReplaces() throws InterruptedException {
        host.loggedIn("13800000001", "pw");
        GrabFragment f = show();
        // The server holds 14 orders and a page holds 10: binding row 9 loads the second page of
        // 4, giving 14 rows, with SN10011 at index 10.
        assertEquals(10, data(f).size());
        row(f, 9, 4000);
        Host.until(() -> data(f).size() == 14);
        assertEquals("SN10011", data(f).get(10).getOrder_sn());

        // Seven new orders (SN10015 to SN10021) are added after the short page; binding the last
        // row again loads nothing, so paging ended with the page of 4.
        for (int i = 0; i < 7; i++) {
            host.server.grab.addOrder(Collections.singletonMap("price", "90"));
        }
        row(f, 13, 4000);
        settle();
        assertEquals(14, data(f).size());

        // Refresh starts again from page one, so the 10 newest orders replace all 14 rows, and
        // SN10021 comes first.
        f.onRefresh(null);
        Host.until(() -> data(f).get(0).getOrder_sn().equals("SN10021"));
        assertEquals(10, data(f).size());
    }

    @Test
    public void workSwitchFollowsTheServer() {
        host.loggedIn("13800000001", "pw");
        // The local model says working ("1"), but the server's state wins: the switch ends
        // unchecked and the model is set to "0". The second half shows the reverse case.
        App.getModel().setIs_work("1");
        GrabFragment f = show();
        CheckBox work = f.getView().findViewById(R.id.cb_left_state);
        Host.until(() -> !work.isChecked());
        assertEquals("0", App.getModel().getIs_work());

        work.setChecked(true);
        Host.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "work".equals(i.getStringExtra("data"))));
        screen.pause().stop().destroy();
        App.getModel().setIs_work("0");
        GrabFragment again = show();
        CheckBox workAgain = again.getView().findViewById(R.id.cb_left_state);
        Host.until(workAgain::isChecked);
        assertEquals("1", App.getModel().getIs_work());
    }
}
