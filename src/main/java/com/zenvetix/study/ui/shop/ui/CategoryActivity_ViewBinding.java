/*
 * Connects CategoryActivity's title and its two category lists by id, and sends back-icon clicks
 * to onViewClicked through a debouncing listener. unbind nulls those fields, removes the listener,
 * and throws if it is called a second time.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * The back icon has no field in the activity, so this binding keeps the reference it needs to
   * detach the listener.
   */
  private View backView;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // Searching from the decor view requires the layout to be set first, otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.rv_category1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.rv_category2, "field 'mRecyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // The null target marks bindings that were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTitle = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
