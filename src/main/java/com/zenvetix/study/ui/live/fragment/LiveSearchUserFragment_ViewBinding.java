/*
 * Binds the user results RecyclerView by id, required and type-checked; unbind sets it to null and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.zenvetix.study.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class LiveSearchUserFragment_ViewBinding implements Unbinder {
  private LiveSearchUserFragment target;

  public LiveSearchUserFragment_ViewBinding(LiveSearchUserFragment target, View source) {
    this.target = target;

    target.userRlv = Utils.findRequiredViewAsType(source, R.id.user_rlv, "field 'userRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveSearchUserFragment target = this.target;
    // The first unbind set target to null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRlv = null;
  }
}
