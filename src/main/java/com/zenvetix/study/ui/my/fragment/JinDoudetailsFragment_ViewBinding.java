/*
 * Binds JinDoudetailsFragment's list field to the view with the mingxi id under the given root,
 * and clears it again on unbind; calling unbind twice throws IllegalStateException.
 */
package com.zenvetix.study.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class JinDoudetailsFragment_ViewBinding implements Unbinder {
  private JinDoudetailsFragment target;

  public JinDoudetailsFragment_ViewBinding(JinDoudetailsFragment target, View source) {
    this.target = target;

    target.mingxi = Utils.findRequiredViewAsType(source, R.id.mingxi, "field 'mingxi'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JinDoudetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once.
    this.target = null;

    target.mingxi = null;
  }
}
