/*
 * Connects ShoppingCartActivity's annotated fields to views found under one root view, and routes
 * nine clickable views to its onViewClicked. unbind undoes both. The constructor does every lookup
 * at once, so each id must exist in the inflated layout. unbind may run only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Keeps the target and each clickable view so that unbind can clear the fields and detach the
 * listeners.
 */
public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  private View tvFunctionView;
  private View cbCheckView;
  private View ivBackView;
  private View tvConfirmView;
  private View tvDeleteView;
  private View tvCollectView;
  private View tvInvalidDeleteView;
  private View tvInvalidCollectView;
  private View tvLookView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw with the given description when an id
   * is missing or has the wrong type. tv_function and cb_check are both a bound field and a click
   * target, so each is found once and then cast.
   */
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_function, "field 'tvManager'", TextView.class);
    tvFunctionView = view;
    // A DebouncingOnClickListener ignores a click that follows another before the main thread
    // re-enables clicks. This holds across all such listeners, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", AutoLinearLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", AutoLinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The checkbox toggles itself before its click listener runs, so onViewClicked reads the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.cb_check, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.cb_check, "field 'checkBox'", CheckBox.class);
    cbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvInvalid = Utils.findRequiredViewAsType(source, R.id.rv_invalid, "field 'rvInvalid'", RecyclerView.class);
    target.tvInvalidNum = Utils.findRequiredViewAsType(source, R.id.tv_invalid_num, "field 'tvInvalidNum'", TextView.class);
    target.rlInvalid = Utils.findRequiredViewAsType(source, R.id.rl_invalid, "field 'rlInvalid'", AutoRelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", AutoRelativeLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", AutoRelativeLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    // Click-only views are not assigned to the target. They are held here only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid_delete, "method 'onViewClicked'");
    tvInvalidDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invalid_collect, "method 'onViewClicked'");
    tvInvalidCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.tvManager = null;
    target.llConfirm = null;
    target.llDelete = null;
    target.mRecyclerView = null;
    target.tvNum = null;
    target.checkBox = null;
    target.rvInvalid = null;
    target.tvInvalidNum = null;
    target.rlInvalid = null;
    target.tvAmount = null;
    target.rlData = null;
    target.rlEmpty = null;
    target.rvRecommend = null;

    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    cbCheckView.setOnClickListener(null);
    cbCheckView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvInvalidDeleteView.setOnClickListener(null);
    tvInvalidDeleteView = null;
    tvInvalidCollectView.setOnClickListener(null);
    tvInvalidCollectView = null;
    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
