/*
 * Binds PutForwardActivity's title bar, balance text, amount field and password field, and routes
 * taps on the submit and bank card views to submit() and toBankCard(). Both click views are kept
 * in fields, so unbind can take their listeners off after nulling the activity's fields. This
 * releases the activity that each listener captured.
 */
package com.sytero.driver.mine.activity.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

/**
 * Binds PutForwardActivity's views and routes the submit and bank card taps.
 */
public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  private View viewSubmit;

  private View viewBankCard;

  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Defaults the search root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    // view is reused for both click lookups, so each one is copied to its own field before it is
    // overwritten.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    viewSubmit = view;
    // Debounced, so a rapid double tap calls submit() once instead of sending two withdrawal
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'toBankCard'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBankCard();
      }
    });
  }

  @Override
  public void unbind() {
    PutForwardActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBalance = null;
    target.etMoney = null;
    target.etPwd = null;

    // Both listeners are removed because each captured the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
  }
}
