/*
 * Connects CollectVideoFragment's annotated fields to views found under the given root view, and
 * sends clicks on the delete and clear views to its onViewClicked. Both click listeners are
 * debounced. unbind nulls the fields and detaches both listeners, and calling it a second time
 * throws IllegalStateException.
 */
package com.zenvetix.study.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class CollectVideoFragment_ViewBinding implements Unbinder {
  private CollectVideoFragment target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View tvDeleteView;
  private View tvClearView;

  public CollectVideoFragment_ViewBinding(final CollectVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The delete view is both the tvDelete field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CardView.class);
    // The clear view has no field; it is kept here only for its listener.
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
  public void unbind() {
    CollectVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDelete = null;
    target.bottomView = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
