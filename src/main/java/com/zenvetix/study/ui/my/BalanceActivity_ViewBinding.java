/*
 * Connects BalanceActivity to its layout: seven fields are filled by id. Four of those views, the
 * back icon, the details text, ck_cz and ck_tx, also get debounced listeners that all call
 * onViewClicked(View) with the tapped view. Those four views are kept in their own fields so
 * unbind can detach every listener after clearing the activity's references. unbind may run only
 * once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View ivBackView;
  private View tvFunctionView;
  private View ckCzView;
  private View ckTxView;

  /**
   * Uses the decor view as the lookup root, so the content view must already be set.
   */
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, one findRequiredView serves both:
    // castView checks the type for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been released
    // on the main thread, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets the activity's switch choose the branch by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ck_cz, "field 'ckCz' and method 'onViewClicked'");
    target.ckCz = Utils.castView(view, R.id.ck_cz, "field 'ckCz'", TextView.class);
    ckCzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_tx, "field 'ckTx' and method 'onViewClicked'");
    target.ckTx = Utils.castView(view, R.id.ck_tx, "field 'ckTx'", TextView.class);
    ckTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tuoyuanyue is only a field with no listener, so unbind has just its reference to clear.
    target.tuoyuanyue = Utils.findRequiredViewAsType(source, R.id.tuoyuanyue, "field 'tuoyuanyue'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    // A null target means bindings were already cleared; the throw stops a second unbind before it
    // touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.ckCz = null;
    target.ckTx = null;
    target.tuoyuanyue = null;

    // Each kept view has its listener removed and is then dropped, so no view still holds a
    // listener that captures the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    ckCzView.setOnClickListener(null);
    ckCzView = null;
    ckTxView.setOnClickListener(null);
    ckTxView = null;
  }
}
