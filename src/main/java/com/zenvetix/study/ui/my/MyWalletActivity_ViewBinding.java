/*
 * Binds MyWalletActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each view by id, casts it to the field's declared type and stores it on the
 * target. For the nine clickable views it also keeps the view and attaches a debouncing listener
 * that forwards to target.onViewClicked. unbind reverses this by clearing every target field and
 * detaching each stored listener, and it may run only once per binding.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks this binding as already
   * released.
   */
  private MyWalletActivity target;

  /**
   * Each *ClickView field keeps the view that got a listener, so unbind can detach it after the
   * target's own fields have been cleared.
   */
  private View ivBackClickView;

  private View walletCkYiClickView;

  private View walletCkErClickView;

  private View walletCkSanClickView;

  private View walletCkSiClickView;

  private View walletCkWuClickView;

  private View walletCkLiuClickView;

  private View walletCkQiClickView;

  private View walletCkBaClickView;

  /**
   * Uses the window's decor view as the search root, so every id is resolved against the
   * activity's whole view tree; the content view must already be set.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every listed id must exist under source; findRequiredView throws when one is missing, and its
   * message names the field and method given in the description string.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so a single lookup serves the typed field, the
    // saved reference for unbind and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so rapid taps
    // reach onViewClicked once; p0 is the tapped view, and its id selects the switch case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable only need the typed lookup, with no saved reference or
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet_ck_yi, "field 'walletCkYi' and method 'onViewClicked'");
    target.walletCkYi = Utils.castView(view, R.id.wallet_ck_yi, "field 'walletCkYi'", AutoLinearLayout.class);
    walletCkYiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ck_er, "field 'walletCkEr' and method 'onViewClicked'");
    target.walletCkEr = Utils.castView(view, R.id.wallet_ck_er, "field 'walletCkEr'", AutoLinearLayout.class);
    walletCkErClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ck_san, "field 'walletCkSan' and method 'onViewClicked'");
    target.walletCkSan = Utils.castView(view, R.id.wallet_ck_san, "field 'walletCkSan'", AutoLinearLayout.class);
    walletCkSanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image fields are interleaved with the clickable rows but are bound the same way as the text
    // fields, by lookup and cast only.
    target.walletIvYi = Utils.findRequiredViewAsType(source, R.id.wallet_iv_yi, "field 'walletIvYi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wallet_ck_si, "field 'walletCkSi' and method 'onViewClicked'");
    target.walletCkSi = Utils.castView(view, R.id.wallet_ck_si, "field 'walletCkSi'", AutoRelativeLayout.class);
    walletCkSiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletIvEr = Utils.findRequiredViewAsType(source, R.id.wallet_iv_er, "field 'walletIvEr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wallet_ck_wu, "field 'walletCkWu' and method 'onViewClicked'");
    target.walletCkWu = Utils.castView(view, R.id.wallet_ck_wu, "field 'walletCkWu'", AutoRelativeLayout.class);
    walletCkWuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletIvSan = Utils.findRequiredViewAsType(source, R.id.wallet_iv_san, "field 'walletIvSan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wallet_ck_liu, "field 'walletCkLiu' and method 'onViewClicked'");
    target.walletCkLiu = Utils.castView(view, R.id.wallet_ck_liu, "field 'walletCkLiu'", AutoRelativeLayout.class);
    walletCkLiuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletIvSi = Utils.findRequiredViewAsType(source, R.id.wallet_iv_si, "field 'walletIvSi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wallet_ck_qi, "field 'walletCkQi' and method 'onViewClicked'");
    target.walletCkQi = Utils.castView(view, R.id.wallet_ck_qi, "field 'walletCkQi'", AutoRelativeLayout.class);
    walletCkQiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletIvMld = Utils.findRequiredViewAsType(source, R.id.wallet_iv_mld, "field 'walletIvMld'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wallet_ck_ba, "field 'walletCkBa' and method 'onViewClicked'");
    target.walletCkBa = Utils.castView(view, R.id.wallet_ck_ba, "field 'walletCkBa'", AutoRelativeLayout.class);
    walletCkBaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.walletIvDuoyu = Utils.findRequiredViewAsType(source, R.id.wallet_iv_duoyu, "field 'walletIvDuoyu'", ImageView.class);
    target.qianZong = Utils.findRequiredViewAsType(source, R.id.qian_zong, "field 'qianZong'", TextView.class);
    target.qianYue = Utils.findRequiredViewAsType(source, R.id.qian_yue, "field 'qianYue'", TextView.class);
    target.qianJinb = Utils.findRequiredViewAsType(source, R.id.qian_jinb, "field 'qianJinb'", TextView.class);
    target.qianJintubi = Utils.findRequiredViewAsType(source, R.id.qian_jintubi, "field 'qianJintubi'", TextView.class);
    target.qianYouhuijuan = Utils.findRequiredViewAsType(source, R.id.qian_youhuijuan, "field 'qianYouhuijuan'", TextView.class);
    target.qianMld = Utils.findRequiredViewAsType(source, R.id.qian_mld, "field 'qianMld'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call finds target null and throws, so double unbinding fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity first, then clears the activity's fields
    // through the local copy.
    this.target = null;

    // Clears every view reference held by the activity so those views are not reachable through it
    // after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.walletCkYi = null;
    target.walletCkEr = null;
    target.walletCkSan = null;
    target.walletIvYi = null;
    target.walletCkSi = null;
    target.walletIvEr = null;
    target.walletCkWu = null;
    target.walletIvSan = null;
    target.walletCkLiu = null;
    target.walletIvSi = null;
    target.walletCkQi = null;
    target.walletIvMld = null;
    target.walletCkBa = null;
    target.walletIvDuoyu = null;
    target.qianZong = null;
    target.qianYue = null;
    target.qianJinb = null;
    target.qianJintubi = null;
    target.qianYouhuijuan = null;
    target.qianMld = null;

    // Listeners are removed through the saved views because the matching target fields are already
    // null; each listener captures target, so a listener left attached would keep the activity
    // reachable from its view.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    walletCkYiClickView.setOnClickListener(null);
    walletCkYiClickView = null;
    walletCkErClickView.setOnClickListener(null);
    walletCkErClickView = null;
    walletCkSanClickView.setOnClickListener(null);
    walletCkSanClickView = null;
    walletCkSiClickView.setOnClickListener(null);
    walletCkSiClickView = null;
    walletCkWuClickView.setOnClickListener(null);
    walletCkWuClickView = null;
    walletCkLiuClickView.setOnClickListener(null);
    walletCkLiuClickView = null;
    walletCkQiClickView.setOnClickListener(null);
    walletCkQiClickView = null;
    walletCkBaClickView.setOnClickListener(null);
    walletCkBaClickView = null;
  }
}
