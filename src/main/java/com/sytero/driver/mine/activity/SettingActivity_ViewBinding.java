/*
 * Wires SettingActivity's view fields and click handlers to views found under a root view, and
 * undoes that in unbind. Each clickable view gets a DebouncingOnClickListener that forwards to one
 * activity method. Those views are kept in fields so unbind can detach their listeners later.
 * unbind may run only once.
 */
package com.sytero.driver.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llHone;

  private View tvOut;

  private View llHeadIcon;

  private View llNickname;

  private View llSex;

  private View llMore;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The string
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The local view variable is reused for each click target. Its value is stored in a field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.ll_hone, "method 'toPhone'");
    llHone = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap cannot open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'toQuit'");
    tvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toQuit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "method 'toSelectHead'");
    llHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'toNickName'");
    llNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    llSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, because onViewClicked checks its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'toMore'");
    llMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMore();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.iv_user_head = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_phone = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    llHone.setOnClickListener(null);
    llHone = null;
    tvOut.setOnClickListener(null);
    tvOut = null;
    llHeadIcon.setOnClickListener(null);
    llHeadIcon = null;
    llNickname.setOnClickListener(null);
    llNickname = null;
    llSex.setOnClickListener(null);
    llSex = null;
    llMore.setOnClickListener(null);
    llMore = null;
  }
}
