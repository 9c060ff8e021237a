/*
 * Draws the refund progress log as a numbered timeline with status name, remark and time. The
 * connector line is blue_5 on every row except the last, which is painted white.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.RefundDetailBean;

import java.util.List;

public class RefundLogAdapter extends BaseQuickAdapter<RefundDetailBean.Log, BaseRecyclerHolder> {
    /**
     * The last-row check uses this list's size, so it must be the same list, or the same length,
     * as the data the adapter shows.
     */
    private List<RefundDetailBean.Log> logList;

    public RefundLogAdapter(List<RefundDetailBean.Log> logList) {
        super(R.layout.item_refund_log);
        this.logList = logList;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, RefundDetailBean.Log item) {
        // Adapter positions start at 0, so the shown index starts at 1.
        holder.setText(R.id.tv_index, String.valueOf(holder.getAdapterPosition() + 1))
                .setText(R.id.tv_title, item.status_name)
                .setText(R.id.tv_desc, item.remark)
                .setText(R.id.tv_time, item.create_time);
        // With three entries, positions 0 and 1 get blue lines and position 2 gets white.
        if (holder.getAdapterPosition() == logList.size() - 1) {
            holder.setBackgroundColor(R.id.v_line, getContext().getResources().getColor(R.color.white));
        } else {
            holder.setBackgroundColor(R.id.v_line, getContext().getResources().getColor(R.color.blue_5));
        }
    }
}
