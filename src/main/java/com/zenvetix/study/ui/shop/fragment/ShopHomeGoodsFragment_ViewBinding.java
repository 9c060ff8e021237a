/*
 * Butter Knife binding that assigns the fragment's RecyclerView by id from the inflated layout;
 * unbind sets it back to null.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class ShopHomeGoodsFragment_ViewBinding implements Unbinder {
  private ShopHomeGoodsFragment target;

  public ShopHomeGoodsFragment_ViewBinding(ShopHomeGoodsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_goods, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopHomeGoodsFragment target = this.target;
    // Throws on a second unbind because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
