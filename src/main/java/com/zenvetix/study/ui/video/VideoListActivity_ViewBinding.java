/*
 * Binds VideoListActivity's views. It fills recyclerView from the given root view and sends clicks
 * on the back view to onViewClicked; unbind undoes both.
 */
package com.zenvetix.study.ui.video;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View rlBackView;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Given only the activity, the root searched is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
