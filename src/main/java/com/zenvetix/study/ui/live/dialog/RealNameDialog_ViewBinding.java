/*
 * Binds RealNameDialog's confirm button and close icon to their fields and sends clicks on both to
 * onViewClicked through debouncing listeners that filter rapid repeat clicks. The one-argument
 * constructor searches the dialog window's decor view, so it requires setContentView to have run
 * first. unbind clears both fields and listeners and throws if called a second time.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class RealNameDialog_ViewBinding implements Unbinder {
  private RealNameDialog target;

  private View viewCommitBt;

  private View viewCancelBt;

  public RealNameDialog_ViewBinding(RealNameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is not of the field's type, so the layout
   * must provide both views.
   */
  public RealNameDialog_ViewBinding(final RealNameDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onViewClicked'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    viewCommitBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onViewClicked'");
    target.cancelBt = Utils.castView(view, R.id.cancel_bt, "field 'cancelBt'", ImageView.class);
    viewCancelBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameDialog target = this.target;
    // The cleared target marks the binding as spent, so repeated unbinds fail instead of acting on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitBt = null;
    target.cancelBt = null;

    // Detaching the listeners before dropping the references means later taps on these views do
    // not reach the dialog.
    viewCommitBt.setOnClickListener(null);
    viewCommitBt = null;
    viewCancelBt.setOnClickListener(null);
    viewCancelBt = null;
  }
}
