/*
 * Binds PushMessageActivity's title-bar views and three switches to its fields. It sends
 * back-button clicks to onViewClicked(), which takes no argument. Each lookup is required, so a
 * missing id or wrong view type throws during construction. unbind nulls every field, detaches the
 * single click listener and may be called only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PushMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PushMessageActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View ivBackClickView;

  public PushMessageActivity_ViewBinding(PushMessageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PushMessageActivity_ViewBinding(final PushMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the target method takes no parameters.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.swYi = Utils.findRequiredViewAsType(source, R.id.sw_yi, "field 'swYi'", Switch.class);
    target.swEr = Utils.findRequiredViewAsType(source, R.id.sw_er, "field 'swEr'", Switch.class);
    target.swSan = Utils.findRequiredViewAsType(source, R.id.sw_san, "field 'swSan'", Switch.class);
  }

  @Override
  public void unbind() {
    PushMessageActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.swYi = null;
    target.swEr = null;
    target.swSan = null;

    // Detaching the listener releases the anonymous listener that references the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
