/*
 * Connects a WithdrawalActivity to the views of its layout and sends their clicks back to it, as a
 * ButterKnife Unbinder. The two-argument constructor looks up each id under a root view, casts the
 * view to its field type and stores it on the activity. The four clickable views are also kept in
 * fields of this object, so their listeners can be removed later. unbind clears the activity's
 * fields and those listeners, and it may be called only once per instance.
 */
package com.zenvetix.study.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private WithdrawalActivity target;

  /**
   * This field and the next three keep the four clickable views, so unbind can still detach their
   * listeners after the matching activity fields have been nulled.
   */
  private View viewIvBack;

  private View viewTixianQuanbu;

  private View viewTixianGz;

  private View viewTixianQd;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found; the content view must already be set, or the required lookups below throw.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field when the id is absent or
   * the view has another type, so a layout change fails here at bind time instead of as a later
   * NullPointerException.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched once as a plain View and then cast, so one instance receives
    // both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All four listeners forward to the single onViewClicked, which must tell the sources apart by
    // view id; the debouncing base class drops further clicks on any debounced view until the main
    // thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.titleLayoutBg = Utils.findRequiredViewAsType(source, R.id.title_layout_bg, "field 'titleLayoutBg'", AutoRelativeLayout.class);
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixian_money, "field 'tixianMoney'", TextView.class);
    target.tixianMoneyZd = Utils.findRequiredViewAsType(source, R.id.tixian_money_zd, "field 'tixianMoneyZd'", TextView.class);
    target.tixianEt = Utils.findRequiredViewAsType(source, R.id.tixian_et, "field 'tixianEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tixian_quanbu, "field 'tixianQuanbu' and method 'onViewClicked'");
    target.tixianQuanbu = Utils.castView(view, R.id.tixian_quanbu, "field 'tixianQuanbu'", TextView.class);
    viewTixianQuanbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio buttons and their group are only bound; no checked-change listener is set here.
    target.tixianRbYi = Utils.findRequiredViewAsType(source, R.id.tixian_rb_yi, "field 'tixianRbYi'", RadioButton.class);
    target.tixianRbEr = Utils.findRequiredViewAsType(source, R.id.tixian_rb_er, "field 'tixianRbEr'", RadioButton.class);
    target.tixianRg = Utils.findRequiredViewAsType(source, R.id.tixian_rg, "field 'tixianRg'", RadioGroup.class);
    target.tixianEtZhifu = Utils.findRequiredViewAsType(source, R.id.tixian_et_zhifu, "field 'tixianEtZhifu'", EditText.class);
    target.tixianEtName = Utils.findRequiredViewAsType(source, R.id.tixian_et_name, "field 'tixianEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tixian_gz, "field 'tixianGz' and method 'onViewClicked'");
    target.tixianGz = Utils.castView(view, R.id.tixian_gz, "field 'tixianGz'", TextView.class);
    viewTixianGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixian_qd, "field 'tixianQd' and method 'onViewClicked'");
    target.tixianQd = Utils.castView(view, R.id.tixian_qd, "field 'tixianQd'", TextView.class);
    viewTixianQd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zhifubaobujuYi = Utils.findRequiredViewAsType(source, R.id.zhifubaobuju_yi, "field 'zhifubaobujuYi'", AutoLinearLayout.class);
    target.zhifubaobujuEr = Utils.findRequiredViewAsType(source, R.id.zhifubaobuju_er, "field 'zhifubaobujuEr'", AutoLinearLayout.class);
  }

  /**
   * Undoes the constructor: first the activity's view fields, then the stored click listeners.
   */
  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released with the window even if the
    // activity object lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.titleLayoutBg = null;
    target.tixianMoney = null;
    target.tixianMoneyZd = null;
    target.tixianEt = null;
    target.tixianQuanbu = null;
    target.tixianRbYi = null;
    target.tixianRbEr = null;
    target.tixianRg = null;
    target.tixianEtZhifu = null;
    target.tixianEtName = null;
    target.tixianGz = null;
    target.tixianQd = null;
    target.zhifubaobujuYi = null;
    target.zhifubaobujuEr = null;

    // The listeners hold the activity, so detaching them keeps a late click from reaching
    // onViewClicked after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTixianQuanbu.setOnClickListener(null);
    viewTixianQuanbu = null;
    viewTixianGz.setOnClickListener(null);
    viewTixianGz = null;
    viewTixianQd.setOnClickListener(null);
    viewTixianQd = null;
  }
}
