/*
 * Connects FeedBackActivtiy's annotated view fields to views found under a root view, and sends
 * clicks on the back and save views to onViewClicked. unbind clears the fields and listeners and
 * may be called only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class FeedBackActivtiy_ViewBinding implements Unbinder {
  private FeedBackActivtiy target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View ivBackView;

  private View tvSaveView;

  @UiThread
  public FeedBackActivtiy_ViewBinding(FeedBackActivtiy target) {
    // With no root view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivtiy_ViewBinding(final FeedBackActivtiy target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is not found; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_save has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivtiy target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.rvTabs = null;
    target.rvImage = null;
    target.etContent = null;

    // Removing the listeners releases the anonymous handlers, which hold a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
