/*
 * Binds VideovideoFragment's recyclerView, rlReceive, pbBar and refresh fields to their layout ids
 * and sends clicks on iv_search and iv_add_video to its onViewClicked through debouncing
 * listeners. unbind clears the four fields and both listeners, and throws if called a second time.
 */
package com.zenvetix.study.ui.video.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.CircleProgress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideovideoFragment_ViewBinding implements Unbinder {
  private VideovideoFragment target;

  private View ivSearchView;

  private View ivAddVideoView;

  public VideovideoFragment_ViewBinding(final VideovideoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive, "field 'rlReceive'", RelativeLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", CircleProgress.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The search and add icons get no field on the target; the saved View references exist only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "method 'onViewClicked'");
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideovideoFragment target = this.target;
    // target is nulled right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlReceive = null;
    target.pbBar = null;
    target.refresh = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
  }
}
