/*
 * Binds the fragment's RecyclerView field to the rv_super_bargain view on construction, and unbind
 * clears that field again.
 */
package com.zenvetix.study.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SuperBargainFragment_ViewBinding implements Unbinder {
	private SuperBargainFragment target;

	public SuperBargainFragment_ViewBinding(SuperBargainFragment target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_super_bargain, "field 'mRecyclerView'",
				RecyclerView.class);
	}

	@Override
	public void unbind() {
		SuperBargainFragment target = this.target;
		// Unbinding twice throws, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
	}
}
