/*
 * Attaches SetNikeNameActivity's annotated fields and click handler to views found under a root
 * view. The constructor finds and casts each required view by id and assigns it to the target. It
 * gives iv_back and tv_function debouncing listeners that call onViewClicked. unbind clears the
 * fields and listeners and may be called only once.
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

public class SetNikeNameActivity_ViewBinding implements Unbinder {
  private SetNikeNameActivity target;

  private View view7f090321;

  private View view7f09077f;

  /**
   * Searches from the window's decor view, so the content view must be in place before this runs.
   */
  public SetNikeNameActivity_ViewBinding(SetNikeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws when its id is absent, so every bound view must exist in the
   * layout.
   */
  public SetNikeNameActivity_ViewBinding(final SetNikeNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Held so that unbind can remove this view's listener after the target field is nulled.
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
    target.inputNikename = Utils.findRequiredViewAsType(source, R.id.input_nikename, "field 'inputNikename'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    SetNikeNameActivity target = this.target;
    // Repeating unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.inputNikename = null;

    // The listeners hold target, so clearing them releases the views' last links to the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
  }
}
