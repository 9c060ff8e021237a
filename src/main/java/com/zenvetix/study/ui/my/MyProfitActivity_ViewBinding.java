/*
 * Binds six views of a MyProfitActivity to its fields. The back icon and the two filter labels
 * each get a debouncing listener that passes the clicked view to the same onViewClicked, which
 * tells them apart by id. Each clickable view is kept in its own field, so unbind can detach its
 * listener after the target's fields are cleared. unbind may run only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  /**
   * Back icon, kept for listener removal in unbind.
   */
  private View view7f090321;

  /**
   * Category filter label, kept for listener removal.
   */
  private View view7f09017d;

  /**
   * Time filter label, kept for listener removal.
   */
  private View view7f09017e;

  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    // Without a root, views are looked up under the decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    // Shares the back icon's handler; the view's id is what routes the tap.
    view = Utils.findRequiredView(source, R.id.ck_sx, "field 'ckSx' and method 'onViewClicked'");
    target.ckSx = Utils.castView(view, R.id.ck_sx, "field 'ckSx'", TextView.class);
    view7f09017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_time, "field 'ckTime' and method 'onViewClicked'");
    target.ckTime = Utils.castView(view, R.id.ck_time, "field 'ckTime'", TextView.class);
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.ckSx = null;
    target.ckTime = null;

    // Listeners are removed through the kept views, since the target's fields are already null.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09017d.setOnClickListener(null);
    view7f09017d = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
  }
}
