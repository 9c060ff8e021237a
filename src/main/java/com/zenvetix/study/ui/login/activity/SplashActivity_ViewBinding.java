/*
 * Finds the required iv_splash view and stores it in the activity's ivSplash field. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set.
 */
package com.zenvetix.study.ui.login.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds the splash image; unbind drops the reference.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplash = null;
  }
}
