/*
 * Connects AudioArticleFragment's mWebView to the R.id.webView view in the given layout and clears
 * it on unbind. unbind may run only once, because a second call finds target already null and
 * throws IllegalStateException.
 */
package com.zenvetix.study.ui.home.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class AudioArticleFragment_ViewBinding implements Unbinder {
  private AudioArticleFragment target;

  public AudioArticleFragment_ViewBinding(AudioArticleFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    AudioArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
