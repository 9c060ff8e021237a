/*
 * Connects LikeAndCollectActivity's title, list, empty-state text and refresh layout to the
 * inflated layout, and wires the back click to onViewClicked. The one-argument constructor uses
 * the activity's decor view as the search root. Required lookups fail if a view is missing or has
 * a different type. The click is wrapped in DebouncingOnClickListener so rapid repeats are
 * ignored. unbind nulls the four fields and detaches the back listener.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LikeAndCollectActivity_ViewBinding implements Unbinder {
  private LikeAndCollectActivity target;

  /**
   * The back view, held only so unbind can clear its listener.
   */
  private View view7f0905af;

  @UiThread
  public LikeAndCollectActivity_ViewBinding(LikeAndCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeAndCollectActivity_ViewBinding(final LikeAndCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The refresh layout is typed as SmartRefreshLayout, matching the activity field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LikeAndCollectActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;
    target.refreshLayout = null;

    // Detaching the listener stops further clicks from reaching the activity.
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
