/*
 * Shows a row of tab labels where exactly one index, held in position, uses the
 * white-on-order_button style and the rest use black text on order_left_button. Callers switch the
 * selection through changeTab, which redraws every row.
 */
package com.zenvetix.study.ui.coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;

public class CouponTabAdapter extends BaseQuickAdapter<String, BaseRecyclerHolder> {
    /**
     * Index of the highlighted tab. It starts at 0, so the first label is selected before any
     * changeTab call.
     */
    private int position = 0;

    public CouponTabAdapter() {
        super(R.layout.item_coupon_tab);
    }

    @Override
    protected void convert(BaseRecyclerHolder helper, String item) {
        helper.setText(R.id.tv_tab, item);
        if (helper.getAdapterPosition() == position) {
            helper.setTextColor(R.id.tv_tab, getContext().getResources().getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_tab, R.drawable.order_button);
        } else {
            helper.setTextColor(R.id.tv_tab, getContext().getResources().getColor(R.color.black_3));
            helper.setBackgroundResource(R.id.tv_tab, R.drawable.order_left_button);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old tab loses its highlight as the new one
     * gains it. A range outside the list simply leaves no tab highlighted.
     */
    public void changeTab(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
