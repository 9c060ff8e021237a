/*
 * Binds flash-sale goods into item_shop_seckill rows: title, del_price and price each get a ￥
 * prefix, and the image is loaded with Glide.
 */
package com.zenvetix.study.ui.shop.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvetix.study.R;
import com.zenvetix.study.base.BaseRecyclerHolder;
import com.zenvetix.study.model.bean.SecKillGoodsBean;

public class ShopSecKillAdapter extends BaseQuickAdapter<SecKillGoodsBean.DataBean, BaseRecyclerHolder> {

    public ShopSecKillAdapter() {
        super(R.layout.item_shop_seckill);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, SecKillGoodsBean.DataBean item) {

        holder.setText(R.id.tv_secKill_name, item.title);
        // del_price goes through setTextDelete while price uses plain setText, keeping the two
        // prices styled apart. ShopGroupAdapter binds the same layout the same way.
        holder.setTextDelete(R.id.tv_line_price, String.format("￥%s", item.del_price));
        holder.setText(R.id.tv_price, String.format("￥%s", item.price));
        ImageView imageView = holder.getView(R.id.iv_secKill_pic);
        Glide.with(getContext()).load(item.image).into(imageView);
    }
}
