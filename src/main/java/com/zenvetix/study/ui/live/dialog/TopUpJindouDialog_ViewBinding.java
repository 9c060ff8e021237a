/*
 * Wires the dialog's views and clicks by id to match its BindView and OnClick annotations. Each
 * required view is looked up in the source view, cast to its field type and stored on the target,
 * and the five click views get a DebouncingOnClickListener that forwards to onViewClicked. The
 * one-argument constructor uses the dialog window's decor view as the source, so the content view
 * must already be set. unbind nulls every field, detaches the listeners and can run only once.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TopUpJindouDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private TopUpJindouDialog target;

  /**
   * Click views are kept separately so unbind can remove their listeners after the target's fields
   * are nulled.
   */
  private View jindouTvXyView;
  private View jindouTvCzView;
  private View llWechatView;
  private View llAlipayView;
  private View rlBalanceView;

  public TopUpJindouDialog_ViewBinding(TopUpJindouDialog target) {
    // Looks up views under the decor view, so setContentView must have run first or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpJindouDialog_ViewBinding(final TopUpJindouDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.jindouTvYue = Utils.findRequiredViewAsType(source, R.id.jindou_tv_yue, "field 'jindouTvYue'", TextView.class);
    target.jindouRlv = Utils.findRequiredViewAsType(source, R.id.jindou_rlv, "field 'jindouRlv'", RecyclerView.class);
    target.jindouRdYi = Utils.findRequiredViewAsType(source, R.id.jindou_rd_yi, "field 'jindouRdYi'", RadioButton.class);
    target.jindouRdEr = Utils.findRequiredViewAsType(source, R.id.jindou_rd_er, "field 'jindouRdEr'", RadioButton.class);
    target.jindouRdSan = Utils.findRequiredViewAsType(source, R.id.jindou_rd_san, "field 'jindouRdSan'", RadioButton.class);
    target.jindouRg = Utils.findRequiredViewAsType(source, R.id.jindou_rg, "field 'jindouRg'", RadioGroup.class);
    target.ivYue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'ivYue'", ImageView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    // Click targets are found once, cast for the field, kept in the view field and then given a
    // listener; the description also names the method so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.jindou_tv_xy, "field 'jindouTvXy' and method 'onViewClicked'");
    target.jindouTvXy = Utils.castView(view, R.id.jindou_tv_xy, "field 'jindouTvXy'", TextView.class);
    jindouTvXyView = view;
    // The debouncing listener ignores further clicks until the main thread's queue runs again, so
    // a quick double tap on jindou_tv_cz does not call Submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jindou_tv_cz, "field 'jindouTvCz' and method 'onViewClicked'");
    target.jindouTvCz = Utils.castView(view, R.id.jindou_tv_cz, "field 'jindouTvCz'", TextView.class);
    jindouTvCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.jindouQbYue = Utils.findRequiredViewAsType(source, R.id.jindou_qb_yue, "field 'jindouQbYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", AutoLinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", AutoLinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "field 'rlBalance' and method 'onViewClicked'");
    target.rlBalance = Utils.castView(view, R.id.rl_balance, "field 'rlBalance'", AutoRelativeLayout.class);
    rlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpJindouDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jindouTvYue = null;
    target.jindouRlv = null;
    target.jindouRdYi = null;
    target.jindouRdEr = null;
    target.jindouRdSan = null;
    target.jindouRg = null;
    target.ivYue = null;
    target.tvXieyi = null;
    target.jindouTvXy = null;
    target.jindouTvCz = null;
    target.jindouQbYue = null;
    target.llWechat = null;
    target.llAlipay = null;
    target.rlBalance = null;

    // Each listener holds the target, so removing them lets the dialog be released even if the
    // views outlive it.
    jindouTvXyView.setOnClickListener(null);
    jindouTvXyView = null;
    jindouTvCzView.setOnClickListener(null);
    jindouTvCzView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
  }
}
