/*
 * Attaches SearchResultActivity's views and click handlers from a root view, and undoes that in
 * unbind. The constructor looks up the indicator, the pager and the search field. It sets
 * debouncing click listeners on seven views that call the activity's onViewClicked overloads, and
 * fills tabs from the five tab views. Each clicked view is kept in a field so unbind can detach
 * its listener later.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private SearchResultActivity target;

  /**
   * Kept only so unbind can remove the listener. The same holds for the other view fields.
   */
  private View view2131297057;

  private View view2131298383;

  private View view2131298384;

  private View view2131298385;

  private View view2131298386;

  private View view2131298387;

  private View view2131297084;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups fail.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the root or the view has another
    // type. The quoted text names the field in that error.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mi_search_goods, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_goods_list, "field 'mViewPager'", SolveViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297057 = view;
    // The debouncing listener drops repeated taps that come in quick succession. The five tab
    // views and the back view all route to the one-argument onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "method 'onViewClicked'");
    view2131298383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "method 'onViewClicked'");
    view2131298384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "method 'onViewClicked'");
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab4, "method 'onViewClicked'");
    view2131298386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab5, "method 'onViewClicked'");
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods_cart, "method 'onViewClicked'");
    view2131297084 = view;
    // The cart view calls the no-argument overload instead, so it never goes through the id
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // listFilteringNull drops nulls, but every lookup here is required. So all five views are
    // present in tab1..tab5 order, matching the indices used by checked.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tabs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tabs'", TextView.class));
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind call throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.tabs = null;

    // Removing each listener stops the views from holding a reference to the activity through the
    // click handlers.
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131298383.setOnClickListener(null);
    view2131298383 = null;
    view2131298384.setOnClickListener(null);
    view2131298384 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
    view2131298386.setOnClickListener(null);
    view2131298386 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
  }
}
