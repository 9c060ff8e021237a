/*
 * Connects InviteActivity's title view and its two click targets, back and invite, to the layout.
 * Both clicks go to onViewClicked, which tells them apart by view id. Each listener is a
 * DebouncingOnClickListener, so quick repeat taps are dropped. unbind clears the title field and
 * detaches both listeners.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * The back view, kept so unbind can remove its listener.
   */
  private View view7f0905af;

  /**
   * The invite image view, kept for the same reason.
   */
  private View view7f09034b;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for the second click target after the first is stored.
    view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onViewClicked'");
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // unbind may run only once; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
