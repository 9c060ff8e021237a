/*
 * Looks up GanodermaLucidum's five annotated view fields under a root view and assigns them.
 * unbind sets them back to null and may be called only once. No click handlers are attached here.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.WaterFlake;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GanodermaLucidum_ViewBinding implements Unbinder {
  private GanodermaLucidum target;

  @UiThread
  public GanodermaLucidum_ViewBinding(GanodermaLucidum target) {
    // With no root view given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GanodermaLucidum_ViewBinding(GanodermaLucidum target, View source) {
    this.target = target;

    // Every lookup is required and cast to the field's type, so a missing id or a wrong type fails
    // at bind time.
    target.customView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'customView'", WaterFlake.class);
    target.headZlz = Utils.findRequiredViewAsType(source, R.id.head_zlz, "field 'headZlz'", CircleImageView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.anchorShopRlJd = Utils.findRequiredViewAsType(source, R.id.anchor_shop_rl_jd, "field 'anchorShopRlJd'", AutoRelativeLayout.class);
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GanodermaLucidum target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customView = null;
    target.headZlz = null;
    target.pbBar = null;
    target.anchorShopRlJd = null;
    target.xs = null;
  }
}
