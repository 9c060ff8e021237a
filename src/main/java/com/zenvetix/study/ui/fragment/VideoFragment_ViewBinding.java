/*
 * Attaches VideoFragment's pager and tab layout from the source views and clears both on unbind.
 * Binding throws if either ID is missing or has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.zenvetix.study.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.study.R;
import com.zenvetix.study.ui.video.VideoViewPager;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.videoVp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'videoVp'", VideoViewPager.class);
    target.videoTalayout = Utils.findRequiredViewAsType(source, R.id.video_talayout, "field 'videoTalayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above.
    this.target = null;

    target.videoVp = null;
    target.videoTalayout = null;
  }
}
