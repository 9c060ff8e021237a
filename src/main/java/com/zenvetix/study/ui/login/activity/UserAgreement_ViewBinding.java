/*
 * Connects UserAgreement to its layout: the title text view and the WebView are looked up by id
 * into the activity's fields. The back icon gets a debounced listener that calls the no-argument
 * onViewClicked. unbind clears those fields and the listener, and may run only once.
 */
package com.zenvetix.study.ui.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class UserAgreement_ViewBinding implements Unbinder {
  private UserAgreement target;

  private View ivBackView;

  /**
   * Binds against the decor view, so the content view must be set first.
   */
  public UserAgreement_ViewBinding(UserAgreement target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAgreement_ViewBinding(final UserAgreement target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mWebView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
