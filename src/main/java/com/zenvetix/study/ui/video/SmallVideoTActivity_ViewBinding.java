/*
 * Binds viewPager and rlContainer on a SmallVideoTActivity and makes clicks on rl_back call
 * onViewClicked, which finishes the screen. unbind nulls both fields, detaches the listener and
 * throws if called a second time.
 */
package com.zenvetix.study.ui.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.youngkaaa.yviewpager.YViewPager;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoFrameLayout;

public class SmallVideoTActivity_ViewBinding implements Unbinder {
  private SmallVideoTActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View view7f0905af;

  public SmallVideoTActivity_ViewBinding(SmallVideoTActivity target) {
    // The decor view is the search root, so the activity's content layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SmallVideoTActivity_ViewBinding(final SmallVideoTActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", YViewPager.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", AutoFrameLayout.class);
    // rl_back has no field in the activity, only a click method, so the view is looked up without
    // a type cast.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SmallVideoTActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rlContainer = null;

    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
