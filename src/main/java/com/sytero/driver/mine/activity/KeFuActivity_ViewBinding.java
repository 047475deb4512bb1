/*
 * Binds KeFuActivity's title bar, hotline text and working-hours text, and wires the call view to
 * call() through a debouncing listener. The call view is kept in viewCall, so that unbind can take
 * its listener off after clearing the activity's fields.
 */
package com.sytero.driver.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds KeFuActivity's title bar and texts, and routes the call button to call.
 */
public class KeFuActivity_ViewBinding implements Unbinder {
  private KeFuActivity target;

  private View viewCall;

  public KeFuActivity_ViewBinding(KeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    // Looked up without a type because it only needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'call'");
    viewCall = view;
    // The debouncing listener filters rapid repeat taps, so one tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call();
      }
    });
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTel = null;
    target.tvWorkTime = null;

    // Removing the listener drops the anonymous class's hold on the final target it captured.
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
