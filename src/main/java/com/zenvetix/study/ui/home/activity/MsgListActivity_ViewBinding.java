/*
 * Binds the title, list and empty-view fields of MsgListActivity and wires its back row to the
 * no-argument onViewClicked(), which closes the screen. unbind() clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class MsgListActivity_ViewBinding implements Unbinder {
  private MsgListActivity target;

  private View rlBackView;

  public MsgListActivity_ViewBinding(MsgListActivity target) {
    // Searches the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MsgListActivity_ViewBinding(final MsgListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no argument because the back row is its only click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MsgListActivity target = this.target;
    // Seeing a null target means the bindings were already cleared, so a repeated call throws
    // instead of acting again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvEmpty = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
