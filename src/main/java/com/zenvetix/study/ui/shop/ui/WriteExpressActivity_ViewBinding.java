/*
 * Binds the express-entry screen's views into its activity and sends clicks to it. The constructor
 * looks up four text views and two edit fields under a root view and stores them in the activity's
 * fields. It sends clicks on the back icon and the submit button to the activity's single
 * onViewClicked, which tells them apart by the clicked view. The two clickable views are kept in
 * fields so that unbind can detach their listeners and clear every bound field. unbind can run
 * only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class WriteExpressActivity_ViewBinding implements Unbinder {
  private WriteExpressActivity target;

  /**
   * Holds the back icon so that unbind can remove its listener later.
   */
  private View view7f090321;

  private View view7f09011b;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public WriteExpressActivity_ViewBinding(WriteExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteExpressActivity_ViewBinding(final WriteExpressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", EditText.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.et_orderNo, "field 'etOrderNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteExpressActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.etExpress = null;
    target.etOrderNo = null;

    // The listeners are cleared before the references are dropped so the views no longer hold the
    // anonymous listeners, which capture the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
