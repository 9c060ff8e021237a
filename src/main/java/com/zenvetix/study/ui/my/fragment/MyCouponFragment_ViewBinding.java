/*
 * Binds MyCouponFragment's list and empty-layout fields from the given root and sends debounced
 * clicks on the qulingjuan view to onViewClicked. unbind nulls both fields and removes the
 * listener, and it throws IllegalStateException if called twice.
 */
package com.zenvetix.study.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyCouponFragment_ViewBinding implements Unbinder {
  private MyCouponFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View qulingjuanView;

  public MyCouponFragment_ViewBinding(final MyCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", AutoLinearLayout.class);
    View view;
    // The view is required, so a layout without it fails when binding rather than on click.
    view = Utils.findRequiredView(source, R.id.qulingjuan, "method 'onViewClicked'");
    qulingjuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llEmpty = null;

    qulingjuanView.setOnClickListener(null);
    qulingjuanView = null;
  }
}
