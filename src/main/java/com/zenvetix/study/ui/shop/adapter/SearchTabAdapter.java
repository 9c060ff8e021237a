/*
 * Renders search tabs and colours only the tab at the stored position red; all others are black.
 * changePosition moves the highlight.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;

public class SearchTabAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    /**
     * Starts at 0, so the first tab is red before any call.
     */
    private int position = 0;

    public SearchTabAdapter() {
        super(R.layout.item_search_tab);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, String s) {
        if (position == holder.getAdapterPosition()) {
            holder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.colorRedE5));
        } else {
            holder.setTextColor(R.id.tv_title, getContext().getResources().getColor(R.color.black));
        }
        holder.setText(R.id.tv_title, s);
    }

    public void changePosition(int position) {
        this.position = position;
        // Rebinding every row is what turns the old tab back to black.
        notifyDataSetChanged();
    }
}
