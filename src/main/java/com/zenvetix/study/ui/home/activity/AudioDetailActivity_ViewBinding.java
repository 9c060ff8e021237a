/*
 * Connects AudioDetailActivity to its layout. The constructor looks up every required view by id,
 * stores the typed ones in the activity's fields, and attaches click handlers that all forward to
 * the activity's single onViewClicked method. Ten clickable views are also kept in this object's
 * own fields so unbind can later detach their listeners. unbind reverses the constructor, clearing
 * the activity's fields and those listeners, and it can succeed only once.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.CircleProgress;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AudioDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private AudioDetailActivity target;

  /**
   * References to clickable views, kept so unbind can remove their click listeners. Six of them
   * (back, share, content, menu, previous, next) have no matching field in the activity.
   */
  private View ivLikeView;

  private View ivCollectView;

  private View ivAudioLikeView;

  private View ivAudioPlayView;

  private View ivBackView;

  private View ivShareView;

  private View etContentView;

  private View ivAudioMenuView;

  private View ivAudioPreView;

  private View ivAudioNextView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window. The window must already have its content set, or the required lookups throw.
   */
  public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or if the view is not of the requested
   * class. The quoted description string only feeds that error message.
   */
  public AudioDetailActivity_ViewBinding(final AudioDetailActivity target, View source) {
    this.target = target;

    // Holds each clickable view through its lookup, cast, saved reference and listener
    // registration, then is reused for the next one.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.iv_audio_bg = Utils.findRequiredViewAsType(source, R.id.iv_audio_bg, "field 'iv_audio_bg'", ImageView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.tvAudioTitle = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'tvAudioTitle'", TextView.class);
    target.audioBg = Utils.findRequiredViewAsType(source, R.id.audio_bg, "field 'audioBg'", ImageView.class);
    // The like and collect views are both stored in typed activity fields and wired for clicks. So
    // the raw view is looked up once and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick runs. Every handler
    // here passes the tapped view to the same activity method, and that view is the only hint of
    // which control was pressed.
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
    target.tvAudioLike = Utils.findRequiredViewAsType(source, R.id.tv_audio_like, "field 'tvAudioLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_like, "field 'ivAudioLike' and method 'onViewClicked'");
    target.ivAudioLike = Utils.castView(view, R.id.iv_audio_like, "field 'ivAudioLike'", ImageView.class);
    ivAudioLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    ivAudioPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", CircleProgress.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    // From here on the views are bound for clicks only. The activity holds no field for them, and
    // the reference stored here is what unbind uses to clear the listener.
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
    view = Utils.findRequiredView(source, R.id.et_content, "method 'onViewClicked'");
    etContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_menu, "method 'onViewClicked'");
    ivAudioMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_pre, "method 'onViewClicked'");
    ivAudioPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_next, "method 'onViewClicked'");
    ivAudioNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies to a local so the field can be nulled before the clearing work. A later unbind call
    // then finds null and throws instead of clearing twice.
    AudioDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its hold on the view hierarchy once the views are
    // torn down.
    target.tvTitle = null;
    target.mIndicator = null;
    target.viewPager = null;
    target.ivPoint = null;
    target.iv_audio_bg = null;
    target.tvTotalTime = null;
    target.tvPlayTime = null;
    target.seekBar = null;
    target.tvAudioTitle = null;
    target.audioBg = null;
    target.ivLike = null;
    target.ivCollect = null;
    target.tvAudioLike = null;
    target.ivAudioLike = null;
    target.ivAudioPlay = null;
    target.pbBar = null;
    target.rlReceive = null;

    // Each listener is an anonymous class that holds the activity as target. Removing it cuts the
    // path from the views back to the activity.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivAudioLikeView.setOnClickListener(null);
    ivAudioLikeView = null;
    ivAudioPlayView.setOnClickListener(null);
    ivAudioPlayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    etContentView.setOnClickListener(null);
    etContentView = null;
    ivAudioMenuView.setOnClickListener(null);
    ivAudioMenuView = null;
    ivAudioPreView.setOnClickListener(null);
    ivAudioPreView = null;
    ivAudioNextView.setOnClickListener(null);
    ivAudioNextView = null;
  }
}
