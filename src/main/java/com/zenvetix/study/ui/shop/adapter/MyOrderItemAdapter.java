/*
 * Binds one product line inside MyOrderAdapter's nested list: image, title, quantity, sku, refund
 * status name and subtotal. Tapping a row calls a listener with no arguments, which MyOrderAdapter
 * uses to open the order detail.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.MyOrderBean;

public class MyOrderItemAdapter extends BaseQuickAdapter<MyOrderBean.OrderBean.Product, BaseRecyclerHolder> {
    /**
     * Null until set, so row taps are ignored until then.
     */
    private OnClickListener onClickListener;

    public MyOrderItemAdapter() {
        super(R.layout.item_order_item);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, MyOrderBean.OrderBean.Product item) {
        holder.setImageManager(getContext(), R.id.iv_image, item.image);
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_num, String.format("X%s", item.num))
                .setText(R.id.tv_sku, item.sku)
                .setText(R.id.tv_status_name, item.refund_status_name);
        // A positive subtotal_integral adds the integral part: price "10" and integral 5 give "小计
        // ￥10+5积土币". Zero or negative shows the price alone.
        if (item.subtotal_integral > 0) {
            holder.setText(R.id.tv_total_price, String.format("小计 ￥%s+%s积土币", item.subtotal_price, item.subtotal_integral));
        } else {
            holder.setText(R.id.tv_total_price, String.format("小计 ￥%s", item.subtotal_price));
        }
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClicked();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClicked();
    }
}
