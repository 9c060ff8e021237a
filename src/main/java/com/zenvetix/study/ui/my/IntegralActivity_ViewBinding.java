/*
 * Looks up IntegralActivity's four annotated view fields under a root view, and sends back-button
 * clicks to onViewClicked through a debouncing listener. unbind clears the fields and the listener
 * and may be called only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;
import com.zhy.autolayout.AutoRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // With no root view given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
    // iv_back has no field in IntegralActivity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    IntegralActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayoutBg = null;
    target.tvTitle = null;
    target.mIndicator = null;
    target.viewPager = null;

    // Removing the listener releases the anonymous handler that refers to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
