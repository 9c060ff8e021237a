/*
 * Fills OrderDetailsActivity's view fields from the given root view and wires six clickable views
 * to target.onViewClicked(View). Four of the clickable views are also written into target fields.
 * Copy and back are only listened to. Each clickable view is kept in a field here so unbind() can
 * detach its listener. Every lookup is required, so the layout must carry every id or construction
 * throws.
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
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds OrderDetailsActivity's views. Back, copy, the logistics row and the three order
 * buttons send clicks to onViewClicked(View), which switches on the view id.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means unbind() has already run.
   */
  private OrderDetailsActivity target;

  /**
   * Kept apart from target.allInformation because unbind() nulls the target fields before it
   * detaches listeners, and copy and back have no target field at all.
   */
  private View allInformationView;

  private View tvLeftView;

  private View tvMiddleView;

  private View tvRightView;

  private View ivCopyView;

  private View ivBackView;

  /**
   * Searches the whole window, so setContentView must have run before this constructor.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted description names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'ivTitleImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found once as a plain View, then cast for the target field and given a listener, so one
    // lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.all_information, "field 'allInformation' and method 'onViewClicked'");
    // castView checks the type, so a layout in which all_information is anything other than an
    // AutoLinearLayout fails here.
    target.allInformation = Utils.castView(view, R.id.all_information, "field 'allInformation'", AutoLinearLayout.class);
    allInformationView = view;
    // Each clickable view gets its own listener instance, but ButterKnife keeps the debounce flag
    // static, so a click on any one of them briefly blocks clicks on all the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can read its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: they are bound without listeners and are only nulled again in unbind().
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", TextView.class);
    target.tvTitleMsg = Utils.findRequiredViewAsType(source, R.id.tv_title_msg, "field 'tvTitleMsg'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", AutoLinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tvExpressTime'", TextView.class);
    target.tvExpressAddress = Utils.findRequiredViewAsType(source, R.id.tv_express_address, "field 'tvExpressAddress'", TextView.class);
    // tvLeft, tvMiddle and tvRight are bound the same way as allInformation: one lookup, a type
    // check, a stored field, and a listener that passes the exact clicked view on to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_middle, "field 'tvMiddle' and method 'onViewClicked'");
    target.tvMiddle = Utils.castView(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    tvMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More display-only lookups; a missing id among them fails construction just as a missing
    // clickable one does.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", AutoRelativeLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivUse = Utils.findRequiredViewAsType(source, R.id.iv_use, "field 'ivUse'", ImageView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", AutoLinearLayout.class);
    target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", AutoLinearLayout.class);
    target.llReceiveTime = Utils.findRequiredViewAsType(source, R.id.ll_receive_time, "field 'llReceiveTime'", AutoLinearLayout.class);
    target.llCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'llCompleteTime'", AutoLinearLayout.class);
    target.rlQr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rlQr'", AutoRelativeLayout.class);
    target.rlSelf = Utils.findRequiredViewAsType(source, R.id.rl_self, "field 'rlSelf'", AutoRelativeLayout.class);
    // Copy and back are clickable only: no target field receives them, so each view is held only
    // in ivCopyView or ivBackView.
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClicked'");
    ivCopyView = view;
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
    // Copies target to a local before clearing this.target, so the field nulling below still has
    // the activity to write to.
    OrderDetailsActivity target = this.target;
    // Calling unbind() twice throws here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor so the activity holds no views after
    // unbinding; a field added to the constructor must be added here too.
    target.tvTitle = null;
    target.ivTitleImg = null;
    target.recyclerView = null;
    target.allInformation = null;
    target.tvTitleStatus = null;
    target.tvTitleMsg = null;
    target.llExpress = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStorePhone = null;
    target.tvStoreDistance = null;
    target.tvStoreTime = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvBalance = null;
    target.tvFare = null;
    target.tvIntegral = null;
    target.tvPrice = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvCancelTime = null;
    target.tvReceiveTime = null;
    target.tvCompleteTime = null;
    target.tvPayType = null;
    target.tvPayStatus = null;
    target.tvExpressTime = null;
    target.tvExpressAddress = null;
    target.tvLeft = null;
    target.tvMiddle = null;
    target.tvRight = null;
    target.rlTitle = null;
    target.tvCode = null;
    target.ivQr = null;
    target.tvDesc = null;
    target.ivUse = null;
    target.llPayTime = null;
    target.llCancelTime = null;
    target.llReceiveTime = null;
    target.llCompleteTime = null;
    target.rlQr = null;
    target.rlSelf = null;

    // Listeners are removed because each anonymous listener holds target; without this, a view
    // outliving the activity would keep it reachable.
    allInformationView.setOnClickListener(null);
    allInformationView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvMiddleView.setOnClickListener(null);
    tvMiddleView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivCopyView.setOnClickListener(null);
    ivCopyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
