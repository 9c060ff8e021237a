/*
 * Connects UserInfoActivity's fields and click handler to the views of its layout. The constructor
 * looks up each id in the source view, casts the view to the field's type and stores it in the
 * activity. For the six clickable ids it also keeps the view and installs a listener that forwards
 * to onViewClicked. unbind reverses both steps and may run only once.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * These six views are kept only so that unbind can remove their click listeners.
   */
  private View ivBackView;

  private View infoCkHeadView;

  private View infoCkNikeView;

  private View infoCkQmView;

  private View infoCkXbView;

  private View infoCkDqView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from the source view,
   * and the quoted text names the field or method in the error message.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow an earlier one too closely, so a quick
    // double tap does not start an edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.info_ck_head, "field 'infoCkHead' and method 'onViewClicked'");
    target.infoCkHead = Utils.castView(view, R.id.info_ck_head, "field 'infoCkHead'", CircleImageView.class);
    infoCkHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ck_nike, "field 'infoCkNike' and method 'onViewClicked'");
    target.infoCkNike = Utils.castView(view, R.id.info_ck_nike, "field 'infoCkNike'", AutoLinearLayout.class);
    infoCkNikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ck_qm, "field 'infoCkQm' and method 'onViewClicked'");
    target.infoCkQm = Utils.castView(view, R.id.info_ck_qm, "field 'infoCkQm'", AutoLinearLayout.class);
    infoCkQmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ck_xb, "field 'infoCkXb' and method 'onViewClicked'");
    target.infoCkXb = Utils.castView(view, R.id.info_ck_xb, "field 'infoCkXb'", AutoLinearLayout.class);
    infoCkXbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ck_dq, "field 'infoCkDq' and method 'onViewClicked'");
    target.infoCkDq = Utils.castView(view, R.id.info_ck_dq, "field 'infoCkDq'", AutoLinearLayout.class);
    infoCkDqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoIvDq = Utils.findRequiredViewAsType(source, R.id.info_iv_dq, "field 'infoIvDq'", TextView.class);
    target.infoNikename = Utils.findRequiredViewAsType(source, R.id.info_nikename, "field 'infoNikename'", TextView.class);
    target.infoSig = Utils.findRequiredViewAsType(source, R.id.info_sig, "field 'infoSig'", TextView.class);
    target.infoNannv = Utils.findRequiredViewAsType(source, R.id.info_nannv, "field 'infoNannv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Clearing target first makes any later call throw here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.infoCkHead = null;
    target.infoCkNike = null;
    target.infoCkQm = null;
    target.infoCkXb = null;
    target.infoCkDq = null;
    target.infoIvDq = null;
    target.infoNikename = null;
    target.infoSig = null;
    target.infoNannv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    infoCkHeadView.setOnClickListener(null);
    infoCkHeadView = null;
    infoCkNikeView.setOnClickListener(null);
    infoCkNikeView = null;
    infoCkQmView.setOnClickListener(null);
    infoCkQmView = null;
    infoCkXbView.setOnClickListener(null);
    infoCkXbView = null;
    infoCkDqView.setOnClickListener(null);
    infoCkDqView = null;
  }
}
