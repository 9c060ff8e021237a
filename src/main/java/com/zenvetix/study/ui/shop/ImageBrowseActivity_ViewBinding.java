/*
 * Wires ImageBrowseActivity's view fields and click handler. The constructor looks each view up by
 * id under the source root and stores it in the activity. It attaches debouncing listeners to
 * iv_close and rl_image that forward to onViewClicked, and keeps those two views so unbind can
 * detach them. unbind may run only once: it nulls the activity's view fields and the two click
 * listeners.
 */
package com.zenvetix.study.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View view7f09032b;

  private View view7f0905c5;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    // With only an activity given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once when the layout lacks the id or the view has a
    // different type, so layout ids and field types must stay in step.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPagerFixed.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
    target.tvGoodsComment = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment, "field 'tvGoodsComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f09032b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_image, "method 'onViewClicked'");
    view7f0905c5 = view;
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
    ImageBrowseActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvUserName = null;
    target.tvGoodsSku = null;
    target.tvGoodsComment = null;
    target.ivClose = null;
    target.tvPage = null;

    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f0905c5.setOnClickListener(null);
    view7f0905c5 = null;
  }
}
