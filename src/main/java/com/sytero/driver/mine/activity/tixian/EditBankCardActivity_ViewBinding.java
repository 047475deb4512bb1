/*
 * Connects EditBankCardActivity's annotated fields to views in its layout. The constructor looks
 * up each required view in source by id and stores it in the matching field. It also routes clicks
 * on the ll_bank row to toSelect, and unbind later clears the fields and that listener. The
 * one-argument constructor uses the activity's window decor view as source.
 */
package com.sytero.driver.mine.activity.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  /**
   * Kept so unbind can detach the click listener from the ll_bank row.
   */
  private View llBankView;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(final EditBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in its message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'etBankName'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.et_zhihang = Utils.findRequiredViewAsType(source, R.id.et_zhihang, "field 'et_zhihang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'toSelect'");
    llBankView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the pending one has been
    // handled, so toSelect does not open two dialogs from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankCardActivity target = this.target;
    // A second unbind throws instead of clearing again, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etCardName = null;
    target.etBankName = null;
    target.etCardNum = null;
    target.tvSubmit = null;
    target.llLayout = null;
    target.et_zhihang = null;

    llBankView.setOnClickListener(null);
    llBankView = null;
  }
}
