/*
 * Looks up the title bar and the name and id text views under a root view and assigns them to
 * RealInfoActivity's fields. unbind clears those fields and throws if bindings were already
 * cleared.
 */
package com.sytero.driver.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytero.driver.R;
import com.sytero.driver.titlebar.widget.CommonTitleBar;

public class RealInfoActivity_ViewBinding implements Unbinder {
  private RealInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must be set first.
   */
  public RealInfoActivity_ViewBinding(RealInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RealInfoActivity_ViewBinding(RealInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not the expected view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
  }

  @Override
  public void unbind() {
    RealInfoActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails fast instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvId = null;
  }
}
