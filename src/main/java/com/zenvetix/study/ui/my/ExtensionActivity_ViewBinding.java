/*
 * Binds the extension screen's views into an ExtensionActivity and undoes that binding. The
 * constructor resolves every required id under the given root and stores each view in its activity
 * field. It gives the four clickable views (back icon, function text, invite image and binding
 * text) debouncing listeners that all call the activity's onViewClicked. Those four views are also
 * held here, so unbind can null the activity fields, detach the listeners and refuse a second
 * call.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ExtensionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ExtensionActivity target;

  /**
   * These four fields keep, in binding order, the views that got click listeners, for use by
   * unbind.
   */
  private View view7f090321;

  private View view7f09077f;

  private View view7f090220;

  private View view7f09071b;

  /**
   * Searches from the window's decor view, so the activity's content must be in place before this
   * constructor runs.
   */
  public ExtensionActivity_ViewBinding(ExtensionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The Utils lookups throw if any listed id is missing or belongs to a view of another class.
   */
  public ExtensionActivity_ViewBinding(final ExtensionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvFunction gets a listener here, and the activity uses that tap to request the rule text.
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view7f09077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.extensionTvMoney = Utils.findRequiredViewAsType(source, R.id.extension_tv_money, "field 'extensionTvMoney'", TextView.class);
    target.extensionTvMoneyold = Utils.findRequiredViewAsType(source, R.id.extension_tv_moneyold, "field 'extensionTvMoneyold'", TextView.class);
    target.extensionTvRen = Utils.findRequiredViewAsType(source, R.id.extension_tv_ren, "field 'extensionTvRen'", TextView.class);
    target.extensionTvTuijianren = Utils.findRequiredViewAsType(source, R.id.extension_tv_tuijianren, "field 'extensionTvTuijianren'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extension_iv_yaoqing, "field 'extensionIvYaoqing' and method 'onViewClicked'");
    target.extensionIvYaoqing = Utils.castView(view, R.id.extension_iv_yaoqing, "field 'extensionIvYaoqing'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extensionTvRlv = Utils.findRequiredViewAsType(source, R.id.extension_tv_rlv, "field 'extensionTvRlv'", RecyclerView.class);
    // Taps on tv_bangding reach onViewClicked, which opens either the binding dialog or the share
    // dialog depending on the activity's type field.
    view = Utils.findRequiredView(source, R.id.tv_bangding, "field 'tvBangding' and method 'onViewClicked'");
    target.tvBangding = Utils.castView(view, R.id.tv_bangding, "field 'tvBangding'", TextView.class);
    view7f09071b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtensionActivity target = this.target;
    // Throws on a repeated call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.extensionTvMoney = null;
    target.extensionTvMoneyold = null;
    target.extensionTvRen = null;
    target.extensionTvTuijianren = null;
    target.extensionIvYaoqing = null;
    target.extensionTvRlv = null;
    target.tvBangding = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f09071b.setOnClickListener(null);
    view7f09071b = null;
  }
}
