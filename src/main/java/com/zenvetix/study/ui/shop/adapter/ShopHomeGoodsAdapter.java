/*
 * Binds goods rows for the shop home list and can prefix each title with an image chosen by the
 * type given at construction. Prices include 积土币 points only when integral is positive. An
 * earnings tag appears unless share_profit is "0". LoadMoreModule enables the base adapter's
 * paging support.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;
import com.zenvetix.study.utils.TextViewHelper;

/**
 * 首页：商品
 */
public class ShopHomeGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {
    /**
     * Fixed for the adapter's life; null means titles are shown as plain text.
     */
    private String type;

    public ShopHomeGoodsAdapter(String type) {
        super(R.layout.item_shop_home_goods);
        this.type = type;
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsBean.DataBean item) {

        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        if (type == null) {
            holder.setText(R.id.tv_goods_title, item.title);
        } else {
            holder.setText(R.id.tv_goods_title, TextViewHelper.setLeftImage(getContext(), type, item.title));
        }

        holder.setTextDelete(R.id.tv_goods_del_price, String.format("￥%s", item.del_price));
        // Only the last three characters, 积土币, are passed as the range, e.g. "￥9.9+20 积土币" gives 8
        // to 11.
        String text = String.format("￥%s+%d 积土币", item.price, item.integral);
        if (item.integral > 0) {
            holder.setText(R.id.tv_goods_price, TextSizeUtils.zoomOutTextSize(text, text.length() - 3, text.length()));
        } else {
            holder.setText(R.id.tv_goods_price, String.format("￥%s", item.price));
        }


        // The match is exact, so "0.00" still shows the tag. Visibility is set in both branches so
        // recycled rows don't keep the other state.
        if (item.share_profit.equals("0")) {
            holder.setVisible(R.id.tv_gain, false);
        } else {
            holder.setVisible(R.id.tv_gain, true);
            holder.setText(R.id.tv_gain, String.format("赚￥%s", item.share_profit));
        }
    }
}
