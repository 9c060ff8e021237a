/*
 * Connects HomeRecommendFragment's wenzhangRlv field to the RecyclerView with id wenzhang_rlv in
 * the given view, and fails if that view is missing or of another type. unbind clears the field
 * again.
 */
package com.zenvetix.study.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    target.wenzhangRlv = Utils.findRequiredViewAsType(source, R.id.wenzhang_rlv, "field 'wenzhangRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wenzhangRlv = null;
  }
}
