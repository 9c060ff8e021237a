/*
 * Connects a ResetPwdActivity to its layout: the constructor looks up four text views by id and
 * stores them straight into the activity's fields. It then attaches debounced click listeners to
 * the back row, the verification-code button and the confirm button, all routed to one
 * onViewClicked(View), so the activity tells them apart by id. The three clickable views are kept
 * here so unbind can detach their listeners. unbind must run after the constructor and only once;
 * a second call throws.
 */
package com.zenvetix.study.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  private View rlBackView;
  private View btnVerificationCodeView;
  private View btnConfirmView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Each required lookup throws IllegalStateException if the id is absent under source, and the
    // message names the field or method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification_code, "method 'onViewClicked'");
    btnVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A null target means unbind already ran; throwing here turns a second call into an explicit
    // error before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMobile = null;
    target.etCode = null;
    target.etPassword = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnVerificationCodeView.setOnClickListener(null);
    btnVerificationCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
