/*
 * Looks up MsgDialog's views by id under a root view, stores them in the dialog's fields and
 * routes clicks on three of them to MsgDialog.onViewClicked. The clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind then clears both those and the
 * dialog's fields, and may run only once.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;
import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

public class MsgDialog_ViewBinding implements Unbinder {
  private MsgDialog target;

  private View view7f090921;

  private View view7f090498;

  private View view7f0905cf;

  public MsgDialog_ViewBinding(MsgDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MsgDialog_ViewBinding(final MsgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing; the text only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.xl, "field 'xl' and method 'onViewClicked'");
    target.xl = Utils.castView(view, R.id.xl, "field 'xl'", ImageView.class);
    view7f090921 = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled; all three
    // views share onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgInputEt = Utils.findRequiredViewAsType(source, R.id.msg_input_et, "field 'msgInputEt'", EmojiconEditText.class);
    view = Utils.findRequiredView(source, R.id.msg_input_bt, "field 'msgInputBt' and method 'onViewClicked'");
    target.msgInputBt = Utils.castView(view, R.id.msg_input_bt, "field 'msgInputBt'", TextView.class);
    view7f090498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZong = Utils.findRequiredViewAsType(source, R.id.et_zong, "field 'etZong'", AutoRelativeLayout.class);
    target.txtEmojicon = Utils.findRequiredViewAsType(source, R.id.txtEmojicon, "field 'txtEmojicon'", EmojiconTextView.class);
    target.biaozhi = Utils.findRequiredViewAsType(source, R.id.biaozhi, "field 'biaozhi'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rl_layout' and method 'onViewClicked'");
    target.rl_layout = Utils.castView(view, R.id.rl_layout, "field 'rl_layout'", AutoRelativeLayout.class);
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgDialog target = this.target;
    // A second call throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xl = null;
    target.msgInputEt = null;
    target.msgInputBt = null;
    target.etZong = null;
    target.txtEmojicon = null;
    target.biaozhi = null;
    target.rl_layout = null;

    view7f090921.setOnClickListener(null);
    view7f090921 = null;
    view7f090498.setOnClickListener(null);
    view7f090498 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
  }
}
