/*
 * Connects PhDialog's annotated fields to views found under a root view and sends clicks on the
 * own-row action view and the second action view to onViewClicked. The one-argument constructor
 * uses the dialog window's decor view as that root, so the content view must already be set.
 * unbind clears every field and both click listeners, and it can run only once per instance.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private PhDialog target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewDialogPhOwnTvSl;

  private View viewWoyaoshangban;

  public PhDialog_ViewBinding(PhDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from the layout or the view is not of the
   * expected type, so layout and field types must stay in step. The two clickable views are found
   * once, cast for their fields and given debouncing listeners that filter rapid repeat clicks
   * before calling onViewClicked.
   */
  public PhDialog_ViewBinding(final PhDialog target, View source) {
    this.target = target;

    View view;
    target.dialogPhRbYi = Utils.findRequiredViewAsType(source, R.id.dialog_ph_rb_yi, "field 'dialogPhRbYi'", RadioButton.class);
    target.dialogPhRbEr = Utils.findRequiredViewAsType(source, R.id.dialog_ph_rb_er, "field 'dialogPhRbEr'", RadioButton.class);
    target.dialogPhRbSan = Utils.findRequiredViewAsType(source, R.id.dialog_ph_rb_san, "field 'dialogPhRbSan'", RadioButton.class);
    target.dialogPhRg = Utils.findRequiredViewAsType(source, R.id.dialog_ph_rg, "field 'dialogPhRg'", RadioGroup.class);
    target.dialogPhRlv = Utils.findRequiredViewAsType(source, R.id.dialog_ph_rlv, "field 'dialogPhRlv'", RecyclerView.class);
    target.dialogPhOwnTv = Utils.findRequiredViewAsType(source, R.id.dialog_ph_own_tv, "field 'dialogPhOwnTv'", TextView.class);
    target.dialogPhOwnIv = Utils.findRequiredViewAsType(source, R.id.dialog_ph_own_iv, "field 'dialogPhOwnIv'", CircleImageView.class);
    target.dialogPhOwnTvName = Utils.findRequiredViewAsType(source, R.id.dialog_ph_own_tv_name, "field 'dialogPhOwnTvName'", TextView.class);
    target.dialogPhOwnJinb = Utils.findRequiredViewAsType(source, R.id.dialog_ph_own_jinb, "field 'dialogPhOwnJinb'", TextView.class);
    target.dialogPhOwnJinbC = Utils.findRequiredViewAsType(source, R.id.dialog_ph_own_jinb_c, "field 'dialogPhOwnJinbC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_ph_own_tv_sl, "field 'dialogPhOwnTvSl' and method 'onViewClicked'");
    target.dialogPhOwnTvSl = Utils.castView(view, R.id.dialog_ph_own_tv_sl, "field 'dialogPhOwnTvSl'", TextView.class);
    viewDialogPhOwnTvSl = view;
    // Clicks pass the clicked view through unchanged, so onViewClicked can tell the sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.woyaoshangban, "field 'woyaoshangban' and method 'onViewClicked'");
    target.woyaoshangban = Utils.castView(view, R.id.woyaoshangban, "field 'woyaoshangban'", TextView.class);
    viewWoyaoshangban = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wusuojubangdan = Utils.findRequiredViewAsType(source, R.id.wusuojubangdan, "field 'wusuojubangdan'", AutoLinearLayout.class);
    target.userBtLl = Utils.findRequiredViewAsType(source, R.id.user_bt_ll, "field 'userBtLl'", AutoLinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    PhDialog target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPhRbYi = null;
    target.dialogPhRbEr = null;
    target.dialogPhRbSan = null;
    target.dialogPhRg = null;
    target.dialogPhRlv = null;
    target.dialogPhOwnTv = null;
    target.dialogPhOwnIv = null;
    target.dialogPhOwnTvName = null;
    target.dialogPhOwnJinb = null;
    target.dialogPhOwnJinbC = null;
    target.dialogPhOwnTvSl = null;
    target.woyaoshangban = null;
    target.wusuojubangdan = null;
    target.userBtLl = null;
    target.tvType = null;

    // Removing the listeners ensures a later click on these views does not call back into the
    // dialog.
    viewDialogPhOwnTvSl.setOnClickListener(null);
    viewDialogPhOwnTvSl = null;
    viewWoyaoshangban.setOnClickListener(null);
    viewWoyaoshangban = null;
  }
}
