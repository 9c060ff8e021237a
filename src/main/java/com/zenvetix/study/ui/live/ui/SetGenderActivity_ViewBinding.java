/*
 * Wires SetGenderActivity's annotated fields and its click handler to views found under a root
 * view. The constructor looks up each required view by id, casts it and stores it on the target.
 * It gives iv_back and tv_function debouncing click listeners that forward to onViewClicked.
 * unbind reverses all of this and may run only once per instance.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SetGenderActivity_ViewBinding implements Unbinder {
  private SetGenderActivity target;

  private View view7f090321;

  private View view7f09077f;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SetGenderActivity_ViewBinding(SetGenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing under source, so the layout must contain every
   * bound view.
   */
  public SetGenderActivity_ViewBinding(final SetGenderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can still detach the listener after the target's field has been cleared.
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
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SetGenderActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radioGroup1 = null;

    // The anonymous listeners capture target, so removing them drops the views' remaining
    // references back to the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
  }
}
