/*
 * Looks up every annotated view of a LiveSettingDialog in a root view, stores each one into the
 * dialog's fields, and wires the five filter tiles to the dialog's onViewClicked. unbind reverses
 * this: it nulls each bound field of the dialog and removes the five click listeners, and it may
 * run only once. Each required lookup throws when its id is missing from the layout or, for typed
 * lookups, when the view has another class, so the root must already hold the dialog's content.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveSettingDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call and throws.
   */
  private LiveSettingDialog target;

  /**
   * The five viewRl fields keep the clicked tiles only so unbind can detach their listeners after
   * the dialog's own fields are cleared.
   */
  private View viewRlBz;

  private View viewRlFn;

  private View viewRlHj;

  private View viewRlLd;

  private View viewRlLm;

  public LiveSettingDialog_ViewBinding(LiveSettingDialog target) {
    // The dialog window's decor view is the lookup root, so this form works only once the dialog's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveSettingDialog_ViewBinding(final LiveSettingDialog target, View source) {
    this.target = target;

    // Reused holder for each clickable view between lookup, cast and listener attachment.
    View view;
    target.skMp = Utils.findRequiredViewAsType(source, R.id.sk_mp, "field 'skMp'", AppCompatSeekBar.class);
    target.skMb = Utils.findRequiredViewAsType(source, R.id.sk_mb, "field 'skMb'", AppCompatSeekBar.class);
    target.scJx = Utils.findRequiredViewAsType(source, R.id.sc_jx, "field 'scJx'", Switch.class);
    target.skMkf = Utils.findRequiredViewAsType(source, R.id.sk_mkf, "field 'skMkf'", Switch.class);
    target.tvLj = Utils.findRequiredViewAsType(source, R.id.tv_lj, "field 'tvLj'", TextView.class);
    target.ivBz = Utils.findRequiredViewAsType(source, R.id.iv_bz, "field 'ivBz'", CircleImageView.class);
    // Clickable ids are fetched untyped first, so the same view can be cast into the field and
    // also kept for unbind; the message names both the field and the method for the failure text.
    view = Utils.findRequiredView(source, R.id.rl_bz, "field 'rlBz' and method 'onViewClicked'");
    target.rlBz = Utils.castView(view, R.id.rl_bz, "field 'rlBz'", AutoRelativeLayout.class);
    viewRlBz = view;
    // The debounced listener forwards to onViewClicked, which switches on the view id to pick the
    // filter; the same body repeats for rl_fn, rl_hj, rl_ld and rl_lm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFn = Utils.findRequiredViewAsType(source, R.id.iv_fn, "field 'ivFn'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fn, "field 'rlFn' and method 'onViewClicked'");
    target.rlFn = Utils.castView(view, R.id.rl_fn, "field 'rlFn'", AutoRelativeLayout.class);
    viewRlFn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHj = Utils.findRequiredViewAsType(source, R.id.iv_hj, "field 'ivHj'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hj, "field 'rlHj' and method 'onViewClicked'");
    target.rlHj = Utils.castView(view, R.id.rl_hj, "field 'rlHj'", AutoRelativeLayout.class);
    viewRlHj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLd = Utils.findRequiredViewAsType(source, R.id.iv_ld, "field 'ivLd'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ld, "field 'rlLd' and method 'onViewClicked'");
    target.rlLd = Utils.castView(view, R.id.rl_ld, "field 'rlLd'", AutoRelativeLayout.class);
    viewRlLd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLm = Utils.findRequiredViewAsType(source, R.id.iv_lm, "field 'ivLm'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lm, "field 'rlLm' and method 'onViewClicked'");
    target.rlLm = Utils.castView(view, R.id.rl_lm, "field 'rlLm'", AutoRelativeLayout.class);
    viewRlLm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mopiTv = Utils.findRequiredViewAsType(source, R.id.mopi_tv, "field 'mopiTv'", TextView.class);
    target.meibaiTv = Utils.findRequiredViewAsType(source, R.id.meibai_tv, "field 'meibaiTv'", TextView.class);
    // The markers and the remaining layouts below are bound as fields only and get no listener
    // here.
    target.xuanzhongyi = Utils.findRequiredViewAsType(source, R.id.xuanzhongyi, "field 'xuanzhongyi'", ImageView.class);
    target.rlBzIv = Utils.findRequiredViewAsType(source, R.id.rl_bz_iv, "field 'rlBzIv'", AutoRelativeLayout.class);
    target.xuanzhonger = Utils.findRequiredViewAsType(source, R.id.xuanzhonger, "field 'xuanzhonger'", ImageView.class);
    target.rlFennei = Utils.findRequiredViewAsType(source, R.id.rl_fennei, "field 'rlFennei'", AutoRelativeLayout.class);
    target.xuanzhongsan = Utils.findRequiredViewAsType(source, R.id.xuanzhongsan, "field 'xuanzhongsan'", ImageView.class);
    target.rlHuaijiu = Utils.findRequiredViewAsType(source, R.id.rl_huaijiu, "field 'rlHuaijiu'", AutoRelativeLayout.class);
    target.xuanzhongsi = Utils.findRequiredViewAsType(source, R.id.xuanzhongsi, "field 'xuanzhongsi'", ImageView.class);
    target.rlLandiao = Utils.findRequiredViewAsType(source, R.id.rl_landiao, "field 'rlLandiao'", AutoRelativeLayout.class);
    target.xuanzhongwu = Utils.findRequiredViewAsType(source, R.id.xuanzhongwu, "field 'xuanzhongwu'", ImageView.class);
    target.rlLangman = Utils.findRequiredViewAsType(source, R.id.rl_langman, "field 'rlLangman'", AutoRelativeLayout.class);
    // The mengban views are stored as plain View, so no class check applies to them.
    target.mengbanyi = Utils.findRequiredView(source, R.id.mengbanyi, "field 'mengbanyi'");
    target.mengbaner = Utils.findRequiredView(source, R.id.mengbaner, "field 'mengbaner'");
    target.mengbansan = Utils.findRequiredView(source, R.id.mengbansan, "field 'mengbansan'");
    target.mengbansi = Utils.findRequiredView(source, R.id.mengbansi, "field 'mengbansi'");
    target.mengbanwu = Utils.findRequiredView(source, R.id.mengbanwu, "field 'mengbanwu'");
  }

  @Override
  public void unbind() {
    LiveSettingDialog target = this.target;
    // Throws on a repeated unbind instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the dialog's references to its views; any dialog handler
    // that runs afterwards sees nulls.
    target.skMp = null;
    target.skMb = null;
    target.scJx = null;
    target.skMkf = null;
    target.tvLj = null;
    target.ivBz = null;
    target.rlBz = null;
    target.ivFn = null;
    target.rlFn = null;
    target.ivHj = null;
    target.rlHj = null;
    target.ivLd = null;
    target.rlLd = null;
    target.ivLm = null;
    target.rlLm = null;
    target.mopiTv = null;
    target.meibaiTv = null;
    target.xuanzhongyi = null;
    target.rlBzIv = null;
    target.xuanzhonger = null;
    target.rlFennei = null;
    target.xuanzhongsan = null;
    target.rlHuaijiu = null;
    target.xuanzhongsi = null;
    target.rlLandiao = null;
    target.xuanzhongwu = null;
    target.rlLangman = null;
    target.mengbanyi = null;
    target.mengbaner = null;
    target.mengbansan = null;
    target.mengbansi = null;
    target.mengbanwu = null;

    // Listeners are detached last, through the saved views, since the dialog's rlBz to rlLm fields
    // are already null at this point.
    viewRlBz.setOnClickListener(null);
    viewRlBz = null;
    viewRlFn.setOnClickListener(null);
    viewRlFn = null;
    viewRlHj.setOnClickListener(null);
    viewRlHj = null;
    viewRlLd.setOnClickListener(null);
    viewRlLd = null;
    viewRlLm.setOnClickListener(null);
    viewRlLm = null;
  }
}
