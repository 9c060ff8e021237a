/*
 * Connects the search-history layout to SearchHistoryActivity. The constructor stores the search
 * box and hot-word list and sets debounced click listeners on cancel, search and the last-search
 * row; unbind reverses all of it. Cancel and search are held only as hosts for their listeners,
 * while the last-search row is both a field and a click target. The layout must already be
 * inflated, and construction throws at the first missing or wrongly typed view.
 */
package com.zenvetix.study.ui.shop.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvetix.study.R;

/**
 * Binds SearchHistoryActivity's search box, last search and hot words, and sends cancel,
 * search and the last search to onViewClicked(View).
 */
public class SearchHistoryActivity_ViewBinding implements Unbinder {
    private SearchHistoryActivity target;

    private View tvCancelView;

    private View tvSearchView;

    private View tvHistoryView;

    /**
     * Searches from the window's decor view, so setContentView must have run first.
     */
    public SearchHistoryActivity_ViewBinding(SearchHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchHistoryActivity_ViewBinding(final SearchHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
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
        // Looked up once as a View for the listener and then cast to TextView for tvHistory, so a
        // view of another type fails with the field named in the message.
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
        tvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchHistoryActivity target = this.target;
        // Makes unbind one-shot: a second call throws because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvHot = null;
        target.tvHistory = null;

        // Listeners are removed so taps after unbind no longer reach the activity.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
    }
}
