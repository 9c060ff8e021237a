/*
 * Connects SoilCoinChangeActivity's fields and click handler to its layout. The constructor looks
 * up four required views into the activity's fields and attaches debounced click listeners to
 * three more views, each forwarding to onViewClicked, which switches on the view id. Each
 * clickable view is kept in a field so unbind can later remove its listener. unbind clears the
 * activity's fields and the listeners and works only once.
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

public class SoilCoinChangeActivity_ViewBinding implements Unbinder {
  private SoilCoinChangeActivity target;

  private View view7f090075;

  private View view7f090090;

  private View view7f090321;

  public SoilCoinChangeActivity_ViewBinding(SoilCoinChangeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SoilCoinChangeActivity_ViewBinding(final SoilCoinChangeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming this field if the view is missing or of
    // another type.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_soil_coin, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_soil_coin, "field 'mViewPager'", SolveViewPager.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mSoilCoin = Utils.findRequiredViewAsType(source, R.id.tv_soil_coin, "field 'mSoilCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_change_rule, "method 'onViewClicked'");
    view7f090075 = view;
    // Debounced so that a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_soil_coin, "method 'onViewClicked'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoilCoinChangeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mTitleTextView = null;
    target.mSoilCoin = null;

    // Detaches each listener so the views no longer hold a reference to the activity, then drops
    // the view reference.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
