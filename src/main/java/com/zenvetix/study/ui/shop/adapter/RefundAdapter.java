/*
 * Binds one refunded product: image, title, quantity as "X 2", sku, subtotal and pay amount. The
 * subtotal always includes the integral part, so amount "20" with integral 0 shows "小计 ￥ 20+0积土币".
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.RefundInfo;

public class RefundAdapter extends BaseQuickAdapter<RefundInfo.DataBean, BaseRecyclerHolder> {

    public RefundAdapter() {
        super(R.layout.item_refund);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, RefundInfo.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_image, item.image);
        holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_num, String.format("X %s", item.num))
                .setText(R.id.tv_sku, item.sku)
                .setText(R.id.tv_total_price, String.format("小计 ￥ %s+%s积土币", item.subtotal_amount, item.subtotal_integral))
                .setText(R.id.tv_price, String.format("实付 ￥%s", item.pay_amount));

    }

}
