/*
 * Butter Knife binding that assigns the fragment's RecyclerView by id from the inflated layout;
 * unbind nulls it again.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SecKillGoodsFragment_ViewBinding implements Unbinder {
  private SecKillGoodsFragment target;

  public SecKillGoodsFragment_ViewBinding(SecKillGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecKillGoodsFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
