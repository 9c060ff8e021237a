/*
 * Binds each goods item into an item_sec_kill_hot row. The picture goes through the holder's image
 * loader, and the price and del_price fields are each shown with a ￥ prefix.
 */
package com.zenvetix.study.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GoodsBean;

public class SecKillHotAdapter extends BaseQuickAdapter<GoodsBean.DataBean, BaseRecyclerHolder> {

    public SecKillHotAdapter() {
        super(R.layout.item_sec_kill_hot);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GoodsBean.DataBean item) {
        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        holder.setText(R.id.tv_goods_price, String.format("￥%s", item.price));
        // del_price goes through setTextDelete while price uses plain setText, so the two prices
        // are styled apart.
        holder.setTextDelete(R.id.tv_goods_del_price, String.format("￥%s", item.del_price));
    }
}
