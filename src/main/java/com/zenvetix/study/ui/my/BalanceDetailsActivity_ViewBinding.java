/*
 * Connects BalanceDetailsActivity's annotated fields to the views in its layout and routes
 * back-button clicks to onViewClicked. The constructor looks up each required id under a source
 * view and assigns it to the target's field. unbind reverses this: it nulls the fields and
 * detaches the click listener, and it can run only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class BalanceDetailsActivity_ViewBinding implements Unbinder {
  private BalanceDetailsActivity target;

  private View ivBackView;

  @UiThread
  public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
    // With no source view given, the activity window's decor view is used as the root for every id
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceDetailsActivity_ViewBinding(final BalanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, with the quoted field and method description, if the layout
    // lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Keeps a reference to the back view so that unbind can remove its listener after the target
    // field is nulled.
    ivBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so finish is
    // not called several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.balancedetailsViewpager = Utils.findRequiredViewAsType(source, R.id.balancedetails_viewpager, "field 'balancedetailsViewpager'", ViewPager.class);
    target.balancedetailsTablelayout = Utils.findRequiredViewAsType(source, R.id.balancedetails_tablelayout, "field 'balancedetailsTablelayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailsActivity target = this.target;
    // A second unbind throws, because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.balancedetailsViewpager = null;
    target.balancedetailsTablelayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
