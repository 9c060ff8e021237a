/*
 * Binds 积土币 goods rows for a paged list, always showing the price together with the integral
 * points, even when integral is zero.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;

/**
 * 积土商品
 */
public class SoilCoinGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public SoilCoinGoodsAdapter() {
        super(R.layout.item_soil_coin_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsBean.DataBean item) {
        holder.setTextDelete(R.id.tv_line_price, String.format("￥%s", item.del_price));
        String text = String.format("￥%s+%d 积土币", item.price, item.integral);
        // There is no integral check here, so integral 0 gives "￥9.9+0 积土币"; the last three
        // characters, 积土币, form the styled range.
        holder.setText(R.id.tv_price, TextSizeUtils.zoomOutTextSize(text, text.length() - 3, text.length()));
        holder.setText(R.id.tv_title, item.title);
        // The context here comes from the row view rather than from the adapter's getContext().
        holder.setImageManager(holder.itemView.getContext(), R.id.iv_goods_icon, item.image);
    }
}
