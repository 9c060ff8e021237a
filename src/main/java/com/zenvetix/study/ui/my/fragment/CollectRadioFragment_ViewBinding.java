/*
 * Connects CollectRadioFragment's view fields to the inflated layout and routes taps on tv_delete
 * and tv_clear to its onViewClicked. The constructor finds each required view, casting it to the
 * field's type, and keeps both clickable views so unbind can detach their listeners. unbind nulls
 * the fragment fields and the listeners and can run only once, since a second call throws
 * IllegalStateException.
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

public class CollectRadioFragment_ViewBinding implements Unbinder {
  private CollectRadioFragment target;

  private View view7f090766;

  private View view7f09073b;

  public CollectRadioFragment_ViewBinding(final CollectRadioFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090766 = view;
    // DebouncingOnClickListener passes the tap on to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view7f09073b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectRadioFragment target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDelete = null;
    target.bottomView = null;

    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f09073b.setOnClickListener(null);
    view7f09073b = null;
  }
}
