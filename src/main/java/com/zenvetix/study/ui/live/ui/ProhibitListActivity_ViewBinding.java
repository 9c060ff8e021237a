/*
 * Binds ProhibitListActivity's four view fields to the layout and routes clicks on the back button
 * to onViewClicked; unbind clears them again. The one-argument constructor searches from the
 * window's decor view, and each required lookup throws if the id is missing or the view has the
 * wrong type.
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

public class ProhibitListActivity_ViewBinding implements Unbinder {
  private ProhibitListActivity target;

  /**
   * Back button kept only so unbind can remove its click listener.
   */
  private View view2131297057;

  public ProhibitListActivity_ViewBinding(ProhibitListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProhibitListActivity_ViewBinding(final ProhibitListActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so it is found once, cast, stored and given a
    // debouncing listener that calls the handler without arguments.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProhibitListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.rlv = null;

    // Clearing the listener stops the back button from holding a reference to the activity.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
  }
}
