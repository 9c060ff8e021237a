/*
 * Binds the fragment's RecyclerView field to the rv_sec_kill view on construction, and unbind
 * clears that field again.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SoilCoinGoodsListFragment_ViewBinding implements Unbinder {
	private SoilCoinGoodsListFragment target;

	public SoilCoinGoodsListFragment_ViewBinding(SoilCoinGoodsListFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the layout has no such view or the view is not a
		// RecyclerView.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill, "field 'mRecyclerView'",
				RecyclerView.class);
	}

	@Override
	public void unbind() {
		SoilCoinGoodsListFragment target = this.target;
		// A second unbind throws here because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
