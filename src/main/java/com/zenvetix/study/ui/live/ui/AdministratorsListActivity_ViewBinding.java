/*
 * Looks up the back button, title, function label and list of AdministratorsListActivity under one
 * root view and stores them in its fields. A click on the back button calls the activity's
 * no-argument onViewClicked. unbind nulls the four fields and detaches the back button's listener.
 * A second unbind call throws because target is already null.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class AdministratorsListActivity_ViewBinding implements Unbinder {
  private AdministratorsListActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f090321;

  public AdministratorsListActivity_ViewBinding(AdministratorsListActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdministratorsListActivity_ViewBinding(final AdministratorsListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, since the handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdministratorsListActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.rlv = null;

    // The listener holds the activity, so removing it drops that reference from the view.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
