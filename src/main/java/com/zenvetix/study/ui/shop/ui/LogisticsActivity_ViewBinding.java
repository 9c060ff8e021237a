/*
 * Binds LogisticsActivity's title and list fields by id under a root view and sends debounced
 * clicks on iv_back to onViewClicked. unbind clears both fields and the listener, and throws if
 * called twice.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View ivBackView;

  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The root is the window's decor view, so ids are found anywhere in the activity.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // The listener captures the activity, so it is detached along with the fields.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
