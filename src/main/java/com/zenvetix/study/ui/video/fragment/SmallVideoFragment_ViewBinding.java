/*
 * Connects SmallVideoFragment's annotated fields and its click handler to the views of its layout.
 * The constructor looks each view up by id in the source hierarchy and casts it to the field's
 * type. It attaches debouncing listeners that forward taps on the avatar frame, like, comment and
 * share views to onViewClicked. It keeps those four views so unbind can detach their listeners,
 * then null every bound field and the target; unbind can run only once per instance.
 */
package com.zenvetix.study.ui.video.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SmallVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SmallVideoFragment_ViewBinding implements Unbinder {
  private SmallVideoFragment target;

  private View view7f090246;

  private View view7f0905de;

  private View view7f0905df;

  private View view7f09083b;

  public SmallVideoFragment_ViewBinding(final SmallVideoFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing or of another type, naming the field from the
    // description string, so the layout and the fields must stay in step.
    target.smallVideoView = Utils.findRequiredViewAsType(source, R.id.small_video_play, "field 'smallVideoView'", SmallVideoView.class);
    target.ivSmallVideoLike = Utils.findRequiredViewAsType(source, R.id.iv_small_video_like, "field 'ivSmallVideoLike'", ImageView.class);
    target.tvSmallVideoLike = Utils.findRequiredViewAsType(source, R.id.tv_small_video_like, "field 'tvSmallVideoLike'", TextView.class);
    target.tvSmallVideoComment = Utils.findRequiredViewAsType(source, R.id.tv_small_video_comment, "field 'tvSmallVideoComment'", TextView.class);
    // The share-count view is both a field and a click target, so it is found once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_small_video_share_num, "field 'tvSmallVideoShareNum' and method 'onViewClicked'");
    target.tvSmallVideoShareNum = Utils.castView(view, R.id.tv_small_video_share_num, "field 'tvSmallVideoShareNum'", TextView.class);
    view7f09083b = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.fl_avatar, "method 'onViewClicked'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_video_like, "method 'onViewClicked'");
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_video_comment, "method 'onViewClicked'");
    view7f0905de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallVideoFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallVideoView = null;
    target.ivSmallVideoLike = null;
    target.tvSmallVideoLike = null;
    target.tvSmallVideoComment = null;
    target.tvSmallVideoShareNum = null;
    target.ivAvatar = null;
    target.tvUserNickname = null;
    target.tvSmallTitle = null;
    target.mSeekbar = null;

    // Removing the listeners drops their reference to the fragment, which they reach through the
    // final target parameter.
    view7f09083b.setOnClickListener(null);
    view7f09083b = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f0905de.setOnClickListener(null);
    view7f0905de = null;
  }
}
