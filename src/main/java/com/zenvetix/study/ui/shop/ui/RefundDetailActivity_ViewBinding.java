/*
 * Links the refund-detail layout to RefundDetailActivity in one constructor pass and undoes it in
 * unbind. Twenty-four fields are filled on the activity. Four of them, button1 to button4, are
 * also click targets, and two more views, service and back, are click-only. The six clickable
 * views are also held in this class so unbind can detach their listeners. Every lookup is
 * required, so the layout must hold each id with a matching view type or construction fails at the
 * first mismatch.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds RefundDetailActivity's views. Back and the four action buttons send clicks to
 * onViewClicked(View), which switches on the view id.
 */
public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds null and throws.
   */
  private RefundDetailActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove exactly the listeners this binding
   * set; the activity's button fields point to the same views separately.
   */
  private View tvButton1View;

  private View tvButton2View;

  private View tvButton3View;

  private View tvButton4View;

  private View tvServiceView;

  private View ivBackView;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent, so a
    // layout edit that drops one of these ids breaks the screen at bind time instead of later with
    // a null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView.class);
    target.tvExplainTitle = Utils.findRequiredViewAsType(source, R.id.tv_explain_title, "field 'tvExplainTitle'", TextView.class);
    target.tvSub1 = Utils.findRequiredViewAsType(source, R.id.tv_sub1, "field 'tvSub1'", TextView.class);
    target.tvSub2 = Utils.findRequiredViewAsType(source, R.id.tv_sub2, "field 'tvSub2'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    // The buttons serve two roles. findRequiredView fetches the plain View for the listener, and
    // castView then checks that it is a TextView before storing it as button1. The description
    // names both roles, so a failure says which one was wanted.
    view = Utils.findRequiredView(source, R.id.tv_button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = Utils.castView(view, R.id.tv_button1, "field 'button1'", TextView.class);
    tvButton1View = view;
    // Debounced, so a rapid double tap on an action button reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = Utils.castView(view, R.id.tv_button2, "field 'button2'", TextView.class);
    tvButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = Utils.castView(view, R.id.tv_button3, "field 'button3'", TextView.class);
    tvButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button4, "field 'button4' and method 'onViewClicked'");
    target.button4 = Utils.castView(view, R.id.tv_button4, "field 'button4'", TextView.class);
    tvButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound after the buttons, but the order of the lookups does not matter, since
    // each one searches the same source on its own.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Service has no field on the activity; only its listener is attached, and its view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled only after the null check has passed, so a rejected second call changes
    // nothing on the activity.
    target.tvTitle = null;
    target.tvTitleStatus = null;
    target.tvTitleMsg = null;
    target.tvExplainTitle = null;
    target.tvSub1 = null;
    target.tvSub2 = null;
    target.ivImage = null;
    target.tvProductTitle = null;
    target.tvNum = null;
    target.tvSku = null;
    target.tvReason = null;
    target.tvRemark = null;
    target.tvAmount = null;
    target.tvType = null;
    target.tvIntegral = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.tvNo = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.recyclerView = null;
    target.tvAddress = null;

    // Detaching the listeners stops the six views from forwarding clicks to an activity that has
    // been unbound.
    tvButton1View.setOnClickListener(null);
    tvButton1View = null;
    tvButton2View.setOnClickListener(null);
    tvButton2View = null;
    tvButton3View.setOnClickListener(null);
    tvButton3View = null;
    tvButton4View.setOnClickListener(null);
    tvButton4View = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
