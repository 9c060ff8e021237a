/*
 * Connects AudioCommentFragment's view fields to their layout views by id and routes clicks on
 * tv_vote_yes and tv_vote_no to onViewClicked. It keeps both clicked views so unbind can detach
 * their listeners. Each lookup uses a required-view helper, so every id must be present in the
 * source layout with the stated type. unbind clears all fields and listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package com.zenvetix.study.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AudioCommentFragment_ViewBinding implements Unbinder {
  private AudioCommentFragment target;

  private View view7f09088b;

  private View view7f090888;

  /**
   * target is final so the anonymous click listeners below can call back into it.
   */
  public AudioCommentFragment_ViewBinding(final AudioCommentFragment target, View source) {
    this.target = target;

    View view;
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
    target.voteTitle = Utils.findRequiredViewAsType(source, R.id.vote_title, "field 'voteTitle'", AutoRelativeLayout.class);
    // The description string names the bound method for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_vote_yes, "method 'onViewClicked'");
    view7f09088b = view;
    // DebouncingOnClickListener ignores further clicks until the main looper re-enables it, so a
    // quick double tap is passed on once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vote_no, "method 'onViewClicked'");
    view7f090888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the bindings as cleared for any later unbind call.
    this.target = null;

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
    target.voteTitle = null;

    // Listeners are removed before the references are dropped, so the views no longer call
    // onViewClicked on an unbound fragment.
    view7f09088b.setOnClickListener(null);
    view7f09088b = null;
    view7f090888.setOnClickListener(null);
    view7f090888 = null;
  }
}
