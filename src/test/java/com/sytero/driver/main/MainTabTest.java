/*
 * Checks the main tab screen: JPTabMainActivity holds GrabFragment and MineFragment, and only one
 * of them is visible at a time. Tapping the mine tab swaps which one is shown, and setting up the
 * screen starts JWebSocketClientService. A second test recreates the screen and checks that the
 * container still holds exactly two tab views that switch as before.
 */
package com.sytero.driver.main;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sytero.driver.R;
import com.sytero.driver.home.fragment.GrabFragment;
import com.sytero.driver.home.service.JWebSocketClientService;
import com.sytero.driver.mine.frament.MineFragment;
import com.sytero.driver.testing.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    @Rule
    public Host host = new Host();

    @Test
    public void grabAndMineTabsSwitchAndTheSocketServiceStarts() {
        host.loggedIn("13900000009", "123456");
        JPTabMainActivity activity = Robolectric.buildActivity(JPTabMainActivity.class).setup().get();
        // Fragment order in the manager is relied on: index 0 is the grab tab and index 1 is the
        // mine tab.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        assertTrue(tabs.get(0) instanceof GrabFragment);
        assertTrue(tabs.get(1) instanceof MineFragment);
        assertTrue(tabs.get(0).isVisible());
        assertFalse(tabs.get(1).isVisible());

        activity.findViewById(R.id.tv_tab_mine).performClick();
        assertFalse(tabs.get(0).isVisible());
        assertTrue(tabs.get(1).isVisible());

        // Only the next started service is read, so the socket service must be the first service
        // started during setup.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(JWebSocketClientService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void aRecreatedScreenKeepsItsTwoTabs() {
        host.loggedIn("13900000010", "123456");
        ActivityController<JPTabMainActivity> controller = Robolectric.buildActivity(JPTabMainActivity.class).setup().recreate();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        // After recreate, fl_content must still have exactly two children, so restored tabs are
        // not added a second time.
        assertEquals(2, ((ViewGroup) controller.get().findViewById(R.id.fl_content)).getChildCount());
        controller.get().findViewById(R.id.tv_tab_mine).performClick();
        assertFalse(tabs.get(0).isVisible());
        assertTrue(tabs.get(1).isVisible());
    }
}
