/*
 * Fills CustomerServiceActivity's three view fields from a root view and sends clicks on iv_back
 * and iv_add to its onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * The two holders keep the clicked views, so unbind can remove their listeners without another
   * lookup.
   */
  private View view7f090321;

  private View view7f090316;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The decor view is the search root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view is of the wrong
   * class.
   */
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", AutoRelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    // A debounced listener that passes the clicked view to onViewClicked, which picks the action
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view7f090316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlButton = null;
    target.etInput = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
  }
}
