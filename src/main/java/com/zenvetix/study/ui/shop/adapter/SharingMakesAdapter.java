/*
 * Binds goods for the share-to-earn list: picture, del_price, title, a price that may include 积土币
 * points, the share_profit earnings and the sales count. Implementing LoadMoreModule turns on the
 * base adapter's load-more support for paging.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;

/**
 * 分享赚
 */
public class SharingMakesAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseRecyclerHolder> implements LoadMoreModule {

    public SharingMakesAdapter() {
        super(R.layout.item_sharing_makes_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        holder.setTextDelete(R.id.tv_line_price, String.format("￥%s", item.del_price));
        holder.setText(R.id.tv_title, item.title);

        // The combined text is used only when integral is positive. Its styled range is the last
        // three characters, 积土币: price 9.9 and integral 20 give "￥9.9+20 积土币", length 11, range 8
        // to 11.
        String text = String.format("￥%s+%d 积土币", item.price, item.integral);
        if (item.integral > 0) {
            holder.setText(R.id.tv_price, TextSizeUtils.zoomOutTextSize(text, text.length() - 3, text.length()));
        } else {
            holder.setText(R.id.tv_price,String.format("￥%s",item.price));

        }
        holder.setText(R.id.tv_share_profit, String.format("赚￥%s", item.share_profit));
        holder.setText(R.id.tv_sales, String.format("热销%s件",item.sales));
    }
}
