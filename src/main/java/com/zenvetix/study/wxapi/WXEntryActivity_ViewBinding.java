/*
 * Binds WXEntryActivity's flView field to the fl_view view, found under the window's decor view or
 * under a given source view, and clears the field again in unbind.
 */
package com.zenvetix.study.wxapi;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXEntryActivity_ViewBinding(WXEntryActivity target, View source) {
    this.target = target;

    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flView = null;
  }
}
