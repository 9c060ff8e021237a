/*
 * Binds a recommended product under an order: image, title and price. The integral part is added
 * only when integral is not 0, so price "12.5" with integral 3 shows "￥12.5+3积土币", while integral
 * 0 shows "￥12.5".
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsBean;

public class OrderRecommendAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseRecyclerHolder> {

    public OrderRecommendAdapter() {
        super(R.layout.item_order_recommend);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        holder.setText(R.id.tv_goods_title, item.title);
        if (item.integral==0){
            holder.setText(R.id.tv_goods_price, String.format("￥%s", item.price));
        }else{
            // %d requires an integer-typed integral; a floating-point value would throw
            // IllegalFormatConversionException.
            holder.setText(R.id.tv_goods_price, String.format("￥%s+%d积土币", item.price,item.integral));
        }
    }
}
