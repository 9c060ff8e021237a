/*
 * Binds the RecyclerView with id rv_sec_kill into mRecyclerView and sets it back to null on
 * unbind. findRequiredViewAsType throws if the view is missing, and a second unbind throws
 * IllegalStateException.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class GroupBookingFragment_ViewBinding implements Unbinder {
  private GroupBookingFragment target;

  public GroupBookingFragment_ViewBinding(GroupBookingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupBookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
