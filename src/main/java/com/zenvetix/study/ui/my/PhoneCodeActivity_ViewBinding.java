/*
 * Binds the views of a PhoneCodeActivity to its fields and sends clicks on four of them to its
 * onViewClicked(View). unbind undoes this work. The constructor looks up each required view under
 * the source view by id, casts it to the field's type and assigns it. For each clickable view it
 * also keeps the view in a private field, so unbind can detach the listener later. Every lookup is
 * required, and ButterKnife throws if an id is missing or has the wrong type. unbind may run only
 * once; a second call throws.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.PayPwdEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private PhoneCodeActivity target;

  /**
   * Each *ClickView field holds the view whose listener was set, so unbind can remove it after the
   * target's fields are nulled.
   */
  private View ivBackClickView;

  private View daojishiClickView;

  private View quedingClickView;

  private View xiaodeleClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string passed with each lookup appears only in the exception message when a
   * view is missing or has the wrong type.
   */
  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so onViewClicked must tell them apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.ppet = Utils.findRequiredViewAsType(source, R.id.ppet, "field 'ppet'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.daojishi, "field 'daojishi' and method 'onViewClicked'");
    target.daojishi = Utils.castView(view, R.id.daojishi, "field 'daojishi'", TextView.class);
    daojishiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onViewClicked'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.zongYi = Utils.findRequiredViewAsType(source, R.id.zong_yi, "field 'zongYi'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xiaodele, "field 'xiaodele' and method 'onViewClicked'");
    target.xiaodele = Utils.castView(view, R.id.xiaodele, "field 'xiaodele'", TextView.class);
    xiaodeleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zongEr = Utils.findRequiredViewAsType(source, R.id.zong_er, "field 'zongEr'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.ppet = null;
    target.daojishi = null;
    target.queding = null;
    target.phoneTv = null;
    target.zongYi = null;
    target.xiaodele = null;
    target.zongEr = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    daojishiClickView.setOnClickListener(null);
    daojishiClickView = null;
    quedingClickView.setOnClickListener(null);
    quedingClickView = null;
    xiaodeleClickView.setOnClickListener(null);
    xiaodeleClickView = null;
  }
}
