/*
 * Connects LiveFragment's annotated fields and its click handler to the views of an inflated
 * layout. The constructor looks up every view by id in source, assigns it to the matching fragment
 * field, and gives three of them debounced click listeners that call onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.zenvetix.study.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private LiveFragment target;

  /**
   * Kept so unbind can detach the click listener; the same applies to the next two fields.
   */
  private View etSearchView;

  private View liveMsgView;

  private View liveMoreView;

  /**
   * findRequiredView throws if the id is absent from source, and castView checks the view's type;
   * the quoted descriptions only feed those error messages.
   */
  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // This view serves both as a field and as a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    etSearchView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_msg, "field 'liveMsg' and method 'onViewClicked'");
    target.liveMsg = Utils.castView(view, R.id.live_msg, "field 'liveMsg'", ImageView.class);
    liveMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allTag = Utils.findRequiredViewAsType(source, R.id.all_tag, "field 'allTag'", AutoLinearLayout.class);
    target.bannerLive = Utils.findRequiredViewAsType(source, R.id.banner_live, "field 'bannerLive'", Banner.class);
    view = Utils.findRequiredView(source, R.id.live_more, "field 'liveMore' and method 'onViewClicked'");
    target.liveMore = Utils.castView(view, R.id.live_more, "field 'liveMore'", AutoLinearLayout.class);
    liveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLiveSecKill = Utils.findRequiredViewAsType(source, R.id.rv_live_secKill, "field 'rvLiveSecKill'", RecyclerView.class);
    target.miLiveHome = Utils.findRequiredViewAsType(source, R.id.mi_live_home, "field 'miLiveHome'", MagicIndicator.class);
    target.plazaAppbarLayoutLive = Utils.findRequiredViewAsType(source, R.id.plaza_appbarLayout_live, "field 'plazaAppbarLayoutLive'", AppBarLayout.class);
    target.vpLiveHome = Utils.findRequiredViewAsType(source, R.id.vp_live_home, "field 'vpLiveHome'", SolveViewPager.class);
    target.cdlLive = Utils.findRequiredViewAsType(source, R.id.cdl_live, "field 'cdlLive'", CoordinatorLayout.class);
    target.liveSr = Utils.findRequiredViewAsType(source, R.id.live_sr, "field 'liveSr'", SmartRefreshLayout.class);
  }

  /**
   * Subclasses overriding this must call it, because it clears the fields and listeners declared
   * here.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.liveMsg = null;
    target.allTag = null;
    target.bannerLive = null;
    target.liveMore = null;
    target.rvLiveSecKill = null;
    target.miLiveHome = null;
    target.plazaAppbarLayoutLive = null;
    target.vpLiveHome = null;
    target.cdlLive = null;
    target.liveSr = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbinding.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    liveMsgView.setOnClickListener(null);
    liveMsgView = null;
    liveMoreView.setOnClickListener(null);
    liveMoreView = null;
  }
}
