package com.zenvetix.study.ui.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SharingMakesFragment_ViewBinding implements Unbinder {
  private SharingMakesFragment target;

  public SharingMakesFragment_ViewBinding(SharingMakesFragment target, View source) {
    this.target = target;

    // Throws if rv_sec_kill is missing from the layout or has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SharingMakesFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The destroyed view is released from the fragment.
    target.mRecyclerView = null;
  }
}
