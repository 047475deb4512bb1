/*
 * Opens screens of the mine section by their ARouter paths and checks what each one loads from the
 * stub server. byRoute navigates, reads the started intent, checks its target class, and then
 * builds that screen from the same intent. The tests cover the car number and photo, the service
 * details with the dial intent, and opening the real-info screen without logging in.
 */
package com.sytero.driver.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.mine.activity.KeFuActivity;
import com.sytero.driver.mine.activity.MyCarActivity;
import com.sytero.driver.mine.activity.RealInfoActivity;
import com.sytero.driver.testing.Host;
import com.sytero.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import static com.sytero.driver.testing.Host.started;
import static com.sytero.driver.testing.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Rule
    public Host host = new Host();

    private static Activity byRoute(String path, Class<? extends Activity> screen) {
        // Navigation only records a started intent under Robolectric, so the screen is built by
        // hand from that intent.
        ARouter.getInstance().build(path).navigation();
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @Test
    public void myCarShowsTheRegisteredNumberAndPhoto() {
        StubServer.Driver d = host.loggedIn("13800000021", "pw");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG is served by the stub server under files/car.png, and its URL is stored as
        // the driver's car image, so the photo is loaded over HTTP.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        host.server.files.put("files/car.png", png.toByteArray());
        d.info.put("car_number", "粤B12345");
        d.info.put("car_img", host.server.url("files/car.png"));
        Activity a = byRoute(Router.MyCarActivity, MyCarActivity.class);
        Host.until(() -> text(a, R.id.tv_car_num).equals("粤B12345"));
        // The image loads asynchronously, so the test waits for a drawable rather than checking
        // right away.
        Host.until(() -> ((ImageView) a.findViewById(R.id.iv_car)).getDrawable() != null);
    }

    @Test
    public void customerServiceShowsItsDetailsAndDials() {
        host.loggedIn("13800000022", "pw");
        Activity a = byRoute(Router.KeFuActivity, KeFuActivity.class);
        Host.until(() -> text(a, R.id.tv_tel).equals("4000000000"));
        assertEquals("09:00-18:00", text(a, R.id.tv_work_time));
        a.findViewById(R.id.tv_call).performClick();
        Intent dial = started();
        // Tapping call opens the dialer with the tel: number, not a direct call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void realInfoOpensByItsRoute() {
        // No driver logs in here; the screen opens and shows its default name label.
        Activity a = byRoute(Router.RealInfoActivity, RealInfoActivity.class);
        assertEquals("姓名", text(a, R.id.tv_name));
    }
}
