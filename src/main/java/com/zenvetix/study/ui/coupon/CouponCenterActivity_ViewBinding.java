/*
 * Binds CouponCenterActivity's banner image and its two RecyclerViews from a root view. It routes
 * clicks on the back icon and the my-coupon button to the activity's onViewClicked. The required
 * lookups throw when an id is missing. unbind undoes the bindings exactly once.
 */
package com.zenvetix.study.ui.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees the null and throws.
   */
  private CouponCenterActivity target;

  /**
   * Both view fields exist only so that unbind can detach their listeners.
   */
  private View view7f090321;

  private View view7f09010d;

  /**
   * Roots the lookups at the decor view, so the content view must already be set.
   */
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ivBanner'", ImageView.class);
    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Each listener is debounced and passes the clicked view on, so the activity tells the two
    // targets apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_coupon, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCenterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.rvTabs = null;
    target.recyclerView = null;

    // Detaching the listeners releases the views' references to the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
