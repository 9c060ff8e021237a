/*
 * Binds flash-sale goods from the shop home data into item_goods rows and makes each row open
 * GoodsDetailsActivity for that item. Pictures go through the holder's image loader, and both
 * prices get a ￥ prefix.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.ShopHomeBean;
import com.zenvetix.study.ui.shop.ui.GoodsDetailsActivity;

public class SimpleAdapter extends BaseQuickAdapter<ShopHomeBean.GoodsInfoBean.SeckillBean, BaseRecyclerHolder> {

    public SimpleAdapter() {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, ShopHomeBean.GoodsInfoBean.SeckillBean item) {
        holder.setImageManager(getContext(), R.id.iv_goods_icon, item.image);
        holder.setTextDelete(R.id.tv_goods_del_price, String.format("￥%s", item.del_price));
        holder.setText(R.id.tv_goods_price, String.format("￥%s", item.price));
        holder.setText(R.id.tv_goods_title, item.title);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
            // Sends the item's id with type "1"; the cart adapter opens the same screen with
            // product_id and type "0".
            intent.putExtra("id", item.id);
            intent.putExtra("type","1");
            getContext().startActivity(intent);
        });
    }
}
