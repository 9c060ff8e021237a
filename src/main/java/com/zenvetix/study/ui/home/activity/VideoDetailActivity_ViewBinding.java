/*
 * Binds VideoDetailActivity to its layout in one pass: each id is looked up under the root view,
 * type-checked and stored in the activity's field. Clickable views get a debouncing listener that
 * drops repeat taps arriving before the previous one clears. The first missing or mistyped view
 * throws IllegalStateException, and the binding stops there. unbind() undoes the pass exactly
 * once.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.CircleProgress;
import cn.jzvd.JzvdStd;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds VideoDetailActivity's views. Twelve of them send clicks to onViewClicked(View), which
 * switches on the view id.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Each View field here keeps a clicked view only so that unbind() can detach its listener. Five
   * of them (back, share, question, vote yes, vote no) have no field on the activity, so these are
   * their only references.
   */
  private View ivLikeView;

  private View tvLikeNumView;

  private View etContentView;

  private View ivCollectView;

  private View tvFollowView;

  private View ivLikeNumView;

  private View tvJindouView;

  private View ivBackView;

  private View ivShareView;

  private View ivQuestionView;

  private View tvVoteYesView;

  private View tvVoteNoView;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Passing the window's decor view makes every id search cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    // target is stored first; unbind() later checks it to detect a repeated call.
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // For views that are both a field and a click source, findRequiredView fetches the view
    // untyped, castView checks its type, and the same instance then gets the listener. The string
    // names the field and method in the exception message if either step fails.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    // Kept before the listener is attached so unbind() can reach this view later.
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target from the constructor parameter, not the field, so it would
        // still reach the activity after unbind nulls the field. That is why unbind also detaches
        // every listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onViewClicked'");
    target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    tvLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    // et_content is cast to TextView and given a click listener, so tapping it goes to
    // onViewClicked like a button; a subclass such as EditText also passes this cast.
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound with findRequiredViewAsType get no listener; they are only set on the activity
    // so it can update them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // jz_play must be a JzvdStd in the layout and pb_bar a CircleProgress; a plain View under
    // those ids throws here.
    target.jzPlay = Utils.findRequiredViewAsType(source, R.id.jz_play, "field 'jzPlay'", JzvdStd.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", CircleProgress.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoUserName = Utils.findRequiredViewAsType(source, R.id.tv_video_user_name, "field 'tvVideoUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // rv_comment is a second RecyclerView, separate from the recyclerView bound first; both must
    // exist in the layout.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_like_num, "field 'ivLikeNum' and method 'onViewClicked'");
    target.ivLikeNum = Utils.castView(view, R.id.iv_like_num, "field 'ivLikeNum'", ImageView.class);
    ivLikeNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoComment = Utils.findRequiredViewAsType(source, R.id.tv_video_comment, "field 'tvVideoComment'", TextView.class);
    // Several containers are typed as AutoRelativeLayout or AutoLinearLayout, so the layout must
    // use those classes for these ids, not the framework layouts.
    target.rlJindou = Utils.findRequiredViewAsType(source, R.id.rl_jindou, "field 'rlJindou'", AutoRelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jindou, "field 'tvJindou' and method 'onViewClicked'");
    target.tvJindou = Utils.castView(view, R.id.tv_jindou, "field 'tvJindou'", TextView.class);
    tvJindouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.vote_title, "field 'voteTitle'", AutoRelativeLayout.class);
    // These vote fields keep snake case on the activity, and the message strings name them the
    // same way.
    target.tv_vote_title = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tv_vote_title'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.tv_vote_data = Utils.findRequiredViewAsType(source, R.id.tv_vote_data, "field 'tv_vote_data'", TextView.class);
    target.llVoteNo = Utils.findRequiredViewAsType(source, R.id.ll_vote_no, "field 'llVoteNo'", AutoLinearLayout.class);
    target.rlVoteYes = Utils.findRequiredViewAsType(source, R.id.rl_vote_yes, "field 'rlVoteYes'", AutoRelativeLayout.class);
    target.viewYes = Utils.findRequiredViewAsType(source, R.id.view_yes, "field 'viewYes'", AutoRelativeLayout.class);
    target.viewNo = Utils.findRequiredViewAsType(source, R.id.view_no, "field 'viewNo'", AutoRelativeLayout.class);
    target.tvYesPercent = Utils.findRequiredViewAsType(source, R.id.tv_yes_percent, "field 'tvYesPercent'", TextView.class);
    target.tvNoPercent = Utils.findRequiredViewAsType(source, R.id.tv_no_percent, "field 'tvNoPercent'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_check2, "field 'tvCheck2'", TextView.class);
    // The remaining five views are bound with findRequiredView alone, so no type check is made and
    // any View subclass works.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_yes, "method 'onViewClicked'");
    tvVoteYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_no, "method 'onViewClicked'");
    tvVoteNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing happens in order: guard against reuse, null the activity's fields, then detach and
   * forget the listener views.
   */
  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Only the first call gets past this check; later calls throw because target was already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field the constructor set releases the activity's view references; a field
    // added to the constructor needs a matching line here.
    target.recyclerView = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.etContent = null;
    target.ivCollect = null;
    target.tvTitle = null;
    target.jzPlay = null;
    target.pbBar = null;
    target.tvVideoTitle = null;
    target.tvVideoUserName = null;
    target.tvFollow = null;
    target.rlReceive = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivLikeNum = null;
    target.tvVideoComment = null;
    target.rlJindou = null;
    target.tvDuration = null;
    target.tvJindou = null;
    target.tvVideoDuration = null;
    target.voteTitle = null;
    target.tv_vote_title = null;
    target.tv_vote_num = null;
    target.tv_vote_data = null;
    target.llVoteNo = null;
    target.rlVoteYes = null;
    target.viewYes = null;
    target.viewNo = null;
    target.tvYesPercent = null;
    target.tvNoPercent = null;
    target.tvCheck = null;
    target.tvCheck2 = null;

    // Each click view has its listener removed and its reference dropped; a stored view left out
    // here would keep a listener that still holds the activity.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivLikeNumView.setOnClickListener(null);
    ivLikeNumView = null;
    tvJindouView.setOnClickListener(null);
    tvJindouView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    tvVoteYesView.setOnClickListener(null);
    tvVoteYesView = null;
    tvVoteNoView.setOnClickListener(null);
    tvVoteNoView = null;
  }
}
