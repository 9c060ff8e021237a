/*
 * Connects AfterSaleActivity's title, list and empty-view fields to their views by id, and sends
 * back-button clicks to onViewClicked through a debouncing listener. The constructor does every
 * lookup up front and throws if a required view is missing. unbind clears those fields and the
 * listener, and can run only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Keeps the back-button view so that unbind can detach its listener.
   */
  private View view7f090321;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // With no root given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
