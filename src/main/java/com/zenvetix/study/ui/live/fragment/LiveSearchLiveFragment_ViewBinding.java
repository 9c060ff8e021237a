/*
 * Binds the live results RecyclerView by id from the inflated layout and fails on a missing or
 * mistyped view; unbind sets it to null and throws if the bindings were already cleared.
 */
package com.zenvetix.study.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class LiveSearchLiveFragment_ViewBinding implements Unbinder {
  private LiveSearchLiveFragment target;

  public LiveSearchLiveFragment_ViewBinding(LiveSearchLiveFragment target, View source) {
    this.target = target;

    target.liveRlv = Utils.findRequiredViewAsType(source, R.id.live_rlv, "field 'liveRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveSearchLiveFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRlv = null;
  }
}
