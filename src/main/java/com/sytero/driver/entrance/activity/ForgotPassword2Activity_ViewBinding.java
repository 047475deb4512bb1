/*
 * Butter Knife binding for ForgotPassword2Activity. The constructor looks up the title bar, both
 * password fields and the submit button. Each lookup is the "required" kind, which throws if the
 * id is missing from the layout. The submit button gets a debouncing click listener that calls
 * toSubmit. unbind clears the fields and the listener, and may run only once.
 */
package com.sytero.driver.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds ForgotPassword2Activity's views and its submit button.
 */
public class ForgotPassword2Activity_ViewBinding implements Unbinder {
  private ForgotPassword2Activity target;

  private View tvSubmitView;

  public ForgotPassword2Activity_ViewBinding(ForgotPassword2Activity target) {
    // The one-argument form binds against the activity's decor view, which holds its whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassword2Activity_ViewBinding(final ForgotPassword2Activity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'etConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'toSubmit'");
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that come in too quickly, so a fast double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPassword2Activity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPassword = null;
    target.etConfirm = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
