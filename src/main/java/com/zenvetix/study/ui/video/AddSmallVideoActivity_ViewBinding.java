/*
 * Binds the video-add screen's views into its activity and sends clicks to it. The constructor
 * looks up the preview image, title field, upload panel, progress bar and message text under a
 * root view and stores them in the activity's fields. It sends clicks on the back, push and add
 * views to the activity's single onViewClicked, which switches on the view id. The three clickable
 * views are kept in fields so that unbind can detach their listeners. unbind clears the fields and
 * can run only once.
 */
package com.zenvetix.study.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

public class AddSmallVideoActivity_ViewBinding implements Unbinder {
  private AddSmallVideoActivity target;

  private View view7f0905af;

  private View view7f0905d6;

  private View view7f0905ab;

  /**
   * Uses the window's decor view as root, so the layout must be set before this binding is
   * created.
   */
  public AddSmallVideoActivity_ViewBinding(AddSmallVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSmallVideoActivity_ViewBinding(final AddSmallVideoActivity target, View source) {
    this.target = target;

    View view;
    target.ivVideoImage = Utils.findRequiredViewAsType(source, R.id.iv_video_image, "field 'ivVideoImage'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // The upload panel is looked up as the layout library's AutoLinearLayout; a different view
    // type at this id would fail the required lookup.
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", AutoLinearLayout.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f0905af = view;
    // Each listener is Butter Knife's debouncing kind, so a rapid second tap on push or add does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push, "method 'onViewClicked'");
    view7f0905d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSmallVideoActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoImage = null;
    target.etTitle = null;
    target.llUpload = null;
    target.pbBar = null;
    target.tvMsg = null;

    // Removing the listeners releases their captured reference to the activity before the view
    // fields are dropped.
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
  }
}
