/*
 * Looks up the reward-details screen's views inside a root view, stores them in the matching
 * fields of a RewardDetailsActivity, and routes clicks on three of them to the activity's
 * onViewClicked. The constructor does every lookup and wires every listener at once. unbind
 * reverses this by nulling the fields and removing the listeners. The three clickable views are
 * also kept here, because unbind still needs them after the activity's fields are cleared.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RewardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private RewardDetailsActivity target;

  private View ivBackView;

  private View tixianView;

  private View tjTimeView;

  /**
   * For an activity, the window's decor view is the search root, so any view id in the content
   * layout can be found.
   */
  public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailsActivity_ViewBinding(final RewardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field and method description if the layout lacks the id,
    // so a missing view shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.rewarddetailsTvOne = Utils.findRequiredViewAsType(source, R.id.rewarddetails_tv_one, "field 'rewarddetailsTvOne'", TextView.class);
    target.syYi = Utils.findRequiredViewAsType(source, R.id.sy_yi, "field 'syYi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onViewClicked'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    tixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.syEr = Utils.findRequiredViewAsType(source, R.id.sy_er, "field 'syEr'", TextView.class);
    target.sySan = Utils.findRequiredViewAsType(source, R.id.sy_san, "field 'sySan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tj_time, "field 'tjTime' and method 'onViewClicked'");
    target.tjTime = Utils.castView(view, R.id.tj_time, "field 'tjTime'", TextView.class);
    tjTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tjEr = Utils.findRequiredViewAsType(source, R.id.tj_er, "field 'tjEr'", TextView.class);
    target.tjSan = Utils.findRequiredViewAsType(source, R.id.tj_san, "field 'tjSan'", TextView.class);
    target.lbRlv = Utils.findRequiredViewAsType(source, R.id.lb_rlv, "field 'lbRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.rewarddetailsTvOne = null;
    target.syYi = null;
    target.tixian = null;
    target.syEr = null;
    target.sySan = null;
    target.tjTime = null;
    target.tjEr = null;
    target.tjSan = null;
    target.lbRlv = null;

    // Removing the listeners stops these views from holding the anonymous classes, which reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tixianView.setOnClickListener(null);
    tixianView = null;
    tjTimeView.setOnClickListener(null);
    tjTimeView = null;
  }
}
