/*
 * Connects RealNameActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it to the field's type and assigns it to the activity. It
 * attaches one debouncing listener each to the back, get-code and main buttons, all routed to
 * onViewClicked. unbind reverses this by nulling every field and removing the three listeners, and
 * it may run only once.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Keeps the target and the three clickable views so that unbind can later detach their listeners.
 */
public class RealNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings were already cleared.
   */
  private RealNameActivity target;

  private View ivBackView;

  private View btGetcodeView;

  private View btStarView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * when this runs.
   */
  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is absent from the layout; the description string
   * names the field, and the method if any, in that error.
   */
  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, which stops a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.tow = Utils.findRequiredViewAsType(source, R.id.tow, "field 'tow'", TextView.class);
    // towView is kept as a plain View, so no cast is done.
    target.towView = Utils.findRequiredView(source, R.id.tow_view, "field 'towView'");
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", TextInputEditText.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'inputCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onViewClicked'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modularRealn = Utils.findRequiredViewAsType(source, R.id.modular_realn, "field 'modularRealn'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_star, "field 'btStar' and method 'onViewClicked'");
    target.btStar = Utils.castView(view, R.id.bt_star, "field 'btStar'", Button.class);
    btStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realnameOk = Utils.findRequiredViewAsType(source, R.id.realname_ok, "field 'realnameOk'", ImageView.class);
    target.realnameHead = Utils.findRequiredViewAsType(source, R.id.realname_head, "field 'realnameHead'", AutoLinearLayout.class);
    target.realnameWelcome = Utils.findRequiredViewAsType(source, R.id.realname_welcome, "field 'realnameWelcome'", TextView.class);
    target.realnameWelcomeIv = Utils.findRequiredViewAsType(source, R.id.realname_welcome_iv, "field 'realnameWelcomeIv'", TextView.class);
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.tongguo = Utils.findRequiredViewAsType(source, R.id.tongguo, "field 'tongguo'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.one = null;
    target.tow = null;
    target.towView = null;
    target.inputPhone = null;
    target.codeIv = null;
    target.inputCode = null;
    target.btGetcode = null;
    target.modularRealn = null;
    target.btStar = null;
    target.realnameOk = null;
    target.realnameHead = null;
    target.realnameWelcome = null;
    target.realnameWelcomeIv = null;
    target.phoneIv = null;
    target.tongguo = null;

    // Removing the listeners drops the anonymous classes' hold on the activity along with the view
    // references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btStarView.setOnClickListener(null);
    btStarView = null;
  }
}
