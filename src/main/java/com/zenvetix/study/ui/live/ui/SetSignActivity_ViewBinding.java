/*
 * Connects SetSignActivity's annotated fields and click handler to views under a root view. The
 * constructor looks up and casts each required view and stores it on the target. It sets
 * debouncing click listeners on iv_back and tv_function that delegate to onViewClicked. unbind
 * nulls the fields, detaches the listeners and allows only one call.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetSignActivity_ViewBinding implements Unbinder {
  private SetSignActivity target;

  private View view7f090321;

  private View view7f09077f;

  /**
   * Takes the decor view as the root, so the content view must already be set.
   */
  public SetSignActivity_ViewBinding(SetSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw, so the layout must hold every bound view.
   */
  public SetSignActivity_ViewBinding(final SetSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Retained so that unbind can detach the listener once the target's field is null.
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view7f09077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.inputSign = Utils.findRequiredViewAsType(source, R.id.input_sign, "field 'inputSign'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    SetSignActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.inputSign = null;

    // Detaching the listeners, which capture target, frees the views' references to the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
  }
}
