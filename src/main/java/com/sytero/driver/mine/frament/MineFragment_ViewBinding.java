/*
 * Connects MineFragment to its layout. The constructor finds each required view in source, writes
 * it into the fragment's fields, and wires five clickable views to the fragment's handler methods.
 * unbind undoes this: it nulls the fragment's view fields, removes the click listeners and drops
 * its own references, so the fragment no longer holds those views. The fields must not be read
 * before the constructor has run, and unbind can succeed only once.
 */
package com.sytero.driver.mine.frament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.component_base.widget.CircleImageView.CircleImageView;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View llMyCarView;

  private View tvMoneyRecordView;

  private View tvWithdrawalView;

  private View llServiceView;

  private View llAboutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_money_count = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tv_money_count'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    // One local variable is reused for every clickable lookup; each view is copied into its own
    // field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.ll_my_car, "method 'toCar'");
    llMyCarView = view;
    // The debouncing listener drops a click that arrives before the previous one has settled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_record, "method 'toTiXianList'");
    tvMoneyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTiXianList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'toTiXian'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTiXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'toKeFu'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toKeFu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'toAbout'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAbout();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even if a later step fails.
    this.target = null;

    target.titleBar = null;
    target.iv_user_head = null;
    target.tv_name = null;
    target.tv_mobile = null;
    target.tv_order_count = null;
    target.tv_money_count = null;
    target.tv_today = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_good = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    llMyCarView.setOnClickListener(null);
    llMyCarView = null;
    tvMoneyRecordView.setOnClickListener(null);
    tvMoneyRecordView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
  }
}
