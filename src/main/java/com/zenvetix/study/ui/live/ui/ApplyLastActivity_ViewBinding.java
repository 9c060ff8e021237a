/*
 * Looks up the three text views as plain fields and gives back and the button debouncing click
 * listeners that forward to the activity's onViewClicked(View). unbind() nulls the fields, then
 * clears both listeners through the views it kept.
 */
package com.zenvetix.study.ui.live.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds ApplyLastActivity's texts and sends back and the button to onViewClicked(View).
 */
public class ApplyLastActivity_ViewBinding implements Unbinder {
    private ApplyLastActivity target;

    private View ivBackView;

    private View tvSubmitView;

    /**
     * Roots the lookups at the window's decor view, so the content layout must be in place first.
     */
    public ApplyLastActivity_ViewBinding(ApplyLastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyLastActivity_ViewBinding(final ApplyLastActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // Back gets a listener but no field, since the activity declares no field for it; the view
        // is still kept so that unbind() can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvSubmit is both a field the activity writes texts into and a click source, so it is
        // cast and also kept untyped.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyLastActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvState = null;
        target.tvDesc = null;
        target.tvSubmit = null;

        // Done after nulling the fields because it works through the kept views, not the
        // activity's fields; the back view has no activity field at all.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
