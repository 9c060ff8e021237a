/*
 * Wires InvoiceActivity's view fields and click handling. The single-argument constructor uses the
 * window's decor view as the root. The two-argument constructor finds each required view, casts it
 * into the matching activity field and, for the seven clickable ids, installs a debouncing
 * listener that forwards to onViewClicked. The clickable views are kept in private fields so
 * unbind can remove their listeners after it clears the activity's fields; unbind can run only
 * once.
 */
package com.zenvetix.study.ui.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class InvoiceActivity_ViewBinding implements Unbinder {
  private InvoiceActivity target;

  /**
   * These hold the views that got click listeners; iv_back, btn_submit and btn_no have no activity
   * field, so only these fields keep them for unbind.
   */
  private View rlAddressClick;
  private View check1Click;
  private View check2Click;
  private View tvTypeClick;
  private View ivBackClick;
  private View btnSubmitClick;
  private View btnNoClick;

  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // The decor view is the window's root, so any id in the activity layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required id that is missing or has the wrong type makes construction throw, with the
   * description string naming the field or method.
   */
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", AutoRelativeLayout.class);
    // Views that are both a field and a click target are found once, cast for the field and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoRelativeLayout.class);
    rlAddressClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check1, "field 'check1' and method 'onViewClicked'");
    target.check1 = Utils.castView(view, R.id.cb_check1, "field 'check1'", CheckBox.class);
    check1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check2, "field 'check2' and method 'onViewClicked'");
    target.check2 = Utils.castView(view, R.id.cb_check2, "field 'check2'", CheckBox.class);
    check2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click listener are found and cast in one step.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeader = Utils.findRequiredViewAsType(source, R.id.et_header, "field 'etHeader'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'etBankNo'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etCompanyMobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'etCompanyMobile'", EditText.class);
    // A click target only, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onViewClicked'");
    btnNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding detached views after unbind.
    target.tvTitle = null;
    target.ivImage = null;
    target.tvOrderNo = null;
    target.tvAmount = null;
    target.rlCompany = null;
    target.rlAddress = null;
    target.check1 = null;
    target.check2 = null;
    target.mobile = null;
    target.etMobile = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.tvType = null;
    target.etHeader = null;
    target.etBank = null;
    target.etBankNo = null;
    target.etAddress = null;
    target.etCompanyMobile = null;

    // The anonymous listeners capture target, so removing them ends the views' references to the
    // activity.
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    check1Click.setOnClickListener(null);
    check1Click = null;
    check2Click.setOnClickListener(null);
    check2Click = null;
    tvTypeClick.setOnClickListener(null);
    tvTypeClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    btnNoClick.setOnClickListener(null);
    btnNoClick = null;
  }
}
