/*
 * Connects GroupBookingDetailActivity to its layout. The constructor looks up each view by id
 * under a root view, checks its type and stores it in the matching field. It also hooks the
 * tv_join, iv_back and iv_share_image views to the activity's onViewClicked through debounced
 * listeners. unbind undoes this by clearing the fields and detaching the listeners, and may run
 * only once per instance.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupBookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it and treats null as the sign of a second call.
   */
  private GroupBookingDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvJoinView;
  private View ivBackView;
  private View ivShareImageView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public GroupBookingDetailActivity_ViewBinding(GroupBookingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupBookingDetailActivity_ViewBinding(final GroupBookingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
    // field name only goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_users_icon, "field 'mRecyclerView'", RecyclerView.class);
    target.mGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mGoodsTitle'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsDelPrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'mGoodsDelPrice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mPercent'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mInfo'", TextView.class);
    target.mGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'mGoodsIcon'", ImageView.class);
    target.tvSurplusUser = Utils.findRequiredViewAsType(source, R.id.tv_surplus_user, "field 'tvSurplusUser'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvJoinPeople = Utils.findRequiredViewAsType(source, R.id.tv_join_people, "field 'tvJoinPeople'", TextView.class);
    target.tvLastUser = Utils.findRequiredViewAsType(source, R.id.tv_last_user, "field 'tvLastUser'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tv_join is looked up once and serves both as the tvJoin field and as a click source, so its
    // message names both.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinite = Utils.findRequiredViewAsType(source, R.id.tv_minite, "field 'tvMinite'", TextView.class);
    target.tvSecend = Utils.findRequiredViewAsType(source, R.id.tv_secend, "field 'tvSecend'", TextView.class);
    target.llCompleteTime = Utils.findRequiredViewAsType(source, R.id.ll_complete_time, "field 'llCompleteTime'", AutoLinearLayout.class);
    target.civLastHeader = Utils.findRequiredViewAsType(source, R.id.civ_last_header, "field 'civLastHeader'", CircleImageView.class);
    target.llLast = Utils.findRequiredViewAsType(source, R.id.ll_last, "field 'llLast'", AutoLinearLayout.class);
    // iv_back and iv_share_image have no field; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_image, "method 'onViewClicked'");
    ivShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupBookingDetailActivity target = this.target;
    // A second unbind throws instead of running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.mRecyclerView = null;
    target.mGoodsTitle = null;
    target.mGoodsPrice = null;
    target.mGoodsDelPrice = null;
    target.mProgressBar = null;
    target.mPercent = null;
    target.mInfo = null;
    target.mGoodsIcon = null;
    target.tvSurplusUser = null;
    target.tvPeople = null;
    target.tvJoinPeople = null;
    target.tvLastUser = null;
    target.tvStatus = null;
    target.tvJoin = null;
    target.tvSales = null;
    target.tvHour = null;
    target.tvMinite = null;
    target.tvSecend = null;
    target.llCompleteTime = null;
    target.civLastHeader = null;
    target.llLast = null;

    // Listeners are removed because each one captures the activity as target.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareImageView.setOnClickListener(null);
    ivShareImageView = null;
  }
}
