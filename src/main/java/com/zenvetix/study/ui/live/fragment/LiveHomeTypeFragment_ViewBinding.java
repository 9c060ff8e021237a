/*
 * Binds the fragment's grid RecyclerView from the inflated layout by id and fails if the view is
 * missing or has another type; unbind clears the field and throws if the bindings were already
 * cleared.
 */
package com.zenvetix.study.ui.live.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class LiveHomeTypeFragment_ViewBinding implements Unbinder {
  private LiveHomeTypeFragment target;

  public LiveHomeTypeFragment_ViewBinding(LiveHomeTypeFragment target, View source) {
    this.target = target;

    target.rvShopHomeGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_goods, "field 'rvShopHomeGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveHomeTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopHomeGoods = null;
  }
}
