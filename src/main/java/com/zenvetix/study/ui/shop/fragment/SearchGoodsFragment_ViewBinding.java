/*
 * Butter Knife binding that assigns the fragment's RecyclerView, SwipeRefreshLayout and empty
 * TextView from the inflated layout by id. unbind nulls the same fields.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SearchGoodsFragment_ViewBinding implements Unbinder {
  private SearchGoodsFragment target;

  public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_home_goods, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchGoodsFragment target = this.target;
    // Clearing target makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tvEmpty = null;
  }
}
