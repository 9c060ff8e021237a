/*
 * Connects HomeSearchActivity's three annotated view fields and its cancel click handler to the
 * inflated layout, and clears them again in unbind. The one-argument constructor uses the
 * activity's decor view as the search root. Each required lookup fails if the id is absent or of
 * another type. The click goes through DebouncingOnClickListener, so rapid repeat taps are
 * dropped.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  private HomeSearchActivity target;

  /**
   * Keeps the cancel view so unbind can remove its click listener.
   */
  private View view7f090733;

  @UiThread
  public HomeSearchActivity_ViewBinding(HomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
    // The cancel view is looked up only to attach the click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f090733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSearchActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.mIndicator = null;
    target.viewPager = null;

    view7f090733.setOnClickListener(null);
    view7f090733 = null;
  }
}
