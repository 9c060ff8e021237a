/*
 * Finds the RecyclerView with id mingxi in the inflated layout, stores it in the fragment's mingxi
 * field, and clears that field again on unbind.
 */
package com.zenvetix.study.ui.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class BalancedetailsFragment_ViewBinding implements Unbinder {
  private BalancedetailsFragment target;

  @UiThread
  public BalancedetailsFragment_ViewBinding(BalancedetailsFragment target, View source) {
    this.target = target;

    target.mingxi = Utils.findRequiredViewAsType(source, R.id.mingxi, "field 'mingxi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancedetailsFragment target = this.target;
    // The target is nulled below, so a second unbind fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mingxi = null;
  }
}
