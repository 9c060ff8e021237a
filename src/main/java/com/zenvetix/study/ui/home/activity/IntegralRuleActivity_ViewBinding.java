/*
 * Connects IntegralRuleActivity's content and title TextViews and its back click to the layout,
 * and undoes this in unbind. The one-argument constructor searches from the activity's decor view.
 * Required lookups fail on a missing or wrongly typed view. Clicks pass through
 * DebouncingOnClickListener, so quick repeated taps are ignored.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class IntegralRuleActivity_ViewBinding implements Unbinder {
  private IntegralRuleActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view7f0905af;

  @UiThread
  public IntegralRuleActivity_ViewBinding(IntegralRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRuleActivity_ViewBinding(final IntegralRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralRuleActivity target = this.target;
    // Calling unbind again after it has run throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;

    // Removes the listener so the view no longer calls into the activity.
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
