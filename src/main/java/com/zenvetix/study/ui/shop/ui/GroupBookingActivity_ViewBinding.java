/*
 * Wires GroupBookingActivity's indicator, pager and title fields, and forwards taps on iv_back,
 * all_super_bargain and all_sec_kill to its onViewClicked. It keeps each clicked view so unbind()
 * can detach the listener. unbind() clears everything and throws if it is called twice.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupBookingActivity_ViewBinding implements Unbinder {
  private GroupBookingActivity target;

  private View view7f080632;

  private View view7f08063b;

  private View view7f080623;

  /**
   * Searches the window decor view, so the activity's layout must be inflated first.
   */
  public GroupBookingActivity_ViewBinding(GroupBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * None of the three click targets has an activity field, so the view fields here are the only
   * references unbind() can use.
   */
  public GroupBookingActivity_ViewBinding(final GroupBookingActivity target, View source) {
    this.target = target;

    View view;
    // These are the activity's @BindView fields; a missing id or a wrong type throws
    // IllegalStateException with the quoted field name.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_group, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_group, "field 'mViewPager'", SolveViewPager.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f080632 = view;
    // Debounced, which helps stop a quick double tap from starting the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_super_bargain, "method 'onViewClicked'");
    view7f08063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_sec_kill, "method 'onViewClicked'");
    view7f080623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent for any later call.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mTitleTextView = null;

    view7f080632.setOnClickListener(null);
    view7f080632 = null;
    view7f08063b.setOnClickListener(null);
    view7f08063b = null;
    view7f080623.setOnClickListener(null);
    view7f080623 = null;
  }
}
