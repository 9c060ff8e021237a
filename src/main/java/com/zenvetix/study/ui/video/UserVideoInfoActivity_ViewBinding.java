/*
 * Binds twelve view fields of UserVideoInfoActivity from a root view and sends clicks from five
 * views to its single onViewClicked(View), which tells them apart by id. tv_user_info and
 * tv_follow are both fields and click targets. rl_back, ll_follow and ll_fans are kept only for
 * their listeners. unbind clears every field and listener and throws if called twice.
 */
package com.zenvetix.study.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserVideoInfoActivity_ViewBinding implements Unbinder {
  private UserVideoInfoActivity target;

  /**
   * One held view per click target, kept so unbind can detach each listener.
   */
  private View view7f090879;

  private View view7f09077a;

  private View view7f0905af;

  private View view7f090421;

  private View view7f090420;

  public UserVideoInfoActivity_ViewBinding(UserVideoInfoActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserVideoInfoActivity_ViewBinding(final UserVideoInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivUserBg = Utils.findRequiredViewAsType(source, R.id.iv_user_bg, "field 'ivUserBg'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLiveNum = Utils.findRequiredViewAsType(source, R.id.tv_live_num, "field 'tvLiveNum'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, lets the same
    // View be stored in the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo' and method 'onViewClicked'");
    target.tvUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    view7f090879 = view;
    // Each listener passes the clicked view p0 on, because onViewClicked chooses its branch with
    // getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view7f09077a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups do not depend on one another, so their order is free. Any missing id or wrong type
    // throws here.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    view7f090421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view7f090420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserVideoInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserBg = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserIntro = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvLiveNum = null;
    target.tvUserInfo = null;
    target.tvFollow = null;
    target.mIndicator = null;
    target.viewPager = null;

    // Listeners are removed through the held views, because target's fields are already null and
    // rl_back, ll_follow and ll_fans never had fields.
    view7f090879.setOnClickListener(null);
    view7f090879 = null;
    view7f09077a.setOnClickListener(null);
    view7f09077a = null;
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090420.setOnClickListener(null);
    view7f090420 = null;
  }
}
