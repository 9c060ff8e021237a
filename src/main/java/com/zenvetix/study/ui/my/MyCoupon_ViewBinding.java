/*
 * Binds the views of a MyCoupon screen to its fields and sends taps on the back icon to its
 * onViewClicked method. The constructor looks up each view by id under the given root, and a
 * missing view makes the lookup fail. The back icon is also kept in a field of its own, so that
 * unbind can detach its listener. unbind clears every bound field and that listener, and it can
 * run only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyCoupon_ViewBinding implements Unbinder {
  private MyCoupon target;

  /**
   * Holds the back icon so unbind can remove its click listener after the target reference has
   * been dropped.
   */
  private View view7f090321;

  public MyCoupon_ViewBinding(MyCoupon target) {
    // With no root given, the views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCoupon_ViewBinding(final MyCoupon target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    // The debouncing listener passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCoupon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.tabLayout = null;
    target.viewPage = null;

    // The listener is detached through the kept view because the target's field was already nulled
    // above.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
