/*
 * Connects PutForwadRecordListActivity's title bar, RecyclerView and refresh layout fields to the
 * views with matching ids in its layout, and unbind sets them back to null.
 */
package com.sytero.driver.mine.activity.tixian;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class PutForwadRecordListActivity_ViewBinding implements Unbinder {
  private PutForwadRecordListActivity target;

  /**
   * Uses the activity's window decor view as the root to search for the views.
   */
  @UiThread
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.rlvBankCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rlvBankCard'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwadRecordListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlvBankCard = null;
    target.srlLayout = null;
  }
}
