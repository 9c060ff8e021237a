/*
 * Assigns CallDialog's twelve annotated fields to views found by id. Clicks on four of those views
 * are routed to the single onViewClicked method. Each clickable view also gets its own reference
 * here, so unbind can remove its listener as well as null the dialog field. Each listener is a
 * DebouncingOnClickListener, which ignores a click that arrives before a reset posted to the main
 * thread has run. This keeps a fast double tap from reaching onViewClicked twice.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallDialog_ViewBinding implements Unbinder {
  private CallDialog target;

  /**
   * These four references exist only so that unbind can detach the click listeners. The dialog's
   * own fields are nulled separately.
   */
  private View callDialogIvView;
  private View callDialogCkGuaduanView;
  private View callDialogJieshouView;
  private View callDialogGuaduanView;

  @UiThread
  public CallDialog_ViewBinding(CallDialog target) {
    // Looks views up in the dialog's decor view. CallDialog.onCreate calls ButterKnife.bind only
    // after setContentView, so the views exist by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallDialog_ViewBinding(final CallDialog target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the raw view also hosts the click
    // listener. A missing id, or a view of the wrong class, throws an error naming the quoted
    // field and method.
    view = Utils.findRequiredView(source, R.id.call_dialog_iv, "field 'callDialogIv' and method 'onViewClicked'");
    target.callDialogIv = Utils.castView(view, R.id.call_dialog_iv, "field 'callDialogIv'", ImageView.class);
    callDialogIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.callDialogIvHead = Utils.findRequiredViewAsType(source, R.id.call_dialog_iv_head, "field 'callDialogIvHead'", CircleImageView.class);
    target.callDialogTvName = Utils.findRequiredViewAsType(source, R.id.call_dialog_tv_name, "field 'callDialogTvName'", TextView.class);
    target.callDialogTvTime = Utils.findRequiredViewAsType(source, R.id.call_dialog_tv_time, "field 'callDialogTvTime'", TextView.class);
    target.callDialogCkJy = Utils.findRequiredViewAsType(source, R.id.call_dialog_ck_jy, "field 'callDialogCkJy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.call_dialog_ck_guaduan, "field 'callDialogCkGuaduan' and method 'onViewClicked'");
    target.callDialogCkGuaduan = Utils.castView(view, R.id.call_dialog_ck_guaduan, "field 'callDialogCkGuaduan'", AutoLinearLayout.class);
    callDialogCkGuaduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.callDialogCkMiamti = Utils.findRequiredViewAsType(source, R.id.call_dialog_ck_miamti, "field 'callDialogCkMiamti'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.call_dialog_jieshou, "field 'callDialogJieshou' and method 'onViewClicked'");
    target.callDialogJieshou = Utils.castView(view, R.id.call_dialog_jieshou, "field 'callDialogJieshou'", AutoLinearLayout.class);
    callDialogJieshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_dialog_guaduan, "field 'callDialogGuaduan' and method 'onViewClicked'");
    target.callDialogGuaduan = Utils.castView(view, R.id.call_dialog_guaduan, "field 'callDialogGuaduan'", AutoLinearLayout.class);
    callDialogGuaduanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layouts switched between by the dialog's type and by accept.
    target.bujuYi = Utils.findRequiredViewAsType(source, R.id.buju_yi, "field 'bujuYi'", AutoLinearLayout.class);
    target.bujuEr = Utils.findRequiredViewAsType(source, R.id.buju_er, "field 'bujuEr'", AutoLinearLayout.class);
    target.tvGuaduan = Utils.findRequiredViewAsType(source, R.id.tv_guaduan, "field 'tvGuaduan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallDialog target = this.target;
    // Unbinding is single use. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references after unbinding.
    target.callDialogIv = null;
    target.callDialogIvHead = null;
    target.callDialogTvName = null;
    target.callDialogTvTime = null;
    target.callDialogCkJy = null;
    target.callDialogCkGuaduan = null;
    target.callDialogCkMiamti = null;
    target.callDialogJieshou = null;
    target.callDialogGuaduan = null;
    target.bujuYi = null;
    target.bujuEr = null;
    target.tvGuaduan = null;

    // Each anonymous listener holds the final target, so removing the listeners also drops the
    // views' path back to the dialog.
    callDialogIvView.setOnClickListener(null);
    callDialogIvView = null;
    callDialogCkGuaduanView.setOnClickListener(null);
    callDialogCkGuaduanView = null;
    callDialogJieshouView.setOnClickListener(null);
    callDialogJieshouView = null;
    callDialogGuaduanView.setOnClickListener(null);
    callDialogGuaduanView = null;
  }
}
