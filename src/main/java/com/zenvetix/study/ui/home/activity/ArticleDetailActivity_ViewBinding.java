/*
 * Connects ArticleDetailActivity's view fields to the views in its layout and sends taps on eleven
 * of them to the activity's onViewClicked. The constructor looks up each ID under a root view and
 * casts the result to the field's type. For each clickable view, it also keeps the view in a
 * private field and attaches a debounced listener. unbind reverses this: it clears every assigned
 * field on the activity, detaches each kept listener and marks the binding as used, so it must run
 * at most once and only after construction.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.customview.CircleProgress;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the bound activity only until unbind, which nulls it both to release the activity and to
 * detect a second call.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * Each clickable view is kept here even when the activity has no field for it, because unbind
   * needs the view to remove its listener.
   */
  private View ivLikeNumView;
  private View tvLikeNumView;
  private View ivLikeView;
  private View ivCollectView;
  private View etContentView;
  private View tvVoteYesView;
  private View tvVoteNoView;
  private View ivBackView;
  private View ivQuestionView;
  private View ivShareView;
  private View llDislikeView;

  /**
   * Uses the window's decor view as the root, so every ID is searched across the whole window; the
   * activity's content view must already be set when this runs.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an ID absent from source makes the library fail with the quoted
   * description, so a layout change that drops one of these IDs breaks the whole binding.
   */
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once and then both cast into its typed field
    // and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // Looked up untyped first because the same view also needs the click listener; castView then
    // checks that it is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_like_num, "field 'ivLikeNum' and method 'onViewClicked'");
    target.ivLikeNum = Utils.castView(view, R.id.iv_like_num, "field 'ivLikeNum'", ImageView.class);
    ivLikeNumView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has finished
    // handling the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, which tells them apart by the view passed in.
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
    // Plain lookups like this one get no listener and no kept view, so unbind only nulls their
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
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
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tv_vote_title = Utils.findRequiredViewAsType(source, R.id.tv_vote_title, "field 'tv_vote_title'", TextView.class);
    target.tv_vote_num = Utils.findRequiredViewAsType(source, R.id.tv_vote_num, "field 'tv_vote_num'", TextView.class);
    target.tv_vote_data = Utils.findRequiredViewAsType(source, R.id.tv_vote_data, "field 'tv_vote_data'", TextView.class);
    target.viewYes = Utils.findRequiredViewAsType(source, R.id.view_yes, "field 'viewYes'", AutoRelativeLayout.class);
    target.viewNo = Utils.findRequiredViewAsType(source, R.id.view_no, "field 'viewNo'", AutoRelativeLayout.class);
    target.tvYesPercent = Utils.findRequiredViewAsType(source, R.id.tv_yes_percent, "field 'tvYesPercent'", TextView.class);
    target.tvNoPercent = Utils.findRequiredViewAsType(source, R.id.tv_no_percent, "field 'tvNoPercent'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_check2, "field 'tvCheck2'", TextView.class);
    target.rlVoteYes = Utils.findRequiredViewAsType(source, R.id.rl_vote_yes, "field 'rlVoteYes'", AutoRelativeLayout.class);
    target.llVoteNo = Utils.findRequiredViewAsType(source, R.id.ll_vote_no, "field 'llVoteNo'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TextView.class);
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.vote_title, "field 'voteTitle'", AutoRelativeLayout.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'ivDislike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_vote_yes, "field 'tvVoteYes' and method 'onViewClicked'");
    target.tvVoteYes = Utils.castView(view, R.id.tv_vote_yes, "field 'tvVoteYes'", TextView.class);
    tvVoteYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_no, "field 'tvVoteNo' and method 'onViewClicked'");
    target.tvVoteNo = Utils.castView(view, R.id.tv_vote_no, "field 'tvVoteNo'", TextView.class);
    tvVoteNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", TextView.class);
    // pb_bar is bound as the custom CircleProgress, the same view type the floating radio uses for
    // its progress bar.
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", CircleProgress.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Back, question, share and dislike have no activity field; only their listener is wired,
    // through the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dislike, "method 'onViewClicked'");
    llDislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws on a second call, since target was already cleared by the first.
   */
  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds the views after
    // unbinding; this list must match the assignments above whenever a binding is added or
    // removed.
    target.tvTitle = null;
    target.mWebView = null;
    target.ivLikeNum = null;
    target.tvLikeNum = null;
    target.recyclerView = null;
    target.ivLike = null;
    target.ivCollect = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.tv_vote_title = null;
    target.tv_vote_num = null;
    target.tv_vote_data = null;
    target.viewYes = null;
    target.viewNo = null;
    target.tvYesPercent = null;
    target.tvNoPercent = null;
    target.tvCheck = null;
    target.tvCheck2 = null;
    target.rlVoteYes = null;
    target.llVoteNo = null;
    target.etContent = null;
    target.voteTitle = null;
    target.tvContentTitle = null;
    target.tvUserName = null;
    target.ivUserAvatar = null;
    target.tvCreateTime = null;
    target.ivDislike = null;
    target.tvVoteYes = null;
    target.tvVoteNo = null;
    target.check = null;
    target.check2 = null;
    target.pbBar = null;
    target.rlReceive = null;
    target.appBarLayout = null;

    // Removing each listener drops its reference back to target, and the kept view is then
    // released; the eleven pairs match the eleven views kept in the constructor.
    ivLikeNumView.setOnClickListener(null);
    ivLikeNumView = null;
    tvLikeNumView.setOnClickListener(null);
    tvLikeNumView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    tvVoteYesView.setOnClickListener(null);
    tvVoteYesView = null;
    tvVoteNoView.setOnClickListener(null);
    tvVoteNoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llDislikeView.setOnClickListener(null);
    llDislikeView = null;
  }
}
