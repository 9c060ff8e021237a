/*
 * Binds a recommended product card: name, the current price passed through
 * TextSizeUtils.changeTextSize, and del_price formatted as "￥%s" for holder.setTextDelete. The
 * image loads with the item view's context.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsBean;
import com.zenvetix.study.utils.TextSizeUtils;

public class RecommendGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseRecyclerHolder> {

    public RecommendGoodsAdapter() {
        super(R.layout.item_recommend_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsBean.DataBean item) {
        holder.setText(R.id.tv_goods_name, item.title);
        holder.setText(R.id.tv_goods_price, TextSizeUtils.changeTextSize(item.price));
        holder.setTextDelete(R.id.tv_goods_del_price, String.format("￥%s", item.del_price));
        holder.setImageManager(holder.itemView.getContext(), R.id.iv_goods_icon, item.image);
    }
}
