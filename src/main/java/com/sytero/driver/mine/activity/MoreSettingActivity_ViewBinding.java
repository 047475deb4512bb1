/*
 * Connects MoreSettingActivity's bound fields and click methods to views under a root view, and
 * later disconnects them. The constructor looks up each required id, casts it and assigns it to
 * the activity. For clickable views it also keeps the view here and sets a debouncing listener
 * that forwards to toUpdata, toDistance or onClick. unbind nulls the activity's fields and removes
 * those listeners, and it may run only once.
 */
package com.sytero.driver.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  private MoreSettingActivity target;

  private View llSetPswView;

  private View tvDistance01View;

  private View tvDistance02View;

  private View tvDistance03View;

  private View llAgreementView;

  private View llFeeView;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be
   * set.
   */
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type; the quoted description names the field or method in the error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_set_psw, "field 'llSetPsw' and method 'toUpdata'");
    target.llSetPsw = Utils.castView(view, R.id.ll_set_psw, "field 'llSetPsw'", LinearLayout.class);
    // The view is kept here because unbind nulls the activity's field but still has to clear this
    // listener.
    llSetPswView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession and calls
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUpdata();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance01, "field 'tvDistance01' and method 'toDistance'");
    target.tvDistance01 = Utils.castView(view, R.id.tv_distance01, "field 'tvDistance01'", TextView.class);
    tvDistance01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDistance(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance02, "field 'tvDistance02' and method 'toDistance'");
    target.tvDistance02 = Utils.castView(view, R.id.tv_distance02, "field 'tvDistance02'", TextView.class);
    tvDistance02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDistance(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance03, "field 'tvDistance03' and method 'toDistance'");
    target.tvDistance03 = Utils.castView(view, R.id.tv_distance03, "field 'tvDistance03'", TextView.class);
    tvDistance03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDistance(v);
      }
    });
    // llDistance and tvLogout are assigned without a click handler here; tvLogout gets its
    // listener in initWidget.
    target.llDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'llDistance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement' and method 'onClick'");
    target.llAgreement = Utils.castView(view, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.cbVoice = Utils.findRequiredViewAsType(source, R.id.cb_voice, "field 'cbVoice'", CheckBox.class);
    // ll_fee has no field on the activity, so only its view is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_fee, "method 'onClick'");
    llFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingActivity target = this.target;
    // this.target is nulled right after the check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llSetPsw = null;
    target.tvDistance01 = null;
    target.tvDistance02 = null;
    target.tvDistance03 = null;
    target.llDistance = null;
    target.llAgreement = null;
    target.tvLogout = null;
    target.cbVoice = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    llSetPswView.setOnClickListener(null);
    llSetPswView = null;
    tvDistance01View.setOnClickListener(null);
    tvDistance01View = null;
    tvDistance02View.setOnClickListener(null);
    tvDistance02View = null;
    tvDistance03View.setOnClickListener(null);
    tvDistance03View = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llFeeView.setOnClickListener(null);
    llFeeView = null;
  }
}
