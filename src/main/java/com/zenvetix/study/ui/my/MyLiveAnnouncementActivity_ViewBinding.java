/*
 * Binds the title-bar views and the trailer list of a MyLiveAnnouncementActivity to its fields,
 * and routes back-icon taps to its no-argument onViewClicked. Each view is looked up by id under
 * the given root, and a missing view makes the lookup fail. The back icon is kept in a field so
 * unbind can detach its listener after clearing the fields. unbind may be called only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyLiveAnnouncementActivity_ViewBinding implements Unbinder {
  private MyLiveAnnouncementActivity target;

  /**
   * Kept so unbind can remove the back icon's listener.
   */
  private View view7f090321;

  public MyLiveAnnouncementActivity_ViewBinding(MyLiveAnnouncementActivity target) {
    // Without a root, the lookup runs under the decor view, so the content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveAnnouncementActivity_ViewBinding(final MyLiveAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.rlvLiveYg = Utils.findRequiredViewAsType(source, R.id.rlv_live_yg, "field 'rlvLiveYg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLiveAnnouncementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.rlvLiveYg = null;

    view7f090321.setOnClickListener(null);
    view7f090321 = null;
  }
}
