/*
 * Binds the views of a MessageActivity's layout to its fields and sends clicks on five of them to
 * its onViewClicked(View), then undoes all of that in unbind(). The constructor looks up each view
 * by id under the given root view, and ButterKnife's Utils throws if a required view is missing or
 * has the wrong type, quoting the description string. Each clickable view is also kept in a field
 * here so that unbind() can detach its listener. Call unbind() once only, because a second call
 * finds target null and throws.
 */
package com.zenvetix.study.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private MessageActivity target;

  /**
   * Kept only so that unbind() can remove the click listener from this view.
   */
  private View rightTitleView;

  private View rlBackView;

  private View rlOneView;

  private View rlTwoView;

  private View rlThreeView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View first and then
    // cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    rightTitleView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so rapid taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this one handler, which has to tell them apart by the
        // clicked view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    // The back row and the three rl_ rows have no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_one, "method 'onViewClicked'");
    rlOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "method 'onViewClicked'");
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "method 'onViewClicked'");
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that the field can be cleared before the views are
    // released.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightTitle = null;
    target.recyclerView = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures the
    // activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
  }
}
