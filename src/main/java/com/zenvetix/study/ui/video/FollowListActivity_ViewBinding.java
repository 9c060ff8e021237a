/*
 * Binds the follow list screen's views into its activity. The constructor looks up the list, the
 * title text and the empty-state text under a root view and stores them in the activity's fields.
 * A click on the back icon goes to the activity's no-argument onViewClicked. The back icon is kept
 * in a field so unbind can remove its listener. unbind clears the fields and can run only once.
 */
package com.zenvetix.study.ui.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class FollowListActivity_ViewBinding implements Unbinder {
  private FollowListActivity target;

  private View view7f090321;

  /**
   * Uses the window's decor view as root, so the content view must already be set.
   */
  public FollowListActivity_ViewBinding(FollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowListActivity_ViewBinding(final FollowListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    // Butter Knife's debouncing listener ignores a second tap that comes too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowListActivity target = this.target;
    // Calling unbind a second time throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvEmpty = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
