/*
 * Binds the views of LiveRecordingActivity for ButterKnife. It finds each required view under the
 * source view, stores it in the activity's field, and routes clicks on the back and function
 * buttons to onViewClicked through debouncing listeners. unbind clears the fields and those
 * listeners once; a second call throws. The clickable views are also kept in this class, because
 * the activity's fields are nulled before the listeners are removed.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LiveRecordingActivity_ViewBinding implements Unbinder {
  private LiveRecordingActivity target;

  private View ivBackView;

  private View tvFunctionView;

  @UiThread
  public LiveRecordingActivity_ViewBinding(LiveRecordingActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRecordingActivity_ViewBinding(final LiveRecordingActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming this field and method, when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.rlvLiverecording = Utils.findRequiredViewAsType(source, R.id.rlv_liverecording, "field 'rlvLiverecording'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRecordingActivity target = this.target;
    // target doubles as the already-unbound flag, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.rlvLiverecording = null;

    // Listeners are removed through the views saved here, since the activity's fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
  }
}
