/*
 * Connects HomeFragment to its layout. The constructor finds each required view in the source
 * view, writes it into the fragment's fields and routes clicks on five views to onViewClicked
 * through debouncing listeners. unbind reverses this: it empties the fragment fields, removes the
 * listeners and allows only one call.
 */
package com.zenvetix.study.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private HomeFragment target;

  /**
   * This and the other view fields are kept only so unbind can remove their click listeners.
   */
  private View viewAd;

  private View viewTvSearch;

  private View viewTvAudioList;

  private View viewIvNotice;

  private View viewRlMsg;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has a different
    // type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBanner'", Banner.class);
    // The ad view is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.ad, "field 'ad' and method 'onViewClicked'");
    target.ad = Utils.castView(view, R.id.ad, "field 'ad'", ImageView.class);
    viewAd = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished,
    // so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlvMenu = Utils.findRequiredViewAsType(source, R.id.rlv_menu, "field 'rlvMenu'", RecyclerView.class);
    target.rlAudio = Utils.findRequiredViewAsType(source, R.id.rl_audio, "field 'rlAudio'", AutoRelativeLayout.class);
    target.audioRlv = Utils.findRequiredViewAsType(source, R.id.audio_rlv, "field 'audioRlv'", RecyclerView.class);
    target.miLiveHome = Utils.findRequiredViewAsType(source, R.id.mi_live_home, "field 'miLiveHome'", MagicIndicator.class);
    target.vpLiveHome = Utils.findRequiredViewAsType(source, R.id.vp_live_home, "field 'vpLiveHome'", SolveViewPager.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Search, audio list, notice and message views are click targets only and are not stored in
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_list, "method 'onViewClicked'");
    viewTvAudioList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "method 'onViewClicked'");
    viewIvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind twice throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so fragment code that runs later must not
    // rely on them.
    target.mBanner = null;
    target.ad = null;
    target.rlvMenu = null;
    target.rlAudio = null;
    target.audioRlv = null;
    target.miLiveHome = null;
    target.vpLiveHome = null;
    target.tvMsg = null;
    target.refreshLayout = null;

    // Removing each listener drops the last reference from these views back to the fragment.
    viewAd.setOnClickListener(null);
    viewAd = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvAudioList.setOnClickListener(null);
    viewTvAudioList = null;
    viewIvNotice.setOnClickListener(null);
    viewIvNotice = null;
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
  }
}
