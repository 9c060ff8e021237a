/*
 * Binds the list, the delete label and the bottom bar into CollectArticleFragment, and routes
 * clicks on the delete and clear buttons to its onViewClicked. unbind clears those fields and
 * detaches both click listeners, and a second call throws.
 */
package com.zenvetix.study.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CollectArticleFragment_ViewBinding implements Unbinder {
  private CollectArticleFragment target;

  /**
   * Kept so unbind can detach the click listener; tv_clear has no field in the fragment, so this
   * reference is the only one held for it.
   */
  private View tvDeleteView;

  private View tvClearView;

  @UiThread
  public CollectArticleFragment_ViewBinding(final CollectArticleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the tvDelete field and the click binding, so the view must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into one call, so a double tap
    // does not send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CardView.class);
    // tv_clear is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.tvDelete = null;
    target.bottomView = null;

    // Detaching the listeners stops the views from calling into the fragment after unbinding.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
