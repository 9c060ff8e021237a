/*
 * Fills CouponActivity's five view fields from a root view and sends clicks on iv_back and
 * tv_confirm to its onViewClicked. unbind undoes this and may run only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * These two holders exist only so unbind can detach the listeners from the clicked views.
   */
  private View view7f090321;

  private View view7f09074a;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the decor view as the root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw if a view is missing or is of another class. The quoted text names
   * the field for that error.
   */
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCouponValidRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_valid, "field 'mCouponValidRecyclerView'", RecyclerView.class);
    target.mCouponInValidRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupon_invalid, "field 'mCouponInValidRecyclerView'", RecyclerView.class);
    target.mInvalidCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_invalid_tag, "field 'mInvalidCouponNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    // A debounced listener that forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f09074a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mCouponValidRecyclerView = null;
    target.mCouponInValidRecyclerView = null;
    target.mInvalidCouponNum = null;
    target.tvPrice = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09074a.setOnClickListener(null);
    view7f09074a = null;
  }
}
