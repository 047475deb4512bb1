/*
 * Checks the mine tab: MineFragment, shown in a plain AppCompatActivity, fills in the driver's
 * name, phone, order count, earnings, today's earnings and rating from the stub server. Each link
 * on the tab then opens its own screen. opens clicks a view, drains the main looper, and compares
 * the next started activity with the expected class.
 */
package com.sytero.driver.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sytero.driver.R;
import com.sytero.driver.entrance.activity.SimpleWebViewActivity;
import com.sytero.driver.mine.activity.KeFuActivity;
import com.sytero.driver.mine.activity.MyCarActivity;
import com.sytero.driver.mine.activity.SettingActivity;
import com.sytero.driver.mine.activity.tixian.PutForwadRecordListActivity;
import com.sytero.driver.mine.activity.tixian.PutForwardActivity;
import com.sytero.driver.mine.frament.MineFragment;
import com.sytero.driver.testing.Host;
import com.sytero.server.StubServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public Host host = new Host();

    private static void opens(View v, Class<?> screen) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call checks only the
        // screen that the latest click opened.
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsTheFiguresAndOpensEachLink() {
        StubServer.Driver driver = host.loggedIn("13800000031", "pw");
        driver.info.put("nickname", "老王");
        driver.info.put("comments", "98%");
        // Two taken orders, priced in cents: 8000 dated now and 9500 dated at time 0. The count is
        // 2, the total is 17500 cents ("175.00"), and only the first counts for today ("80.00").
        host.server.grab.taken.put(driver, Arrays.asList(new long[]{8000, System.currentTimeMillis()}, new long[]{9500, 0}));
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        Host.until(() -> ((TextView) a.findViewById(R.id.tv_name)).getText().toString().equals("老王"));
        assertEquals("13800000031", ((TextView) a.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals("175.00", ((TextView) a.findViewById(R.id.tv_money_count)).getText().toString());
        assertEquals("80.00", ((TextView) a.findViewById(R.id.tv_today)).getText().toString());
        assertEquals("98%", ((TextView) a.findViewById(R.id.tv_good)).getText().toString());

        opens(a.findViewById(R.id.ll_my_car), MyCarActivity.class);
        opens(a.findViewById(R.id.tv_money_record), PutForwadRecordListActivity.class);
        opens(a.findViewById(R.id.tv_withdrawal), PutForwardActivity.class);
        opens(a.findViewById(R.id.ll_service), KeFuActivity.class);
        opens(a.findViewById(R.id.ll_about), SimpleWebViewActivity.class);
        ViewGroup bar = a.findViewById(R.id.title_bar);
        View settings = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Keeps the last ImageButton in the title bar as the settings button; with none,
            // settings stays null.
            settings = bar.getChildAt(i) instanceof ImageButton ? bar.getChildAt(i) : settings;
        }
        opens(settings, SettingActivity.class);
    }
}
