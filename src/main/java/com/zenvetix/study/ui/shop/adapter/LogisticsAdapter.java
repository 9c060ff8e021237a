/*
 * Draws a logistics tracking timeline in which each entry shows its info and time, with colours,
 * dot and connector line chosen by row position. The constructor keeps the caller's list only for
 * the last-row test, while super receives just the layout and the rows come from the adapter's own
 * data.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenvetix.study.R;
import com.zenvetix.study.model.bean.ExpressInfoBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<ExpressInfoBean.ExPressInfo, BaseViewHolder> {
    /**
     * Used only to find the last index, so it must hold as many entries as the adapter shows or
     * the last-row styling lands on the wrong row.
     */
    private List<ExpressInfoBean.ExPressInfo> listData;

    public LogisticsAdapter(List<ExpressInfoBean.ExPressInfo> data) {
        super(R.layout.item_logistics);
        listData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExpressInfoBean.ExPressInfo item) {
        holder.setText(R.id.tv_info, item.info).setText(R.id.tv_time, item.time);
        // Row 0 gets blue text and a green dot. The last row, judged against the list given to the
        // constructor, hides its connector line so it blends into the background.
        if (holder.getAdapterPosition() == 0) {
            //第一条
            holder.setTextColor(R.id.tv_info, getContext().getResources().getColor(R.color.blue_5));
            holder.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.blue_5));
            holder.getView(R.id.iv_circle).setBackgroundResource(R.drawable.green_circel);
            // The line is made visible again because a recycled view may last have been the last
            // row, where it was hidden; a one-item list also takes this branch.
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);

        } else if (holder.getAdapterPosition() == listData.size() - 1) {
            //最后一条
            holder.setTextColor(R.id.tv_info, getContext().getResources().getColor(R.color.black_9A));
            holder.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.black_9A));
            holder.getView(R.id.iv_circle).setBackgroundResource(R.drawable.gray_circel);
            holder.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        } else {
            // Middle rows reset every styled property, since a recycled view may still carry the
            // first or last row's look.
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.tv_info, getContext().getResources().getColor(R.color.black_9A));
            holder.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.black_9A));
            holder.getView(R.id.iv_circle).setBackgroundResource(R.drawable.gray_circel);
        }
    }
}
