/*
 * Binds LabelActivity's fields to the views of its layout and sends clicks on the back view and
 * the function view to its onViewClicked, matching the @BindView and @OnClick annotations in that
 * activity. Each required view is looked up by id under the source root and type-checked. The two
 * clickable views are also kept here so unbind can clear their listeners. unbind nulls every bound
 * field and may be called only once per instance.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.ui.live.view.FNRadioGroup;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LabelActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind call then throws.
   */
  private LabelActivity target;

  private View ivBackView;
  private View tvFunctionView;

  /**
   * Searches the whole window from its decor view, so the activity's layout must already be in
   * place.
   */
  public LabelActivity_ViewBinding(LabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws from findRequiredView, and a view of the wrong type throws from
    // castView; in both cases the quoted text names the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both listeners call the same onViewClicked, which switches on the view id. The debouncing
    // base lets a quick double tap through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio groups and tag views get no click binding here; LabelActivity sets its own change
    // listener on the groups.
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.laberXg = Utils.findRequiredViewAsType(source, R.id.laber_xg, "field 'laberXg'", AutoLinearLayout.class);
    target.rgYi = Utils.findRequiredViewAsType(source, R.id.rg_yi, "field 'rgYi'", FNRadioGroup.class);
    target.laberAh = Utils.findRequiredViewAsType(source, R.id.laber_ah, "field 'laberAh'", AutoLinearLayout.class);
    target.rgEr = Utils.findRequiredViewAsType(source, R.id.rg_er, "field 'rgEr'", FNRadioGroup.class);
    target.laberZy = Utils.findRequiredViewAsType(source, R.id.laber_zy, "field 'laberZy'", AutoLinearLayout.class);
    target.rgSan = Utils.findRequiredViewAsType(source, R.id.rg_san, "field 'rgSan'", FNRadioGroup.class);
    target.ivTagYi = Utils.findRequiredViewAsType(source, R.id.iv_tag_yi, "field 'ivTagYi'", ImageView.class);
    target.tvTagYi = Utils.findRequiredViewAsType(source, R.id.tv_tag_yi, "field 'tvTagYi'", TextView.class);
    target.ivTagEr = Utils.findRequiredViewAsType(source, R.id.iv_tag_er, "field 'ivTagEr'", ImageView.class);
    target.tvTagEr = Utils.findRequiredViewAsType(source, R.id.tv_tag_er, "field 'tvTagEr'", TextView.class);
    target.ivTagSan = Utils.findRequiredViewAsType(source, R.id.iv_tag_san, "field 'ivTagSan'", ImageView.class);
    target.tvTagSan = Utils.findRequiredViewAsType(source, R.id.tv_tag_san, "field 'tvTagSan'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the field before touching any views, so a repeated call fails at the check above.
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.laberXg = null;
    target.rgYi = null;
    target.laberAh = null;
    target.rgEr = null;
    target.laberZy = null;
    target.rgSan = null;
    target.ivTagYi = null;
    target.tvTagYi = null;
    target.ivTagEr = null;
    target.tvTagEr = null;
    target.ivTagSan = null;
    target.tvTagSan = null;

    // Detaching each listener drops the view's reference to the anonymous class that holds target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
  }
}
