/*
 * Shows goods that can be picked for a refund, each with picture, title, sku, price and a
 * checkbox, and reports checkbox taps back by position through OnClickListener. The checkbox is
 * redrawn from the item's isCheck flag on every bind, so a tap that is not written back into
 * isCheck is undone when the row is rebound.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.RefundBean;

public class SelectRefundAdapter extends BaseQuickAdapter<RefundBean.DataBean, BaseRecyclerHolder> {

    /**
     * Null until setOnClickListener is called; taps before that do nothing.
     */
    private OnClickListener onClickListener;

    public SelectRefundAdapter() {
        super(R.layout.item_select_refund);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, RefundBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        holder.setText(R.id.tv_goods_title, item.title).setText(R.id.tv_goods_desc, item.sku);

        // A positive show_integral adds the points part, e.g. show_price 9.9 and show_integral 20
        // give "￥ 9.9+20 积土币"; zero or a negative value shows the price alone.
        if (item.show_integral > 0) {
            holder.setText(R.id.tv_goods_price, String.format("￥ %s+%s 积土币", item.show_price, item.show_integral));
        } else {
            holder.setText(R.id.tv_goods_price, String.format("￥ %s", item.show_price));
        }

        CheckBox checkBox = holder.getView(R.id.cb_check);
        if (item.isCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows move; it can be -1 while the row is being removed.
        holder.getView(R.id.cb_check).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked(holder.getAdapterPosition());
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked(int position);
    }
}
