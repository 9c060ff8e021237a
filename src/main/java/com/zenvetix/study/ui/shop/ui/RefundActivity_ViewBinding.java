/*
 * Connects RefundActivity's annotated fields and its click handler to the views of a layout. The
 * constructor looks up each view by ID, failing when a required one is absent, writes it into the
 * activity's fields, and sends clicks on five views to onViewClicked. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it may run only once per
 * binding.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class RefundActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the bindings as cleared.
     */
    private RefundActivity target;

    /**
     * These five fields keep the clickable views, in the order iv_back, tv_type1, tv_type2,
     * tv_type3 and btn_confirm, so that unbind can detach their listeners.
     */
    private View view7f090321;
    private View view7f090871;
    private View view7f090872;
    private View view7f090873;
    private View view7f090107;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // Uses the window's decor view as the root, so IDs are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090321 = view;
        // A debouncing listener keeps a burst of rapid taps from reaching onViewClicked more than
        // once, and it passes the tapped view on so the switch there can branch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type1, "method 'onViewClicked'");
        view7f090871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type2, "method 'onViewClicked'");
        view7f090872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type3, "method 'onViewClicked'");
        view7f090873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The type views are looked up a second time for the tabs list; listing them in this order
        // makes list position 0, 1, 2 match the refund type index.
        target.tabs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tabs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tabs'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tabs'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // A second call to unbind throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.rvTabs = null;
        target.tvAmount = null;
        target.tvType = null;
        target.tvIntegral = null;
        target.tvBalance = null;
        target.tvStatus = null;
        target.etRemark = null;
        target.rvImg = null;
        target.tabs = null;

        // Detaching the listeners stops these views from calling into the activity once the
        // bindings are cleared.
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
        view7f090871.setOnClickListener(null);
        view7f090871 = null;
        view7f090872.setOnClickListener(null);
        view7f090872 = null;
        view7f090873.setOnClickListener(null);
        view7f090873 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
    }
}
