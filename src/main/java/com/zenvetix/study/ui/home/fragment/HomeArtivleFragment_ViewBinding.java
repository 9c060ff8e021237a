/*
 * Connects HomeArtivleFragment's rvShopHomeGoods field to the RecyclerView with id
 * rv_shop_home_goods in the given view, and fails if that view is missing or of another type.
 * unbind clears the field again.
 */
package com.zenvetix.study.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class HomeArtivleFragment_ViewBinding implements Unbinder {
  private HomeArtivleFragment target;

  public HomeArtivleFragment_ViewBinding(HomeArtivleFragment target, View source) {
    this.target = target;

    target.rvShopHomeGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_goods, "field 'rvShopHomeGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeArtivleFragment target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopHomeGoods = null;
  }
}
