/*
 * Binds the four views of a SearchSmallVideoFragment, the user and video headers and their two
 * lists, by id from a source view into the fragment's fields, and sets them back to null on
 * unbind. unbind works only once, because it drops the stored target and a second call then throws
 * IllegalStateException.
 */
package com.zenvetix.study.ui.video.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SearchSmallVideoFragment_ViewBinding implements Unbinder {
  private SearchSmallVideoFragment target;

  @UiThread
  public SearchSmallVideoFragment_ViewBinding(SearchSmallVideoFragment target, View source) {
    this.target = target;

    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSmallVideoFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUser = null;
    target.tvVideo = null;
    target.rvUser = null;
    target.rvVideo = null;
  }
}
