/*
 * Binds MainActivity's five tab labels, five tab icons and its container view from a root view
 * into the activity's fields. It also wires five tab containers so that a click on any of them
 * calls the activity's onViewClicked with the clicked view. The constructor does every lookup and
 * listener setup. unbind undoes all of it once, clearing the activity's fields and detaching each
 * listener. The required lookups throw when an id is absent or has the wrong type, and the quoted
 * strings name the field or method in that error.
 */
package com.zenvetix.study.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as already cleared.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove this tab container's click listener.
   */
  private View view7f090438;

  private View view7f09043c;

  private View view7f09043b;

  private View view7f090439;

  private View view7f09043a;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.tvTabVideo = Utils.findRequiredViewAsType(source, R.id.tv_tab_video, "field 'tvTabVideo'", TextView.class);
    target.tvTabShop = Utils.findRequiredViewAsType(source, R.id.tv_tab_shop, "field 'tvTabShop'", TextView.class);
    target.tvTabLive = Utils.findRequiredViewAsType(source, R.id.tv_tab_live, "field 'tvTabLive'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.ivTabVideo = Utils.findRequiredViewAsType(source, R.id.iv_tab_video, "field 'ivTabVideo'", ImageView.class);
    target.ivTabShop = Utils.findRequiredViewAsType(source, R.id.iv_tab_shop, "field 'ivTabShop'", ImageView.class);
    target.ivTabLive = Utils.findRequiredViewAsType(source, R.id.iv_tab_live, "field 'ivTabLive'", ImageView.class);
    target.ivTabMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_mine, "field 'ivTabMine'", ImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", AutoLinearLayout.class);
    // The single local view is reused for each click target, and its field copy is what unbind
    // later uses. DebouncingOnClickListener ignores repeated clicks arriving in quick succession.
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "method 'onViewClicked'");
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_video, "method 'onViewClicked'");
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_shop, "method 'onViewClicked'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_live, "method 'onViewClicked'");
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_mine, "method 'onViewClicked'");
    view7f09043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, so this must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabVideo = null;
    target.tvTabShop = null;
    target.tvTabLive = null;
    target.tvTabMine = null;
    target.ivTabHome = null;
    target.ivTabVideo = null;
    target.ivTabShop = null;
    target.ivTabLive = null;
    target.ivTabMine = null;
    target.lin = null;

    // Removing the listeners drops the anonymous listeners' references to the activity from the
    // views.
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
  }
}
