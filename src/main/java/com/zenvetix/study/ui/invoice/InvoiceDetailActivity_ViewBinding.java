/*
 * Connects InvoiceDetailActivity's annotated fields and click handler to the views in its layout.
 * The constructor finds each view by id under a root view, assigns it to the matching activity
 * field, and attaches debounced click listeners to the back, change and revoke views. All three
 * listeners forward to the activity's single onViewClicked method. The three clickable views are
 * kept so that unbind can detach their listeners and then clear every field it set; unbind may run
 * only once per binding.
 */
package com.zenvetix.study.ui.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    private InvoiceDetailActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners later.
     */
    private View ivBackView;
    private View btnChangeView;
    private View btnRevokeView;

    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
        // Uses the activity window's decor view as the root, so every id below is looked up in the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted field name goes into that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'", TextView.class);
        target.tvInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.tv_invoice_header, "field 'tvInvoiceHeader'", TextView.class);
        target.tvInvoiceNo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_no, "field 'tvInvoiceNo'", TextView.class);
        target.tvInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'", TextView.class);
        target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
        target.tvApplyData = Utils.findRequiredViewAsType(source, R.id.tv_apply_data, "field 'tvApplyData'", TextView.class);
        target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", AutoRelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", AutoRelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view;
        // Unlike the field lookups, this only has to find a View, because it is used just for its
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the current one
        // has been handled, so fast double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The change and revoke buttons get the same kind of listener and the same target method;
        // onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
        btnChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_revoke, "method 'onViewClicked'");
        btnRevokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceDetailActivity target = this.target;
        // A second unbind throws here instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding drops its own reference to the activity as
        // well.
        this.target = null;

        target.tvTitle = null;
        target.tvStatus = null;
        target.tvStatusName = null;
        target.ivImage = null;
        target.tvInvoiceTitle = null;
        target.tvInvoiceHeader = null;
        target.tvInvoiceNo = null;
        target.tvInvoiceAmount = null;
        target.tvInvoiceContent = null;
        target.tvApplyData = null;
        target.rlCompany = null;
        target.rlAddress = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvAddress = null;

        // Each anonymous listener captures the activity, so the listeners are removed to stop the
        // views from keeping it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
        btnRevokeView.setOnClickListener(null);
        btnRevokeView = null;
    }
}
