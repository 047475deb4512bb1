/*
 * Looks up the title bar, car image and car number views under a root view and assigns them to
 * MyCarActivity's fields; unbind nulls those fields again. No click listeners are set.
 */
package com.sytero.driver.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run.
   */
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(MyCarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'iv_car'", ImageView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // target is nulled after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_car = null;
    target.tv_car_num = null;
  }
}
