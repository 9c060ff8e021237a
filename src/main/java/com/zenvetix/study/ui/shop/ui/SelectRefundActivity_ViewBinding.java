/*
 * Connects SelectRefundActivity to its layout. Two plain fields are looked up; the check box and
 * the confirm button are both stored as fields and given click listeners; the back button only
 * gets a listener. Every listener passes the clicked view to onViewClicked. unbind nulls the
 * fields, detaches the three listeners and throws if it is called twice.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

public class SelectRefundActivity_ViewBinding implements Unbinder {
    private SelectRefundActivity target;

    private View view7f090144;
    private View view7f09074a;
    private View view7f090321;

    public SelectRefundActivity_ViewBinding(SelectRefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectRefundActivity_ViewBinding(final SelectRefundActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both roles: castView checks the type for the field, and the same view
        // gets the listener.
        view = Utils.findRequiredView(source, R.id.cb_check, "field 'checkBox' and method 'onViewClicked'");
        target.checkBox = Utils.castView(view, R.id.cb_check, "field 'checkBox'", CheckBox.class);
        view7f090144 = view;
        // The check box has already toggled by the time this fires, which selectAll relies on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f09074a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectRefundActivity target = this.target;
        // A cleared target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;
        target.checkBox = null;
        target.tvConfirm = null;

        // The listeners are removed as well as the fields, so the views no longer reach the
        // activity.
        view7f090144.setOnClickListener(null);
        view7f090144 = null;
        view7f09074a.setOnClickListener(null);
        view7f09074a = null;
        view7f090321.setOnClickListener(null);
        view7f090321 = null;
    }
}
