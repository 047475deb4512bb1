/*
 * Hosts two tab fragments in one container and switches between them by hiding and showing, so
 * each keeps its state. Both are added once with tags, and after recreation they are found again
 * by those tags. Index i of tabs matches index i of tabViews, which select relies on.
 */
package com.sytero.driver.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sytero.driver.R;
import com.sytero.driver.arouter.Router;
import com.sytero.driver.home.fragment.GrabFragment;
import com.sytero.driver.home.service.JWebSocketClientService;
import com.sytero.driver.mine.frament.MineFragment;

/**
 * Main tab screen: the grab tab and the mine tab; starts the new-order socket service.
 */
@Route(path = Router.JPTabMainActivity)
public class JPTabMainActivity extends AppCompatActivity {

    private Fragment[] tabs;
    private TextView[] tabViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        tabViews = new TextView[]{findViewById(R.id.tv_tab_grab), findViewById(R.id.tv_tab_mine)};
        if (savedInstanceState == null) {
            tabs = new Fragment[]{new GrabFragment(), new MineFragment()};
            // commitNow adds both fragments at once, so select can show or hide them later in the
            // same onCreate.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, tabs[0], "grab")
                    .add(R.id.fl_content, tabs[1], "mine")
                    .commitNow();
        } else {
            // Restored fragments are looked up instead of recreated, avoiding duplicate copies in
            // fl_content.
            tabs = new Fragment[]{getSupportFragmentManager().findFragmentByTag("grab"), getSupportFragmentManager().findFragmentByTag("mine")};
        }
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(v -> select(tab));
        }
        select(0);
        // Runs on every creation; the service reopens its socket only when the login token differs
        // from the one it holds, so repeat starts leave an open socket alone.
        startService(new Intent(this, JWebSocketClientService.class));
    }

    private void select(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            if (i == tab) {
                getSupportFragmentManager().beginTransaction().show(tabs[i]).commitNow();
            } else {
                getSupportFragmentManager().beginTransaction().hide(tabs[i]).commitNow();
            }
            tabViews[i].setSelected(i == tab);
        }
    }
}
