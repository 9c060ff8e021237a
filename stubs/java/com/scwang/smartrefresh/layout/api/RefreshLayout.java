package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by any registry).
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Ends a refresh started by a pull (or by autoRefresh) and moves the content back.
     */
    RefreshLayout finishRefresh();

    boolean isRefreshing();
}
