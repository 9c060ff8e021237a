/*
 * Connects the pay-success layout to its activity: the constructor fills three TextView fields and
 * gives three views debounced click listeners, and unbind undoes both. Every lookup is required,
 * so the layout must hold each id or construction fails at the first missing one. The three
 * clickable views are kept here only so unbind can detach the listeners it attached.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds PaySucceedActivity's texts and sends its three buttons to onViewClicked(View).
 */
public class PaySucceedActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then also marks the binding as already cleared.
     */
    private PaySucceedActivity target;

    private View ivBackView;

    private View tvLookOrderView;

    private View tvBackShopView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // A debounced listener, so a quick double tap reaches onViewClicked once rather than
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_look_order, "method 'onViewClicked'");
        tvLookOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_shop, "method 'onViewClicked'");
        tvBackShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySucceedActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvActuallyPaid = null;
        target.tvOrderSn = null;

        // Removing each listener stops taps from reaching an activity whose fields have just been
        // nulled.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvLookOrderView.setOnClickListener(null);
        tvLookOrderView = null;
        tvBackShopView.setOnClickListener(null);
        tvBackShopView = null;
    }
}
