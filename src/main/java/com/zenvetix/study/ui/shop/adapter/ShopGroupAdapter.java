/*
 * Binds group-buy goods into the same item_shop_seckill layout that ShopSecKillAdapter uses. It
 * fills the title, del_price and price with ￥ prefixes and loads the image with Glide.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.GroupGoodsBean;

public class ShopGroupAdapter extends BaseQuickAdapter<GroupGoodsBean.DataBean, BaseRecyclerHolder> {

    public ShopGroupAdapter() {
        super(R.layout.item_shop_seckill);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, GroupGoodsBean.DataBean item) {

        holder.setText(R.id.tv_secKill_name, item.title);
        // The secKill view ids are reused because the layout is shared, so changes to that layout
        // affect both adapters.
        holder.setTextDelete(R.id.tv_line_price, String.format("￥%s", item.del_price));
        holder.setText(R.id.tv_price, String.format("￥%s", item.price));
        ImageView imageView = holder.getView(R.id.iv_secKill_pic);
        Glide.with(getContext()).load(item.image).into(imageView);
    }
}
