/*
 * Binds the views of LiveEedAnChorActivity for ButterKnife. The two-argument constructor finds
 * each required view under the source view, casts it and stores it in the activity's field. It
 * also wires the back and more buttons to onViewClicked through debouncing listeners. unbind
 * reverses this once, nulling the fields and removing the listeners. The two clickable views are
 * also kept in this class, because unbind removes their listeners after the activity's own fields
 * are already null.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LiveEedAnChorActivity_ViewBinding implements Unbinder {
  private LiveEedAnChorActivity target;

  private View anchorendBtBackView;

  private View anchorendBtMoreView;

  @UiThread
  public LiveEedAnChorActivity_ViewBinding(LiveEedAnChorActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEedAnChorActivity_ViewBinding(final LiveEedAnChorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is missing
    // from the layout, so a renamed id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.anchorend_bt_back, "field 'anchorendBtBack' and method 'onViewClicked'");
    target.anchorendBtBack = Utils.castView(view, R.id.anchorend_bt_back, "field 'anchorendBtBack'", ImageView.class);
    anchorendBtBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling are found and cast in one call.
    target.anchorendTime = Utils.findRequiredViewAsType(source, R.id.anchorend_time, "field 'anchorendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anchorend_bt_more, "field 'anchorendBtMore' and method 'onViewClicked'");
    target.anchorendBtMore = Utils.castView(view, R.id.anchorend_bt_more, "field 'anchorendBtMore'", TextView.class);
    anchorendBtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.anchorendGkNum = Utils.findRequiredViewAsType(source, R.id.anchorend_gk_num, "field 'anchorendGkNum'", TextView.class);
    target.anchorendDzNum = Utils.findRequiredViewAsType(source, R.id.anchorend_dz_num, "field 'anchorendDzNum'", TextView.class);
    target.anchorendXlNum = Utils.findRequiredViewAsType(source, R.id.anchorend_xl_num, "field 'anchorendXlNum'", TextView.class);
    target.anchorendXseNum = Utils.findRequiredViewAsType(source, R.id.anchorend_xse_num, "field 'anchorendXseNum'", TextView.class);
    target.anchorendYjNum = Utils.findRequiredViewAsType(source, R.id.anchorend_yj_num, "field 'anchorendYjNum'", TextView.class);
    target.anchorendRlv = Utils.findRequiredViewAsType(source, R.id.anchorend_rlv, "field 'anchorendRlv'", RecyclerView.class);
    target.shopEndLl = Utils.findRequiredViewAsType(source, R.id.shop_end_ll, "field 'shopEndLl'", AutoLinearLayout.class);
    target.endBg = Utils.findRequiredViewAsType(source, R.id.end_bg, "field 'endBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEedAnChorActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorendBtBack = null;
    target.anchorendTime = null;
    target.anchorendBtMore = null;
    target.anchorendGkNum = null;
    target.anchorendDzNum = null;
    target.anchorendXlNum = null;
    target.anchorendXseNum = null;
    target.anchorendYjNum = null;
    target.anchorendRlv = null;
    target.shopEndLl = null;
    target.endBg = null;

    // Listeners are removed through the saved views, since the matching target fields were set to
    // null just above.
    anchorendBtBackView.setOnClickListener(null);
    anchorendBtBackView = null;
    anchorendBtMoreView.setOnClickListener(null);
    anchorendBtMoreView = null;
  }
}
