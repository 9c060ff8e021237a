/*
 * Connects SearchSmallVideoActivity's layout. The constructor stores the search box, indicator and
 * pager fields, and it gives back and search debounced listeners that call onViewClicked(View).
 * unbind nulls the fields and removes the listeners. The back and search views are kept here only
 * so unbind can reach them. Every lookup is required, so a missing id or a view of the wrong type
 * fails during construction.
 */
package com.zenvetix.study.ui.video;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;
import com.zenvetix.study.customview.SolveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SearchSmallVideoActivity's search box, tab indicator and pager, and sends back and
 * search to onViewClicked(View).
 */
public class SearchSmallVideoActivity_ViewBinding implements Unbinder {
    private SearchSmallVideoActivity target;

    private View ivBackView;

    private View tvSearchView;

    /**
     * Binds from the decor view, so call it only after the layout is set.
     */
    public SearchSmallVideoActivity_ViewBinding(SearchSmallVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchSmallVideoActivity_ViewBinding(final SearchSmallVideoActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", MagicIndicator.class);
        // The view in the layout must be a SolveViewPager, since the type check uses the field's
        // class and not plain ViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SolveViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchSmallVideoActivity target = this.target;
        // Guards against a second unbind, because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.mIndicator = null;
        target.viewPager = null;

        // Removing the listeners stops taps from reaching an activity whose fields are now null.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
