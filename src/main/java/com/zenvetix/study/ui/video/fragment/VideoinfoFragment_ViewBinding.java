/*
 * Wires VideoinfoFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each view by id, assigns it to the target's field and, for the four clickable
 * ids, installs a debouncing listener that forwards to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it may be called only once.
 */
package com.zenvetix.study.ui.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoinfoFragment_ViewBinding implements Unbinder {
  private VideoinfoFragment target;

  /**
   * This and the next three View fields are kept only so unbind can remove the click listeners.
   */
  private View tvFollowView;

  private View tvUserVideoInfoView;

  /**
   * ll_fans and ll_follow have no field on the target, so these references are the only way to
   * reach them again.
   */
  private View llFansView;

  private View llFollowView;

  public VideoinfoFragment_ViewBinding(final VideoinfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivUserBg = Utils.findRequiredViewAsType(source, R.id.iv_user_bg, "field 'ivUserBg'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
    // A view that is both a field and a click target is found once, then cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has finished
    // dispatching, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_video_info, "field 'tvUserVideoInfo' and method 'onViewClicked'");
    target.tvUserVideoInfo = Utils.castView(view, R.id.tv_user_video_info, "field 'tvUserVideoInfo'", TextView.class);
    tvUserVideoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // ll_fans and ll_follow are bound for clicks only, with nothing assigned on the target.
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoinfoFragment target = this.target;
    // target is set to null below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why VideoinfoFragment.onRefresh
    // checks refresh before use.
    target.ivUserBg = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserIntro = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvLiveNum = null;
    target.mIndicator = null;
    target.viewPager = null;
    target.tvFollow = null;
    target.tvUserVideoInfo = null;
    target.refresh = null;

    // Removing the listeners drops the views' hold on the target through the forwarding closures.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvUserVideoInfoView.setOnClickListener(null);
    tvUserVideoInfoView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
  }
}
