/*
 * Finds the confirm-order screen's views inside a root view, stores them in ConfirmOrderActivity's
 * fields, and sends clicks from seven of them to the activity's single onViewClicked handler. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor does all lookups and listener wiring. Each clicked view is also kept in a private
 * field so unbind can detach its listener later. unbind clears the activity's fields and those
 * listeners, and it may run only once per binding.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The view7f… fields hold each view that got a click listener, so unbind can clear the listener
   * without searching for the view again. Views bound only as fields have no such holder.
   */
  private View view7f090073;

  private View view7f09008c;

  private View view7f090844;

  private View view7f090321;

  private View view7f090710;

  private View view7f09074b;

  private View view7f090087;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the search root, so the activity's content must already be set. Otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source or if the view is not of the
   * stated class. The quoted text names the field or method in that error message.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that gets a click listener, whether or not it also
    // fills a field.
    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_confirm_order, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRadioButton2'", RadioButton.class);
    // all_buyer_info is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.all_buyer_info, "field 'mBuyerInfo' and method 'onViewClicked'");
    target.mBuyerInfo = Utils.castView(view, R.id.all_buyer_info, "field 'mBuyerInfo'", AutoLinearLayout.class);
    view7f090073 = view;
    // A debounced listener that passes the clicked view on to onViewClicked, so the activity tells
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStorePickup = Utils.findRequiredViewAsType(source, R.id.all_store_pickup, "field 'mStorePickup'", AutoLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    target.mAddAddress = Utils.findRequiredViewAsType(source, R.id.all_add_address, "field 'mAddAddress'", AutoLinearLayout.class);
    target.mReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'mReceiverName'", TextView.class);
    target.mReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'mReceiverPhone'", TextView.class);
    target.mReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'mReceiverAddress'", TextView.class);
    target.mGoodsTotalPriceText = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'mGoodsTotalPriceText'", TextView.class);
    target.mGoodsPriceAndIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_and_integral, "field 'mGoodsPriceAndIntegral'", TextView.class);
    target.mPaymentText = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'mPaymentText'", TextView.class);
    // Same pattern as buyer info: tv_store fills a field and also receives clicks.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    view7f090844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etStorePhone = Utils.findRequiredViewAsType(source, R.id.et_store_phone, "field 'etStorePhone'", EditText.class);
    target.mCurrentIntegral = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'mCurrentIntegral'", TextView.class);
    target.mCanUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_can_use_integral, "field 'mCanUseIntegral'", TextView.class);
    target.mCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'mCurrentBalance'", TextView.class);
    target.mCanUseBalance = Utils.findRequiredViewAsType(source, R.id.tv_can_use_balance, "field 'mCanUseBalance'", TextView.class);
    target.mGoodsTotalNum1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_num1, "field 'mGoodsTotalNum1'", TextView.class);
    target.mGoodsTotalNum2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_num2, "field 'mGoodsTotalNum2'", TextView.class);
    target.mIntegralCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_use_integral, "field 'mIntegralCheckBox'", CheckBox.class);
    target.mBalanceCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_use_balance, "field 'mBalanceCheckBox'", CheckBox.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", AutoRelativeLayout.class);
    // From here on, five views get listeners only: all_select_store, iv_back, tv_add_address,
    // tv_confirm_order and all_pay_way. The activity has no field for them, so the holders here
    // are their only references.
    view = Utils.findRequiredView(source, R.id.all_select_store, "method 'onViewClicked'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "method 'onViewClicked'");
    view7f09074b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // all_pay_way is the last click target. Together with the two field-backed views it makes
    // seven listeners, which matches the seven holder fields that unbind clears.
    view = Utils.findRequiredView(source, R.id.all_pay_way, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise this
   * nulls every activity field the constructor set, then detaches all seven listeners.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other reset, so a repeated call fails at the check above
    // instead of resetting things twice.
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mBuyerInfo = null;
    target.mStorePickup = null;
    target.mRecyclerView = null;
    target.mTitleTextView = null;
    target.mAddAddress = null;
    target.mReceiverName = null;
    target.mReceiverPhone = null;
    target.mReceiverAddress = null;
    target.mGoodsTotalPriceText = null;
    target.mGoodsPriceAndIntegral = null;
    target.mPaymentText = null;
    target.tvStore = null;
    target.tvStoreName = null;
    target.tvStorePhone = null;
    target.tvStoreAddress = null;
    target.etStoreName = null;
    target.etStorePhone = null;
    target.mCurrentIntegral = null;
    target.mCanUseIntegral = null;
    target.mCurrentBalance = null;
    target.mCanUseBalance = null;
    target.mGoodsTotalNum1 = null;
    target.mGoodsTotalNum2 = null;
    target.mIntegralCheckBox = null;
    target.mBalanceCheckBox = null;
    target.rlStore = null;

    // Each anonymous listener holds the activity, so removing it breaks the link from the view
    // back to the activity. The holder field is then dropped as well.
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f090844.setOnClickListener(null);
    view7f090844 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
    view7f09074b.setOnClickListener(null);
    view7f09074b = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
