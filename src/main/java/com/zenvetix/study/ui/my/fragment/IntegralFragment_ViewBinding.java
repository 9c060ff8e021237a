/*
 * Finds the required RecyclerView in the fragment's root view and stores it in
 * target.recyclerView. unbind() clears it once and throws if it is called again.
 */
package com.zenvetix.study.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds the integral record list into the fragment; unbind drops the reference.
 */
public class IntegralFragment_ViewBinding implements Unbinder {
  private IntegralFragment target;

  /**
   * There is no window-based constructor: a fragment passes its own inflated view as source.
   */
  public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
