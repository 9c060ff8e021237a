/*
 * Connects ApplyForAnchorActivity's view fields to the layout and routes its clicks. Display views
 * are looked up by id and cast in one step. Each clickable view is looked up, cast, kept in a
 * private field and given a debouncing listener that forwards to the activity's single
 * onViewClicked(View), which tells the views apart by id. unbind() works in two passes: it first
 * nulls the activity's fields, then removes each listener and drops the kept view. A second
 * unbind() is refused.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the anchor application form. Back, every form row, the agreement box and link and the
 * submit button send clicks to onViewClicked(View).
 */
public class ApplyForAnchorActivity_ViewBinding implements Unbinder {
  private ApplyForAnchorActivity target;

  /**
   * Each *View field keeps the clicked view so that unbind() can remove its listener even after
   * the activity's own field has been nulled.
   */
  private View ivBackView;

  private View foranchorCkIvView;

  private View foranchorCkNikenameView;

  private View foranchorCkSignView;

  private View foranchorCkGenderView;

  private View foranchorCkRegionView;

  private View foranchorCkLabelView;

  private View foranchorCkChecboxView;

  private View zhuboxieyiView;

  private View foranchorCkSubmitView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs, or the lookups throw.
   */
  public ApplyForAnchorActivity_ViewBinding(ApplyForAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by every anonymous listener below, so clicks keep reaching the
   * activity until unbind() removes the listeners.
   */
  public ApplyForAnchorActivity_ViewBinding(final ApplyForAnchorActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported together
    // with what needed it; findRequiredView throws instead of returning null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The type is checked separately from the lookup because the same view object is also needed
    // untyped for the listener field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until its reset runs
    // on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: each is looked up and cast in one call, with no listener and no kept
    // view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.foranchor_ck_iv, "field 'foranchorCkIv' and method 'onViewClicked'");
    target.foranchorCkIv = Utils.castView(view, R.id.foranchor_ck_iv, "field 'foranchorCkIv'", CircleImageView.class);
    foranchorCkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five texts get no listener of their own, so onViewClicked never receives their ids.
    target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvdiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvdiqu'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // Each form row goes through the same four steps as the back button: lookup, cast, keep and
    // listen. The row's id is the only thing that distinguishes it when onViewClicked is called.
    view = Utils.findRequiredView(source, R.id.foranchor_ck_nikename, "field 'foranchorCkNikename' and method 'onViewClicked'");
    target.foranchorCkNikename = Utils.castView(view, R.id.foranchor_ck_nikename, "field 'foranchorCkNikename'", AutoLinearLayout.class);
    foranchorCkNikenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foranchor_ck_sign, "field 'foranchorCkSign' and method 'onViewClicked'");
    target.foranchorCkSign = Utils.castView(view, R.id.foranchor_ck_sign, "field 'foranchorCkSign'", AutoLinearLayout.class);
    foranchorCkSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foranchor_ck_gender, "field 'foranchorCkGender' and method 'onViewClicked'");
    target.foranchorCkGender = Utils.castView(view, R.id.foranchor_ck_gender, "field 'foranchorCkGender'", AutoLinearLayout.class);
    foranchorCkGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foranchor_ck_region, "field 'foranchorCkRegion' and method 'onViewClicked'");
    target.foranchorCkRegion = Utils.castView(view, R.id.foranchor_ck_region, "field 'foranchorCkRegion'", AutoLinearLayout.class);
    foranchorCkRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foranchor_ck_label, "field 'foranchorCkLabel' and method 'onViewClicked'");
    target.foranchorCkLabel = Utils.castView(view, R.id.foranchor_ck_label, "field 'foranchorCkLabel'", AutoLinearLayout.class);
    foranchorCkLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputReason = Utils.findRequiredViewAsType(source, R.id.input_Reason, "field 'inputReason'", TextInputEditText.class);
    // The checkbox gets an ordinary click listener, not a checked-change one, so onViewClicked
    // runs on each tap and any checked state has to be read from the CheckBox itself.
    view = Utils.findRequiredView(source, R.id.foranchor_ck_checbox, "field 'foranchorCkChecbox' and method 'onViewClicked'");
    target.foranchorCkChecbox = Utils.castView(view, R.id.foranchor_ck_checbox, "field 'foranchorCkChecbox'", CheckBox.class);
    foranchorCkChecboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuboxieyi, "field 'zhuboxieyi' and method 'onViewClicked'");
    target.zhuboxieyi = Utils.castView(view, R.id.zhuboxieyi, "field 'zhuboxieyi'", TextView.class);
    zhuboxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is the last lookup. If any earlier required view is missing, the
    // constructor throws before reaching it, and no listener after that point is set.
    view = Utils.findRequiredView(source, R.id.foranchor_ck_Submit, "field 'foranchorCkSubmit' and method 'onViewClicked'");
    target.foranchorCkSubmit = Utils.castView(view, R.id.foranchor_ck_Submit, "field 'foranchorCkSubmit'", TextView.class);
    foranchorCkSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyForAnchorActivity target = this.target;
    // A second call fails here, before any field is touched, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the layout's views; code that reads
    // these fields afterwards gets null.
    target.ivBack = null;
    target.tvTitle = null;
    target.titleLayoutBg = null;
    target.tvFunction = null;
    target.foranchorCkIv = null;
    target.tvNikename = null;
    target.tvSex = null;
    target.tvSign = null;
    target.tvdiqu = null;
    target.tvLabel = null;
    target.foranchorCkNikename = null;
    target.foranchorCkSign = null;
    target.foranchorCkGender = null;
    target.foranchorCkRegion = null;
    target.foranchorCkLabel = null;
    target.inputReason = null;
    target.foranchorCkChecbox = null;
    target.zhuboxieyi = null;
    target.foranchorCkSubmit = null;

    // Listeners are removed through the kept views, since the activity fields above are already
    // null. Each anonymous listener holds the activity, so leaving one attached keeps the activity
    // reachable from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    foranchorCkIvView.setOnClickListener(null);
    foranchorCkIvView = null;
    foranchorCkNikenameView.setOnClickListener(null);
    foranchorCkNikenameView = null;
    foranchorCkSignView.setOnClickListener(null);
    foranchorCkSignView = null;
    foranchorCkGenderView.setOnClickListener(null);
    foranchorCkGenderView = null;
    foranchorCkRegionView.setOnClickListener(null);
    foranchorCkRegionView = null;
    foranchorCkLabelView.setOnClickListener(null);
    foranchorCkLabelView = null;
    foranchorCkChecboxView.setOnClickListener(null);
    foranchorCkChecboxView = null;
    zhuboxieyiView.setOnClickListener(null);
    zhuboxieyiView = null;
    foranchorCkSubmitView.setOnClickListener(null);
    foranchorCkSubmitView = null;
  }
}
