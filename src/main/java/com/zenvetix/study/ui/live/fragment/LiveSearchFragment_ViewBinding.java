/*
 * Binds the user list and the live grid RecyclerViews from the inflated layout by id, each one
 * required and type-checked; unbind sets both fields to null and throws IllegalStateException if
 * called a second time.
 */
package com.zenvetix.study.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class LiveSearchFragment_ViewBinding implements Unbinder {
  private LiveSearchFragment target;

  public LiveSearchFragment_ViewBinding(LiveSearchFragment target, View source) {
    this.target = target;

    target.rlvUser = Utils.findRequiredViewAsType(source, R.id.rlv_user, "field 'rlvUser'", RecyclerView.class);
    target.rlvLive = Utils.findRequiredViewAsType(source, R.id.rlv_live, "field 'rlvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveSearchFragment target = this.target;
    // The first unbind sets target to null, so a repeat call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvUser = null;
    target.rlvLive = null;
  }
}
