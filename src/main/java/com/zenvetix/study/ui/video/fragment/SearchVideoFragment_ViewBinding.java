/*
 * Sets the fragment's recyclerView from the supplied view tree; unbind nulls it and refuses a
 * second call.
 */
package com.zenvetix.study.ui.video.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds the video result list into the fragment; unbind drops the reference.
 */
public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  /**
   * The source must be the fragment's inflated view, since there is no activity window to fall
   * back on.
   */
  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchVideoFragment target = this.target;
    // Throws on a repeated unbind because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
