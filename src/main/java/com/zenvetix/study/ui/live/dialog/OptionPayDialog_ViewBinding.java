/*
 * Binds OptionPayDialog's twelve view fields to layout views by id and sends clicks on
 * optionPayTvEr, optionPayTvSan and optionPayTvSi to the dialog's onViewClicked. Those three views
 * are held in private fields so unbind can remove their listeners. unbind also nulls every bound
 * field in the dialog and throws if called a second time.
 */
package com.zenvetix.study.ui.live.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class OptionPayDialog_ViewBinding implements Unbinder {
  private OptionPayDialog target;

  private View view7f0904f5;

  private View view7f0904f6;

  private View view7f0904f7;

  public OptionPayDialog_ViewBinding(OptionPayDialog target) {
    // Uses the dialog window's decor view as root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not of the named type, so a layout
   * change surfaces here at bind time rather than as a null later.
   */
  public OptionPayDialog_ViewBinding(final OptionPayDialog target, View source) {
    this.target = target;

    View view;
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", RadioButton.class);
    target.zhifubao = Utils.findRequiredViewAsType(source, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
    target.xuanze = Utils.findRequiredViewAsType(source, R.id.xuanze, "field 'xuanze'", RadioGroup.class);
    target.optionPayTvYi = Utils.findRequiredViewAsType(source, R.id.option_pay_tv_yi, "field 'optionPayTvYi'", TextView.class);
    target.optionPaySwc = Utils.findRequiredViewAsType(source, R.id.option_pay_swc, "field 'optionPaySwc'", Switch.class);
    target.ivYi = Utils.findRequiredViewAsType(source, R.id.iv_yi, "field 'ivYi'", ImageView.class);
    target.ivEr = Utils.findRequiredViewAsType(source, R.id.iv_er, "field 'ivEr'", ImageView.class);
    target.optionPayCk = Utils.findRequiredViewAsType(source, R.id.option_pay_ck, "field 'optionPayCk'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.option_pay_tv_er, "field 'optionPayTvEr' and method 'onViewClicked'");
    target.optionPayTvEr = Utils.castView(view, R.id.option_pay_tv_er, "field 'optionPayTvEr'", TextView.class);
    view7f0904f5 = view;
    // The agreement text is wired like the other two; onViewClicked branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_pay_tv_san, "field 'optionPayTvSan' and method 'onViewClicked'");
    target.optionPayTvSan = Utils.castView(view, R.id.option_pay_tv_san, "field 'optionPayTvSan'", TextView.class);
    view7f0904f6 = view;
    // Debouncing ignores a repeat click arriving before the prior one is handled, which keeps a
    // double tap on the confirm text from sending the payment choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_pay_tv_si, "field 'optionPayTvSi' and method 'onViewClicked'");
    target.optionPayTvSi = Utils.castView(view, R.id.option_pay_tv_si, "field 'optionPayTvSi'", TextView.class);
    view7f0904f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionPayDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixin = null;
    target.zhifubao = null;
    target.xuanze = null;
    target.optionPayTvYi = null;
    target.optionPaySwc = null;
    target.ivYi = null;
    target.ivEr = null;
    target.optionPayCk = null;
    target.optionPayTvEr = null;
    target.optionPayTvSan = null;
    target.optionPayTvSi = null;
    target.yue = null;

    // Listeners are removed from the kept views, since the dialog's own fields were already nulled
    // above.
    view7f0904f5.setOnClickListener(null);
    view7f0904f5 = null;
    view7f0904f6.setOnClickListener(null);
    view7f0904f6 = null;
    view7f0904f7.setOnClickListener(null);
    view7f0904f7 = null;
  }
}
