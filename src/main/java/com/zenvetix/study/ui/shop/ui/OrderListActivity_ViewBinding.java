/*
 * Binds OrderListActivity's three annotated fields from the root view and sends the back arrow's
 * click to onViewClicked. unbind() clears those fields and detaches that listener, and it may run
 * only once.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds OrderListActivity's title, tab indicator and pager, and its back button.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * Held here because the activity has no field for the back view, yet unbind() must reach it to
     * remove the listener.
     */
    private View ivBackView;

    /**
     * Uses the decor view, so the content layout must already be set.
     */
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
        // The type check means the layout's viewPager must be a SolveViewPager; otherwise
        // construction throws IllegalStateException.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mIndicator = null;
        target.viewPager = null;

        // Removing the listener drops its reference to target, so the view cannot keep the
        // activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
