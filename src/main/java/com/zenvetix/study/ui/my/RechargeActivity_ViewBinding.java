/*
 * Binds RechargeActivity's title bar, balance texts, package grid, payment-method rows and submit
 * button to its fields. Clicks on six of these views go to onViewClicked(View), which switches on
 * the view id. Each clickable view is looked up, cast to its field type and also stored in a
 * private field, so unbind can later detach its listener. The other views are found and cast in
 * one step. Every lookup is required and throws on a missing id, so the activity's content must be
 * set first. unbind clears all twelve fields and six listeners and may run only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the already-cleared marker.
   */
  private RechargeActivity target;

  /**
   * Each of the six *ClickView fields holds one clicked view, so its listener can be removed in
   * unbind.
   */
  private View ivBackClickView;

  private View tvFunctionClickView;

  /**
   * Holds the submit view bound to recharge_Jindou_Cz.
   */
  private View rechargeCzClickView;

  private View llWechatClickView;

  private View llAlipayClickView;

  private View rlBalanceClickView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings appear only in the exception thrown when a view is missing or has the
   * wrong type.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method with itself, and the activity switches on its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvFunction is both a field and a click target; the activity makes it visible in
    // initDataAndEvent.
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.rechargeJindouNum = Utils.findRequiredViewAsType(source, R.id.recharge_Jindou_num, "field 'rechargeJindouNum'", TextView.class);
    target.rechargeJindouRlv = Utils.findRequiredViewAsType(source, R.id.recharge_Jindou_Rlv, "field 'rechargeJindouRlv'", RecyclerView.class);
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    target.jindouQbYue = Utils.findRequiredViewAsType(source, R.id.jindou_qb_yue, "field 'jindouQbYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_Jindou_Cz, "field 'rechargeJindouCz' and method 'onViewClicked'");
    target.rechargeJindouCz = Utils.castView(view, R.id.recharge_Jindou_Cz, "field 'rechargeJindouCz'", TextView.class);
    rechargeCzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three payment rows each route here, and the activity's click handler updates the
    // highlight and the payment type.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", AutoLinearLayout.class);
    llWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", AutoLinearLayout.class);
    llAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'");
    target.rlBalance = Utils.castView(view, R.id.rl_balance, "field 'rlBalance'", AutoRelativeLayout.class);
    rlBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.rechargeJindouNum = null;
    target.rechargeJindouRlv = null;
    target.ivYue = null;
    target.jindouQbYue = null;
    target.rechargeJindouCz = null;
    target.llWechat = null;
    target.llAlipay = null;
    target.rlBalance = null;

    // The click views are held separately from the target's fields, so the listeners can be
    // removed after those fields are nulled.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvFunctionClickView.setOnClickListener(null);
    tvFunctionClickView = null;
    rechargeCzClickView.setOnClickListener(null);
    rechargeCzClickView = null;
    llWechatClickView.setOnClickListener(null);
    llWechatClickView = null;
    llAlipayClickView.setOnClickListener(null);
    llAlipayClickView = null;
    rlBalanceClickView.setOnClickListener(null);
    rlBalanceClickView = null;
  }
}
