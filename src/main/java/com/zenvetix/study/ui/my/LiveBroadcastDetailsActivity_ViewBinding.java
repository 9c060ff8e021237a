/*
 * Generated Butter Knife binder for LiveBroadcastDetailsActivity. The constructor looks up each
 * annotated view under the source root, casts it into the activity's field, and attaches click
 * listeners to the four views bound to onViewClicked. Each listener passes the clicked view on, so
 * the activity's switch on its ID chooses the action. unbind reverses this once: it nulls the
 * fields and detaches the listeners so the views no longer hold the activity.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LiveBroadcastDetailsActivity_ViewBinding implements Unbinder {
  private LiveBroadcastDetailsActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View ivBackView;

  private View tvFunctionView;

  private View btCkxsxqView;

  private View livePayView;

  public LiveBroadcastDetailsActivity_ViewBinding(LiveBroadcastDetailsActivity target) {
    // Given only an activity, the binder searches for every ID under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastDetailsActivity_ViewBinding(final LiveBroadcastDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when a required view is missing, and it
    // names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one was handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.liveMoreTvHead = Utils.findRequiredViewAsType(source, R.id.live_more_tv_head, "field 'liveMoreTvHead'", TextView.class);
    target.liveMoreTvTime = Utils.findRequiredViewAsType(source, R.id.live_more_tv_time, "field 'liveMoreTvTime'", TextView.class);
    target.liveMoreNumGk = Utils.findRequiredViewAsType(source, R.id.live_more_num_gk, "field 'liveMoreNumGk'", TextView.class);
    target.liveMoreNumDz = Utils.findRequiredViewAsType(source, R.id.live_more_num_dz, "field 'liveMoreNumDz'", TextView.class);
    target.liveMoreNumFx = Utils.findRequiredViewAsType(source, R.id.live_more_num_fx, "field 'liveMoreNumFx'", TextView.class);
    target.liveMoreNumDj = Utils.findRequiredViewAsType(source, R.id.live_more_num_dj, "field 'liveMoreNumDj'", TextView.class);
    target.liveMoreNumXl = Utils.findRequiredViewAsType(source, R.id.live_more_num_xl, "field 'liveMoreNumXl'", TextView.class);
    target.liveMoreNumXse = Utils.findRequiredViewAsType(source, R.id.live_more_num_xse, "field 'liveMoreNumXse'", TextView.class);
    target.liveMoreNumYjsy = Utils.findRequiredViewAsType(source, R.id.live_more_num_yjsy, "field 'liveMoreNumYjsy'", TextView.class);
    target.liveMoreNumLwsy = Utils.findRequiredViewAsType(source, R.id.live_more_num_lwsy, "field 'liveMoreNumLwsy'", TextView.class);
    target.liveMoreNumHfsy = Utils.findRequiredViewAsType(source, R.id.live_more_num_hfsy, "field 'liveMoreNumHfsy'", TextView.class);
    // Same pattern as the back button: the view is looked up once, stored for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_ckxsxq, "field 'btCkxsxq' and method 'onViewClicked'");
    target.btCkxsxq = Utils.castView(view, R.id.bt_ckxsxq, "field 'btCkxsxq'", TextView.class);
    btCkxsxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveMoreIv = Utils.findRequiredViewAsType(source, R.id.live_more_iv, "field 'liveMoreIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_more_pay, "field 'liveMorePay' and method 'onViewClicked'");
    target.liveMorePay = Utils.castView(view, R.id.live_more_pay, "field 'liveMorePay'", ImageView.class);
    livePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveBroadcastDetailsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the bound views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.liveMoreTvHead = null;
    target.liveMoreTvTime = null;
    target.liveMoreNumGk = null;
    target.liveMoreNumDz = null;
    target.liveMoreNumFx = null;
    target.liveMoreNumDj = null;
    target.liveMoreNumXl = null;
    target.liveMoreNumXse = null;
    target.liveMoreNumYjsy = null;
    target.liveMoreNumLwsy = null;
    target.liveMoreNumHfsy = null;
    target.btCkxsxq = null;
    target.liveMoreIv = null;
    target.liveMorePay = null;

    // Removing each listener releases the anonymous class that holds the activity, and then the
    // stored view reference is cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    btCkxsxqView.setOnClickListener(null);
    btCkxsxqView = null;
    livePayView.setOnClickListener(null);
    livePayView = null;
  }
}
