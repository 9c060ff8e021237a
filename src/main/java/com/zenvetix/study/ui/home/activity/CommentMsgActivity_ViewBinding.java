/*
 * Binds CommentMsgActivity's title, list and empty-text views from the layout and routes taps on
 * the back row to the activity's onViewClicked. unbind clears those fields and the listener, and
 * throws if it is called a second time.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CommentMsgActivity_ViewBinding implements Unbinder {
  private CommentMsgActivity target;

  private View rlBackView;

  public CommentMsgActivity_ViewBinding(CommentMsgActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentMsgActivity_ViewBinding(final CommentMsgActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The back row has no activity field. rlBackView keeps it only so unbind can remove the
    // listener, which holds the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
