/*
 * Binds the views of WithdrawalMldActivity's layout to its fields and sends clicks on the back
 * icon, tx_mld_tv_si and tx_mld_tv_wu to its onViewClicked, as a ButterKnife Unbinder. The
 * constructor does every lookup under a root view and keeps the three clickable views in its own
 * fields. unbind later nulls the activity's fields and detaches those listeners, and it may run
 * only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class WithdrawalMldActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, and that null makes a repeated unbind throw.
   */
  private WithdrawalMldActivity target;

  /**
   * This field and the next two keep the clickable views, so their listeners can be detached after
   * the activity's fields are cleared.
   */
  private View viewIvBack;

  private View viewTxMldTvSi;

  private View viewTxMldTvWu;

  /**
   * Searches from the window's decor view, which needs the activity's content view to be set
   * already.
   */
  public WithdrawalMldActivity_ViewBinding(WithdrawalMldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every required lookup throws an IllegalStateException naming the field if the id is missing or
   * the view has the wrong type, so layout mismatches show up at bind time.
   */
  public WithdrawalMldActivity_ViewBinding(final WithdrawalMldActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View and then cast, so the field and the listener share one
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Each listener forwards to onViewClicked, which switches on the view id; debouncing drops
    // further clicks on these views until the first click has been handled, so a double tap on the
    // submit view posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.txMldTvYi = Utils.findRequiredViewAsType(source, R.id.tx_mld_tv_yi, "field 'txMldTvYi'", TextView.class);
    target.txMldTvEr = Utils.findRequiredViewAsType(source, R.id.tx_mld_tv_er, "field 'txMldTvEr'", TextView.class);
    target.txMldTvSan = Utils.findRequiredViewAsType(source, R.id.tx_mld_tv_san, "field 'txMldTvSan'", TextView.class);
    target.txMldEt = Utils.findRequiredViewAsType(source, R.id.tx_mld_et, "field 'txMldEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_mld_tv_si, "field 'txMldTvSi' and method 'onViewClicked'");
    target.txMldTvSi = Utils.castView(view, R.id.tx_mld_tv_si, "field 'txMldTvSi'", TextView.class);
    viewTxMldTvSi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox gets no listener; its state is read only when the submit view is tapped.
    target.cbTixian = Utils.findRequiredViewAsType(source, R.id.cb_tixian, "field 'cbTixian'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tx_mld_tv_wu, "field 'txMldTvWu' and method 'onViewClicked'");
    target.txMldTvWu = Utils.castView(view, R.id.tx_mld_tv_wu, "field 'txMldTvWu'", TextView.class);
    viewTxMldTvWu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in the reverse role of the constructor: view fields first, then the stored listeners.
   */
  @Override
  public void unbind() {
    WithdrawalMldActivity target = this.target;
    // Fails fast on a second call rather than releasing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.txMldTvYi = null;
    target.txMldTvEr = null;
    target.txMldTvSan = null;
    target.txMldEt = null;
    target.txMldTvSi = null;
    target.cbTixian = null;
    target.txMldTvWu = null;

    // The listeners hold the activity, so removing them stops a late click from reaching
    // onViewClicked after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxMldTvSi.setOnClickListener(null);
    viewTxMldTvSi = null;
    viewTxMldTvWu.setOnClickListener(null);
    viewTxMldTvWu = null;
  }
}
