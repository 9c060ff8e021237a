/*
 * Binds a product row on the order detail screen: image, title, sku, "X" plus quantity, and unit
 * price. The unit price always carries the integral part, so unit_price "8" with unit_integral 0
 * shows "￥ 8+0积土币".
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.OrderDetailBean;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.Product, BaseRecyclerHolder> {
    public OrderDetailAdapter() {
        super(R.layout.item_order_detail);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, OrderDetailBean.Product item) {
        holder.setImageManager(getContext(), R.id.iv_image, item.image);
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_sku, item.sku)
                .setText(R.id.tv_num, String.format("X%s", item.num))
                .setText(R.id.tv_price, String.format("￥ %s+%s积土币", item.unit_price, item.unit_integral));
    }
}
