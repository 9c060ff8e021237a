/*
 * Connects CommentActivity's review list and title by id, and sends back-icon clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields, removes the listener,
 * and throws if it is called twice.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * The back icon is bound only for its click, so this reference exists just for unbind to clear.
   */
  private View backView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view covers the whole window, but the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_goods_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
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
    CommentActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.mTitleTextView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
