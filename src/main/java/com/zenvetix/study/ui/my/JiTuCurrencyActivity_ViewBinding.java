/*
 * Generated Butter Knife binder that puts JiTuCurrencyActivity's title-bar views into the
 * activity's fields and sends back-button clicks to its no-argument onViewClicked. Every lookup is
 * required, so the constructor must run after the content view exists. unbind then clears the
 * fields and the listener, and it can run only once.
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

public class JiTuCurrencyActivity_ViewBinding implements Unbinder {
  private JiTuCurrencyActivity target;

  /**
   * Kept only so unbind can detach the listener it set on the back view.
   */
  private View ivBackView;

  public JiTuCurrencyActivity_ViewBinding(JiTuCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiTuCurrencyActivity_ViewBinding(JiTuCurrencyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    JiTuCurrencyActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
