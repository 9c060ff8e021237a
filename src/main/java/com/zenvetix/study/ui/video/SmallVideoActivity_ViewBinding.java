/*
 * Uses Butter Knife helpers to wire a SmallVideoActivity's views into its fields and to send
 * clicks on rl_back to its onViewClicked method. The two-argument constructor does every lookup
 * against a given root view. The one-argument form uses the window's decor view as that root.
 * unbind reverses each assignment and detaches the listener, and it can succeed only once.
 */
package com.zenvetix.study.ui.video;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.CircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmallVideoActivity_ViewBinding implements Unbinder {
  private SmallVideoActivity target;

  /**
   * Holds the back view so unbind can remove its click listener after target's fields are cleared.
   */
  private View view7f0905af;

  public SmallVideoActivity_ViewBinding(SmallVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmallVideoActivity_ViewBinding(final SmallVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with the id or the view is not of the
    // given class, so a layout change shows up at binding time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmallVideoActivity target = this.target;
    // Nulling this.target first makes a repeated call fail fast here instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlReceive = null;
    target.pbBar = null;

    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
